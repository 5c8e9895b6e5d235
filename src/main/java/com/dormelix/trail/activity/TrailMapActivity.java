/*
 * Shows one trip on a map. The TrailBean from the intent supplies the deal id for the point
 * request and the start and end address text. initView creates the MapView and takes its AMap, and
 * the lifecycle overrides pass resume, pause, save and destroy on to the view. initData fetches
 * the trip detail. The success handler fills the summary text and then draws a textured polyline
 * with start and end markers. Each of those two steps has its own try, so a failure in one does
 * not stop the other.
 */
package com.dormelix.trail.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.dormelix.utils.gd.Util;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.TrailBean;
import com.zk.frame.bean2.TrailLocDetailBean;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:轨迹查看
 */
public class TrailMapActivity extends BaseTitleActivity {

    private TrailBean trailBean;

    @Override
    protected void initTitle() {
        setTitle("轨迹地图");
        // Every later step reads this bean, both the deal id for the request and the two address
        // texts.
        trailBean = (TrailBean) getIntent().getSerializableExtra("TrailBean");
    }

    @Override
    protected void initView2() {
    }

    @BindView(R.id.mapView)
    MapView mapView;

    private AMap aMap;

    @Override
    protected int getLayoutId2() {
        return R.layout.act_trail_map;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The saved state is handed to the MapView before getMap is called, so the map starts from
        // the saved camera and state.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // aMap is only ever assigned here, and the drawing in setUpMap and createStartEndMarker
        // depends on it.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomPosition(1);
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                }
            });
        }
    }

    private static final int AMAP_LOADED = 2;

    private List<LatLng> mOriginLatLngList;
    private List<LatLng> mGraspLatLngList;

    private void setupRecord(List<LatLng> originList) {
        List<TraceLocation> originlist = Util.parseTraceLocationList2(originList);
        addGraspTrace(originList, true);
        LBSTraceClient mTraceClient = LBSTraceClient.getInstance(this);
        mTraceClient.queryProcessedTrace(1, originlist, LBSTraceClient.TYPE_AMAP, new TraceListener() {
            @Override
            public void onRequestFailed(int lineID, String errorInfo) {
                showMessage("轨迹纠偏失败:");
            }

            @Override
            public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {

            }

            @Override
            public void onFinished(int lineID, List<LatLng> linepoints, int distance, int watingtime) {
                addGraspTrace(linepoints, true);
                mGraspLatLngList = linepoints;
            }
        });
    }

    private Polyline mOriginPolyline;
    private Polyline mGraspPolyline;
    private Marker mOriginStartMarker;
    private Marker mOriginEndMarker;
    private Marker mOriginRoleMarker;
    private Marker mGraspStartMarker;
    private Marker mGraspEndMarker;
    private Marker mGraspRoleMarker;

    private void addGraspTrace(List<LatLng> list, boolean isVisible) {
        if (list == null || list.size() < 2) {
            return;
        }
        LatLng first = list.get(0);
        LatLng last = list.get(list.size() - 1);

        mGraspPolyline = aMap.addPolyline(
                new PolylineOptions().setCustomTexture
                        (BitmapDescriptorFactory.fromResource(R.mipmap.grasp_trace_line))
                        .width(40).addAll(list));
        mGraspStartMarker = aMap.addMarker(new MarkerOptions()
                .position(first).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_loc_start)));
        mGraspEndMarker = aMap.addMarker(new MarkerOptions()
                .position(last).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_loc_end)));
        mGraspRoleMarker = aMap.addMarker(new MarkerOptions().position(first)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))));
        if (!isVisible) {
            mGraspPolyline.setVisible(false);
            mGraspStartMarker.setVisible(false);
            mGraspEndMarker.setVisible(false);
            mGraspRoleMarker.setVisible(false);
        }
    }

    /**
     * AMap's MapView must receive the activity lifecycle calls, so resume, pause, save and destroy
     * are each passed on to it right after the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void initData() {

        requestLocList();
    }

    @BindView(R.id.mileTV)
    TextView mMileTV;
    @BindView(R.id.timeTV)
    TextView mTimeTV;
    @BindView(R.id.speedTV)
    TextView mSpeedTV;
    @BindView(R.id.startAddressTV)
    TextView mStartAddressTV;
    @BindView(R.id.mile2TV)
    TextView mMile2TV;
    @BindView(R.id.time2TV)
    TextView mTime2TV;
    @BindView(R.id.time2UnitTV)
    TextView mTime2UnitTV;
    @BindView(R.id.endAddressTV)
    TextView mEndAddressTV;

    /**
     * Shows the loading indicator, then requests the trip detail for the intent's deal id and
     * hides the indicator on either outcome. On success, the text fill and the map drawing run in
     * separate try blocks. A bad field therefore cannot block the route, and a bad route cannot
     * block the text.
     */
    private void requestLocList() {

        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .getTrailLocDetail(trailBean.getDealId())
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<TrailLocDetailBean>() {
                    @Override
                    public void accept(TrailLocDetailBean trailLocDetailBean) {

                        hideLoading();
                        try {
                            bindViewData(trailLocDetailBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            List<TrailLocDetailBean.TrailsBean> list = trailLocDetailBean.getTrails();
                            setUpMap(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String message) {
                        hideLoading();
                        showMessage(message);
                    }
                }));
    }

    /**
     * Writes mileage, duration and speed to the summary rows, and the two addresses from the
     * intent bean. The duration is given in seconds and split into whole hours and leftover
     * minutes, dropping the seconds. For 3725 s, hour = 1 and minute = (3725 - 3600) / 60 = 2,
     * giving the hour and minute parts side by side. Any time under 60 s gives 0 minutes.
     */
    private void bindViewData(TrailLocDetailBean trailLocDetailBean) {

        float distance = trailLocDetailBean.getDistance();
        int time = trailLocDetailBean.getTime();


        int hour = time / 3600;
        String str = "";
        if (hour > 0) {
            str += hour + "小时";
        }
        int minute = (time - hour * 3600) / 60;
        if (minute > 0) {
            str += minute + "分钟";
        }
        // Without this branch, a time under a minute would show an empty duration.
        if (hour == 0 && minute == 0) {
            str += "0分钟";
        }

        String speed;
        try {
            // The speed is always shown with one decimal, so 7 becomes "7.0". If formatting
            // throws, "0.0" is shown instead.
            DecimalFormat df = new DecimalFormat("#0.0");
            speed = df.format(trailLocDetailBean.getSpeed());
        } catch (Exception e) {
            e.printStackTrace();
            speed = "0.0";
        }
        mMileTV.setText("里程：" + distance + "km");
        mTimeTV.setText("耗时：" + str);
        mSpeedTV.setText("时速：" + speed + "km/h");

        mStartAddressTV.setText(trailBean.getOriginLocation());
        mEndAddressTV.setText(trailBean.getTerminalLocation());
    }

    private Polyline polyline;

    /**
     * Turns each returned point into a LatLng in the server's order. It centres the camera on the
     * first point at zoom 12 and draws one textured polyline through all points. An empty list
     * throws at arr.get(0), and the caller's catch absorbs it.
     */
    private void setUpMap(List<TrailLocDetailBean.TrailsBean> list) {

        List<LatLng> arr = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TrailLocDetailBean.TrailsBean bean = list.get(i);
            arr.add(new LatLng(bean.getLat(), bean.getLon()));
        }
        PolylineOptions line = new PolylineOptions();
        line.addAll(arr).width(40).setCustomTexture
                (BitmapDescriptorFactory.fromResource(R.mipmap.grasp_trace_line));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(arr.get(0), 12));
        polyline = aMap.addPolyline(line);

        // Only index 0 gets the start marker and only the last index gets the end marker. With a
        // single point, only the start marker is drawn.
        for (int i = 0; i < arr.size(); i++) {
            if (i == 0) {
                createStartEndMarker(arr.get(0), R.mipmap.ic_map_loc_start);
            } else if (i == arr.size() - 1) {
                createStartEndMarker(arr.get(arr.size() - 1), R.mipmap.ic_map_loc_end);
            }
        }
    }

    /**
     * Inflates the marker layout, sets its image, and turns the view into a bitmap so the marker
     * shows that custom view. The anchor puts the point near the image's bottom centre, slightly
     * left of centre and just below the bottom edge.
     */
    public void createStartEndMarker(LatLng latlng, int imageId) {

        View view = LayoutInflater.from(this).inflate(R.layout.map_marker_start_end, null);

        ImageView iv = view.findViewById(R.id.iv);
        iv.setImageResource(imageId);
        Bitmap bitmap = Utils.convertViewToBitmap(view);
        MarkerOptions markerOptions = new MarkerOptions()
                .anchor(0.4f, 1.05f)
                .position(latlng).icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        aMap.addMarker(markerOptions);
    }
}
