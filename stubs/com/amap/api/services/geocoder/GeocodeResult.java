// Stand-in for the AMap search SDK's GeocodeResult (com.amap.api.services.geocoder), the answer to an address to
// point search; the app makes no such search, so there is never one.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
