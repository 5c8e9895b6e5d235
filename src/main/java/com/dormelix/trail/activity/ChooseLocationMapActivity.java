/*
 * Lets the user pick a fence centre and radius on a map, or in project mode shows a fixed location
 * read-only. After the location permissions are granted, initMap and setUpMap build the map. They
 * draw start, end and project markers from the intent extras and register map-click and
 * reverse-geocode listeners. A single location fix shows the user's marker and, until the user
 * clicks the map, fills the address and the selected coordinates. A map click moves the selection
 * marker and the one tracked circle, and reverse-geocodes the address. The minus and plus buttons
 * step the radius, and next posts the choice as a SelectLocEvent and closes.
 */
package com.dormelix.trail.activity;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zk.clear.ClearEditText;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.LocBean;
import com.zk.frame.event.SelectLocEvent;
import com.zk.frame.utils.Utils;
import com.zuoyuan.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：选择地理位置
 */
public class ChooseLocationMapActivity extends BaseTitleActivity implements LocationSource,
        AMapLocationListener {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.bottomLayout)
    View mBottomLayout;
    @BindView(R.id.addressET)
    ClearEditText mAddressET;
    @BindView(R.id.reduceIV)
    ImageView mReduceIV;
    @BindView(R.id.kmCountTV)
    TextView mKmCountTV;
    @BindView(R.id.increaseIV)
    ImageView mIncreaseIV;
    /**
     * Assigned once in initMap, only after permission is granted. Everything that draws on the map
     * runs from that path or from map callbacks.
     */
    private AMap aMap;
    /**
     * Set in activate and cleared in deactivate. onLocationChanged drops fixes while it is null.
     */
    private OnLocationChangedListener mListener;

    GeocodeSearch geocoderSearch;//经纬度逆转为地址
    private Marker ownMarker;//我的定位
    private Marker selectMarker;//选着⚪当前位置
    /**
     * Once a map click sets it to true it never goes back. From then on, location fixes no longer
     * overwrite the address or the selection, and no longer move the circle.
     */
    private boolean isClickCreateCircle = false;//点击地图选择时创建⚪
    /**
     * Stays 0 until a fix or a click sets it. next() treats a zero latitude or longitude as having
     * no location.
     */
    private double selectLatitude;//选择的位置纬度
    private double selectLongitude;//选择的位置经度
    private Circle lastCircle;//上一个⚪
    /**
     * Index into radiusArray, so it starts at 100 m. onViewClicked keeps it within 0..5.
     */
    private int radiusIndex = 1;
    private int[] radiusArray = {50, 100, 500, 1000, 2000, 5000};//代表米
    /**
     * When this extra is present the screen is display-only: map clicks are ignored, no
     * own-location marker is drawn and the bottom panel is hidden.
     */
    private LocBean projectLocBean;
    private ArrayList<LocBean> endLocBeanList;
    private LocBean startLocBean;

    @Override
    protected void initTitle() {
        setTitle("地理位置");
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        projectLocBean = (LocBean) getIntent().getSerializableExtra("projectLocBean");
        if (projectLocBean != null) {
            mBottomLayout.setVisibility(View.INVISIBLE);
        }

        String[] permissionsArray = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // The map is only set up when the permission result is granted. A denial shows a message
        // and closes the screen.
        addDisposable(new RxPermissions(this)
                .request(permissionsArray)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            initMap(savedInstanceState);
                        } else {
                            showMessage("获取定位权限失败");
                            finish();
                        }
                    }
                }));
    }

    private void initMap(Bundle savedInstanceState) {
        // Runs inside the permission callback, so the map view is created later than the activity
        // itself, using the saved state from initView.
        mapView.onCreate(savedInstanceState);// 必须要写

        // The null guard keeps setUpMap to a single run even if initMap is reached again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomPosition(1);//设置地图的缩放按钮的位置
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        //当前的位置,半径
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 是否显示默认的定位按钮
        // Enables the location layer, which makes the map use this class as its LocationSource
        // through activate and deactivate.
        aMap.setMyLocationEnabled(true);// 是否可触发定位并显示定位层

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Project mode: the location is fixed, so clicks change nothing.
                if (projectLocBean != null) {
                    return;
                }
                // The selection now comes from the click. See the flag's field comment for what
                // this stops.
                isClickCreateCircle = true;
                selectLatitude = latLng.latitude;
                selectLongitude = latLng.longitude;
                createClickMarker(latLng);

                // The lookup is asynchronous. Its result replaces the address text in
                // onRegeocodeSearched, after the marker and circle have already moved.
                LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);//第一个参数是经纬度，第二个参数是范围，第三个参数表示是火星坐标系还是GPS原生坐标系
                geocoderSearch.getFromLocationAsyn(query);
            }
        });

        //注册监听

        geocoderSearch = new GeocodeSearch(this);
        // The click listener above reads geocoderSearch only at click time, and by then this code
        // has already assigned it.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                // regeocodeResult may be null when the request fails; only the address lookup
                // below dereferences it, inside the try.
                Utils.s("onRegeocodeSearched=" + regeocodeResult);

                // On any failure, such as a null result, the address field keeps its previous
                // text.
                try {
                    mAddressET.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

        // If the first cast throws, the list is never read. Both fields then stay null and their
        // markers are skipped.
        try {
            startLocBean = (LocBean) getIntent().getSerializableExtra("startLocBean");
            endLocBeanList = (ArrayList<LocBean>) getIntent().getSerializableExtra("endLocBeanList");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Start, end and project markers each draw a circle with their own scope. Those circles
        // are not tracked in lastCircle, so the radius buttons never change them.
        createStartMarker();

        createEndMarker();

        createProjectMarker();
    }

    /**
     * 主动触发时点marker
     *
     * @param latLng 触摸的位置
     */
    public void createClickMarker(LatLng latLng) {
        // Pans to the click over 1000 ms and keeps the current zoom.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, aMap.getCameraPosition().zoom), 1000, null);


        // Only one selection marker exists at a time.
        if (selectMarker != null) {
            selectMarker.remove();
        }

        Marker marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.8f)
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_loc_candy))
                .draggable(true)
                .period(5));
        selectMarker = marker;

        // Moves the single tracked circle to the clicked point, using the current radius.
        addLocationCircle(latLng);
    }

    public void createStartMarker() {
        if (startLocBean != null) {
            LatLng latLng = new LatLng(startLocBean.getLat(), startLocBean.getLon());
            aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.6f)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_loc_start)));
            // The scope value is used directly as the circle radius in metres.
            addLocationCircle(latLng, startLocBean.getScope());
        }
    }

    public void createEndMarker() {
        if (endLocBeanList != null) {
            // Each end location gets its own marker and circle.
            for (int i = 0; i < endLocBeanList.size(); i++) {
                LocBean locBean = endLocBeanList.get(i);
                LatLng latLng = new LatLng(locBean.getLat(), locBean.getLon());
                aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.6f)
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_loc_end)));
                addLocationCircle(latLng, locBean.getScope());
            }
        }
    }

    public void createProjectMarker() {
        if (projectLocBean != null) {
            LatLng latLng = new LatLng(projectLocBean.getLat(), projectLocBean.getLon());
            // Jumps to the project location at zoom 16 with no animation, because there is no
            // own-location fix in this mode.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

            aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.8f)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_loc_candy)));
            addLocationCircle(latLng, projectLocBean.getScope());
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client and clears the listener, so fixes that arrive
        // while paused are ignored.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapView can be null here if the views were never bound.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    //地图定位设置===================================================
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A client is built only when none exists. After deactivate sets it to null, the next
        // activate builds a fresh one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setOnceLocation(true);
            // With once-location set, the client delivers a single fix per startLocation.
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Set to null even when it was already null, so activate always sees a clean state.
        mlocationClient = null;
    }

    /**
     * 定位成功回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Both checks are needed: mListener is null after deactivate, and the fix itself may be
        // null.
        if (mListener != null && amapLocation != null) {
            // An error code of 0 means success. Any other code goes to the message branch below.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                //获取经纬度
                if (isFirstMove && !isClickCreateCircle) {
                    String address = amapLocation.getAddress();
                    mAddressET.setText(address);

                    selectLatitude = amapLocation.getLatitude();
                    selectLongitude = amapLocation.getLongitude();
                }

                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();

                // Runs for every successful fix, so the user's own marker follows the device even
                // after a map click.
                createOwnLocationMarker(new LatLng(latitude, longitude));

            } else {
                // The error code and text from the fix are both shown to the user and logged.
                String errorText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                showMessage(errorText);
                Utils.s(errorText);
            }
        }
    }


    /**
     * 是否首次定位，首次时移动镜头到我的位置
     **/
    boolean isFirstMove = true;

    /**
     * 回到我的位置
     *
     * @param latLng
     */
    public void createOwnLocationMarker(LatLng latLng) {
        // Project mode never shows the device location.
        if (projectLocBean != null) {
            return;
        }
        // Reuses one marker and only moves it on later fixes.
        if (ownMarker == null) {
            ownMarker = addOwnMarker(latLng);
        } else {
            ownMarker.setPosition(latLng);
        }
        // Moves the camera only on the first fix, so later fixes don't pull the view away from the
        // user's panning.
        if (isFirstMove) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));//最大zoom：20
            isFirstMove = false;
        }

        // The tracked circle follows the device only until the user picks a point by clicking.
        if (!isClickCreateCircle) {
            addLocationCircle(latLng);
        }
    }

    /**
     * 我的定位marker
     */
    private Marker addOwnMarker(LatLng latLng) {
        // The bitmap is decoded each time this runs, but createOwnLocationMarker only calls it
        // once, while ownMarker is still null.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.navi_map_gps_locked));
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(descriptor).anchor(0.5f, 0.5f));
        return marker;
    }

    /**
     * @describe 添加一个⚪
     **/
    private void addLocationCircle(LatLng latLng) {
        // Removes the old circle so there is only ever one resizable circle. refreshCircle depends
        // on this.
        if (lastCircle != null) {
            lastCircle.remove();
        }
        // The radius is read from radiusArray[radiusIndex] at draw time, so a later radius change
        // needs a redraw.
        Circle circle = aMap.addCircle(new CircleOptions()
                .center(latLng)
                .fillColor(Color.parseColor("#26277bbc")) //fillColor设置圆形的填充颜色
                .radius(radiusArray[radiusIndex])//单位米
                .strokeColor(Color.parseColor("#55277bbc"))
                .strokeWidth(5));
        lastCircle = circle;
    }

    /**
     * Draws a circle with a fixed radius and does not track it. Start, end and project markers use
     * this one.
     */
    private void addLocationCircle(LatLng latLng, int scope) {
        aMap.addCircle(new CircleOptions()
                .center(latLng)
                .fillColor(Color.parseColor("#26277bbc")) //fillColor设置圆形的填充颜色
                .radius(scope)//单位米
                .strokeColor(Color.parseColor("#55277bbc"))
                .strokeWidth(5));
    }

    /**
     * Redraws the tracked circle at the same centre with the current radius. Without a circle yet,
     * only the stored index and label change.
     */
    private void refreshCircle() {
        if (lastCircle != null) {
            LatLng center = lastCircle.getCenter();
            addLocationCircle(center);
        }
    }

    @OnClick({R.id.bottomLayout, R.id.reduceIV, R.id.increaseIV, R.id.nextTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottomLayout:
                break;
            case R.id.reduceIV:
                // Example: from index 1 (100 m), minus goes to index 0 (50 m). That disables the
                // minus icon, while the plus icon is always turned back on.
                if (radiusIndex > 0) {
                    radiusIndex--;
                    if (radiusIndex == 0) {
                        mReduceIV.setImageResource(R.mipmap.ic_reduce_off);
                    }
                    mIncreaseIV.setImageResource(R.mipmap.ic_increase_black);

                    mKmCountTV.setText(radiusArray[radiusIndex] + "米");

                    refreshCircle();
                }
                break;
            case R.id.increaseIV:
                // Example: from index 4 (2000 m), plus goes to index 5 (5000 m) and disables the
                // plus icon. Further presses do nothing.
                if (radiusIndex < radiusArray.length - 1) {
                    radiusIndex++;
                    if (radiusIndex == radiusArray.length - 1) {
                        mIncreaseIV.setImageResource(R.mipmap.ic_increase_black_off);
                    }
                    mReduceIV.setImageResource(R.mipmap.ic_reduce);

                    mKmCountTV.setText(radiusArray[radiusIndex] + "米");

                    refreshCircle();
                }
                break;
            case R.id.nextTV:
                next();
                break;
        }
    }

    private void next() {
        // A coordinate of exactly 0 counts as no fix or selection yet.
        if (selectLatitude == 0 || selectLongitude == 0) {
            showMessage("定位失败！");
            return;
        }
        String addressStr = mAddressET.getText().toString();
        // The address comes from the editable field, so text the user has typed or changed is sent
        // as is.
        if (TextUtils.isEmpty(addressStr)) {
            showMessage("请输入围栏中心地址");
            return;
        }
        // The result goes out as an EventBus event, not as an activity result. The radius is in
        // metres.
        EventBus.getDefault().post(new SelectLocEvent(selectLatitude, selectLongitude, addressStr, radiusArray[radiusIndex]));
        finish();
    }


    @Override
    protected int getLayoutId2() {
        return R.layout.act_choose_loc_map;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView2() {

    }
}
