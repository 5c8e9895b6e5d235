/*
 * Marker class without state, identified solely by its type.
 */
package com.zk.frame.event;

public class RealNameAuthSuccessEvent
{
}
