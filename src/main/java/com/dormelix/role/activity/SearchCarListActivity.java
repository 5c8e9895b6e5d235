/*
 * Lets the user search vehicles by plate and pick one or several, then acts on the pick according
 * to the type code passed in the launching bundle. The type sets the title, whether multiple
 * selection is allowed, and what next() does. A driver requests binding to the first chosen truck,
 * a goods owner adds every chosen truck to a site, a car owner only has the plate recorded, and
 * any other type posts a ChooseCarEvent with the first vehicle and closes the screen. A search
 * joins the selected province prefix with the typed text. Confirmed plates are saved to a cached
 * list of up to ten recent keywords, shown as tappable chips.
 */
package com.dormelix.role.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.app.RoleEnum;
import com.dormelix.role.adapter.SearchCarListAdapter;
import com.dormelix.utils.AppUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zk.choosePhoto.AreaDialog;
import com.zk.clear.ClearEditText;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.list.BaseListActivity;
import com.zk.frame.bean2.CarBean;
import com.zk.frame.event.ChooseCarEvent;
import com.zk.frame.event.SelectCarEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchCarListActivity extends BaseListActivity {

    @BindView(R.id.areaIV)
    ImageView mAreaIV;
    @BindView(R.id.searchTV)
    TextView mSearchTV;
    @BindView(R.id.carNoET)
    ClearEditText mCarNoET;
    @BindView(R.id.flexBoxLayout)
    FlexboxLayout mFlexBoxLayout;
    @BindView(R.id.latestLL)
    LinearLayout mLatestLL;
    @BindView(R.id.infoTV)
    TextView mInfoTV;

    /**
     * Type value for a single-vehicle pick. initTitle turns multiple selection off for it.
     */
    public static final String TYPE_PRINT = "type_print";

    private String searchCarType;
    /**
     * Province prefix placed before the typed plate when searching. The area dialog replaces it.
     */
    private String area = "渝";
    /**
     * Site that the chosen trucks are added to. It is read only for the goods-owner type and is 0
     * when the extra is absent.
     */
    private int siteId;
    /**
     * Starts as multiple selection. initAdapter passes it to the adapter, so it must already be
     * set when the adapter is built.
     */
    private boolean isMultiSelect = true;
    /**
     * Puts only the type in the bundle, so a screen started this way reads siteId as 0.
     */
    public static void start(Activity activity, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("searchCarType", type);
        AppUtils.getInstance().go2Activity(activity, SearchCarListActivity.class, bundle);
    }

    @Override
    protected void initTitle() {
        // A missing or unknown type matches no branch. No title is set, and multiple selection
        // stays on.
        searchCarType = getIntent().getStringExtra("searchCarType");
        if (TYPE_PRINT.equals(searchCarType)) {
            setTitle("选择车辆");
            isMultiSelect = false;
        } else if (RoleEnum.driver.code.equals(searchCarType)) {
            setTitle("绑定车辆");
            mInfoTV.setVisibility(View.VISIBLE);
            isMultiSelect = false;
        } else if (RoleEnum.carOwner.code.equals(searchCarType)) {
            setTitle("添加车辆");
        } else if (RoleEnum.goodsOwner.code.equals(searchCarType)) {
            setTitle("选择车辆");
            siteId = getIntent().getIntExtra("siteId", 0);
        } else if (RoleEnum.oilBoy.code.equals(searchCarType)) {
            setTitle("选择车辆");
        } else if (RoleEnum.tireBoy.code.equals(searchCarType)) {
            setTitle("选择车辆");
        }else if (RoleEnum.fixBoy.code.equals(searchCarType)) {
            setTitle("选择车辆");
        }
    }

    @Override
    protected void initView2() {
        super.initView2();
        initFlexBox();
    }

    /**
     * Nothing is requested when the screen is created. Results load only after a search or a chip
     * tap calls startRefresh.
     */
    @Override
    public boolean isRequestWhenOnCreate() {
        return false;
    }

    @Override
    public void initAdapter() {
        adapter = new SearchCarListAdapter(this, mLRecyclerView,isMultiSelect);
        ((SearchCarListAdapter)adapter).setType(searchCarType);
    }

    @OnClick({R.id.areaIV, R.id.searchTV,R.id.nextTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.areaIV:
                AreaDialog areaDialog = new AreaDialog(this);
                areaDialog.setSelectAreaListener(new AreaDialog.SelectAreaListener() {
                    @Override
                    public void onSelect(Drawable drawable, String area) {
                        mAreaIV.setImageDrawable(drawable);
                        SearchCarListActivity.this.area = area;
                    }
                });
                areaDialog.show();
                break;
            case R.id.searchTV:
                // The search key is the prefix followed by the typed text: prefix "A" plus "B123"
                // searches "AB123". An empty field searches the prefix alone.
                String carNo = mCarNoET.getText().toString();
                ((SearchCarListAdapter)adapter).setSearchKey(area + carNo);
                startRefresh();
                break;
            case R.id.nextTV:
                next();
                break;
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_search_car;
    }

    /**
     * Only the first chosen vehicle's plate goes into history and is used for driver binding and
     * single picks. The goods-owner branch sends the whole list.
     */
    private void next(){
        List<CarBean> list = ((SearchCarListAdapter)adapter).getSelectCar();
        if(list.size() == 0){
            showMessage("请先选择车辆!");
            return;
        }
        // History is saved before any request is made, so a failed bind still records the plate.
        saveLatest(list.get(0).getPlateNo());
        if(RoleEnum.driver.code.equals(searchCarType)){
            requestBindCar(list.get(0).getTruckId());
        }else if(RoleEnum.carOwner.code.equals(searchCarType)){
            // car owners have nothing further to do here
        }else if(RoleEnum.goodsOwner.code.equals(searchCarType)){
            addGoodsYardCar(list);
        }else{
            // Any type not matched above posts the first vehicle and closes the screen.
            // RepairTireActivity, which starts this screen with the tire-operator code, receives
            // the event in onEventMainThread.
            EventBus.getDefault().post(new ChooseCarEvent(list.get(0)));
            finish();
        }
    }

    /**
     * Driver path: sends a bind application for one truck. On success the screen closes; on error
     * the message is shown and the selection is kept.
     */
    private void requestBindCar(int truckId){
        showLoading();
        Disposable subscribe = ApiClient.getInstance().getRetrofit()
                .create(Api.class).driverApplyBindCar(truckId)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object result) {
                        hideLoading();
                        showMessage("提交申请成功!");
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String s) {
                        hideLoading();
                        showMessage(s);
                    }
                });
        addDisposable(subscribe);
    }

    /**
     * Wraps each chosen truck id in its own object, so trucks 5 and 9 give bindTrucks
     * [{truckId:5},{truckId:9}], which are posted for siteId.
     */
    private void addGoodsYardCar(List<CarBean> carList){
        List<Integer> carIdList = new ArrayList<>();
        for (CarBean bean : carList) {
            carIdList.add(bean.getTruckId());
        }
        List<JsonObject> idList = new ArrayList<>();
        for (int i = 0; i < carIdList.size(); i++) {
            JsonObject object = new JsonObject();
            object.addProperty("truckId", carIdList.get(i));
            idList.add(object);
        }
        HashMap map = new HashMap();
        map.put("bindTrucks", idList);
        showLoading();
        Disposable subscribe = ApiClient.getInstance().getRetrofit()
                .create(Api.class).addGoodsYardCar(siteId, RequestParamUtil.getRequestBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                               @Override
                               public void accept(Object object) {
                                   hideLoading();
                                   showMessage("添加成功");
                                   // The chosen list is broadcast as a SelectCarEvent only after
                                   // the server has accepted it.
                                   EventBus.getDefault().post(new SelectCarEvent(carList));
                                   finish();
                               }
                           },
                        new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String message) {
                                hideLoading();
                                showMessage(message);
                            }
                        });
        addDisposable(subscribe);
    }

    /**
     * Builds one chip per cached keyword in stored order, oldest first, wrapping onto new rows as
     * needed. With no history the whole recent section is hidden and no chips are built.
     */
    private void initFlexBox() {
        String str = CacheManager.getInstance().getCarSearchKey();
        List<String> latestList = new ArrayList<>();
        if(StringUtils.isNotBlank(str)){
            latestList = ParseUtils.parseStringList(str);
        }

        if (latestList.size() == 0){
            mLatestLL.setVisibility(View.GONE);
            return;
        }
        mFlexBoxLayout.setFlexDirection(FlexDirection.ROW);
        mFlexBoxLayout.setFlexWrap(FlexWrap.WRAP);
        // Existing chips are removed first so that a repeated call does not duplicate them.
        mFlexBoxLayout.removeAllViews();
        for (int i = 0; i < latestList.size(); i++) {
            String keyword = latestList.get(i);
            TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_search_latest, mFlexBoxLayout, false);
            view.setText(keyword);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A chip searches its exact text, without adding the currently selected
                    // prefix.
                    String keyword = (((TextView) view).getText().toString());
                    ((SearchCarListAdapter) adapter).setSearchKey(keyword);
                    startRefresh();
                }
            });
            mFlexBoxLayout.addView(view);
        }
    }

    /**
     * Keeps at most ten keywords, with the oldest at index 0. When ten are already stored the
     * oldest is removed first; the keyword is then appended only if it is not already present, and
     * the list is written back as JSON. A blank plate is not recorded.
     */
    private void saveLatest(String keyword) {
        if(StringUtils.isBlank(keyword)){
            return;
        }
        String str = CacheManager.getInstance().getCarSearchKey();
        List<String> latestList = new ArrayList<>();
        if(StringUtils.isNotBlank(str)){
            latestList = ParseUtils.parseStringList(str);
        }
        if(latestList.size() >= 10){
            latestList.remove(0);
        }

        boolean exist = false;
        for (int i = 0; i < latestList.size(); i++) {
            if (latestList.get(i).equals(keyword)) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            latestList.add(keyword);
        }
        CacheManager.getInstance().cacheCarSearchKey(new Gson().toJson(latestList));
    }

}
