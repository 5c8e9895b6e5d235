/*
 * Builds a screen of four tabbed list fragments: a ViewPager of fragments, a MagicIndicator tab
 * strip tied to it, and a DropDownMenu around the pager whose three menus (region, sort, custom
 * filter panel) edit shared filter fields. Each menu pick or confirmed filter posts a
 * RefreshFindGoodsListEvent on EventBus carrying every current filter value plus the last
 * coordinates stored by startLoc. initViewPager must run first, since initIndicator and the filter
 * setup use the pager and indicator it assigns. Region names come from an asset JSON file read off
 * the main thread before the menu is built.
 */
package com.dormelix.findgoods.mvp.presenter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dormelix.findgoods.fragment.FindFixListFragment;
import com.dormelix.findgoods.fragment.FindGoodsListFragment;
import com.dormelix.findgoods.fragment.FindOilListFragment;
import com.dormelix.findgoods.fragment.FindTireListFragment;
import com.dormelix.findgoods.mvp.contract.FindGoodsContract;
import com.dormelix.findgoods.mvp.model.FindGoodsModel;
import com.dormelix.utils.LocHelper;
import com.zk.frame.base.adapter.MyFragmentPagerAdapter;
import com.zk.frame.base.fragment.BaseFragment;
import com.zk.frame.base.mvp.BasePresenter;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.bean.ProvinceBean;
import com.zk.frame.event.RefreshFindGoodsListEvent;
import com.zk.frame.utils.AssetUtils;
import com.zk.frame.utils.DensityUtil;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.SoftKeyboardUtil;
import com.zk.frame.utils.StringUtils;
import com.zuoyuan.R;
import com.zxl.library.DropDownMenu;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class FindGoodsPresenter extends BasePresenter<FindGoodsContract.Model, FindGoodsContract.View> implements FindGoodsContract.Presenter {
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    /**
     * titleList and fragmentList are parallel: the title at index i labels the fragment at index
     * i, both in the pager adapter and in the tab strip.
     */
    private List<String> titleList = new ArrayList<>();
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private DropDownMenu mDropDownMenu;
    /**
     * headers and types are parallel arrays of equal length; types picks each menu's kind in
     * initViewData (1 city list, 2 sort list, anything else the custom panel).
     */
    private String headers[] = {"全国", "智能排序", "筛选"};
    private int types[] = {1, 2, 4};
    /**
     * A row's position here is mapped to a sort key in the menu listener: 0 smart, 1 time, 2
     * distance.
     */
    private String sorts[] = {"智能排序", "按时间排序", "按位置排序"};
    /**
     * Filled from the asset JSON in initFilter before the menu is built; null until then.
     */
    private String citys[];
    /**
     * Filter state shared by the menu listener and the filter panel's buttons; each stays null
     * until first set, and every posted event sends all of them as they stand.
     */
    private String carType;
    private String time;
    private String startPrice;
    private String endPrice;
    private String country;
    private String sort;
    /**
     * Written only by the location callback in startLoc; read as 0.0 until the first fix arrives.
     */
    private double longitude;//经度
    private double latitude;//纬度

    public FindGoodsPresenter(FindGoodsContract.View view) {
        super(view, new FindGoodsModel());
    }

    @Override
    public void initViewPager() {
        // The indicator is taken from the view's content, while the pager is inflated on its own
        // and later handed to the DropDownMenu as its content view.
        mMagicIndicator = mView.getContentView().findViewById(R.id.magicIndicator);
        mViewPager = (ViewPager) LayoutInflater.from(mContext).inflate(R.layout.layout_viewpager, null, false);

        titleList.add("找货");
        titleList.add("找胎");
        titleList.add("找油");
        titleList.add("修车");
        fragmentList.add(FindGoodsListFragment.newInstance());
        fragmentList.add(FindTireListFragment.newInstance());
        fragmentList.add(FindOilListFragment.newInstance());
        fragmentList.add(FindFixListFragment.newInstance());
        // A limit equal to the page count (4) keeps every fragment alive when switching tabs, so
        // each list keeps its state.
        mViewPager.setOffscreenPageLimit(titleList.size());
        // The child fragment manager is used because the pages are nested inside this presenter's
        // fragment.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(fragment.getChildFragmentManager(), titleList, fragmentList));
    }

    @Override
    public void initIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the four titles evenly across the strip width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView commonPagerTitleView = new SimplePagerTitleView(context);
                commonPagerTitleView.setTextAppearance(mContext, R.style.textBoldStyle);
                commonPagerTitleView.setText(titleList.get(index));
                // Normal and selected colours are both white, so only the line indicator marks the
                // current tab.
                commonPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.white));
                commonPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.white));
                commonPagerTitleView.setTextSize(15.0f);
                // index is final so each title's click handler jumps the pager to its own page.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 25 dp width set below rather than the
                // title width; it sits 1 dp from the bottom and is 3 dp thick.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.Dp2Px(context, 1));
                indicator.setLineWidth(DensityUtil.Dp2Px(mContext, 25));
                indicator.setLineHeight(DensityUtil.Dp2Px(mContext, 3));
                indicator.setColors(mContext.getResources().getColor(R.color.white));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwarding all three pager callbacks lets the indicator slide along with swipes, not
        // only with taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        mViewPager.setCurrentItem(0);
    }


    @Override
    public void initFilter(DropDownMenu mDropDownMenu) {
        // Kept for the private initFilter, which runs later from the parsing callback.
        this.mDropDownMenu = mDropDownMenu;
        // Reading and parsing city.json runs on an IO thread; the result is delivered on the main
        // thread because building the menu touches views.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<List<ProvinceBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<ProvinceBean>> emitter) throws Exception {
                String json = AssetUtils.getAssetsFile(mContext, "city.json");
                List<ProvinceBean> list = ParseUtils.parseList(json, ProvinceBean.class);
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProvinceBean>>() {
                    @Override
                    public void accept(@NonNull List<ProvinceBean> list) throws Exception {
                        // One name per province entry, in file order; e.g. three entries give a
                        // three-element citys array for the first menu.
                        citys = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            citys[i] = list.get(i).getName();
                        }
                        // The menu is built only after the names arrive, so if reading or parsing
                        // throws, the error consumer runs and the menu is never set up.
                        initFilter();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        ((BaseView) activity).addDisposable(disposable);
    }

    /**
     * Runs on the main thread after citys is filled; the pager is passed as the menu's content so
     * the menus sit above the tabbed lists.
     */
    private void initFilter() {
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(), mViewPager);
        mDropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            // index is the menu number (0 region, 1 sort, 2 panel) and position the chosen row;
            // e.g. index 1 with position 2 sets sort to "distance".
            @Override
            public void onSelectDefaultMenu(int index, int position, String valueText) {
                switch (index) {
                    case 0://全国
                        country = valueText;
                        break;
                    case 1://排序
                        switch (position) {
                            case 0:
                                sort = "smart";
                                break;
                            case 1:
                                sort = "time";
                                break;
                            case 2:
                                sort = "distance";
                                break;
                        }
                        break;
                }
                // Posted for any index, so even a pick that changes no field refreshes the lists
                // with the current values.
                EventBus.getDefault().post(new RefreshFindGoodsListEvent(country, sort, carType, time, startPrice, endPrice, longitude, latitude));
            }
        });
    }

    private List<HashMap<String, Object>> initViewData() {
        List<HashMap<String, Object>> list = new ArrayList<>();
        // Builds one map per header: type_key holds the kind, type_value the data (string array or
        // view), type_position the initially selected row. Example: i = 2 has types[2] = 4, which
        // falls to default and gets the custom panel with no type_position.
        for (int i = 0; i < headers.length; i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type_key", types[i]);
            switch (types[i]) {
                case 1:
                    // citys must already be filled here, which the call order in initFilter
                    // ensures.
                    hashMap.put("type_value", citys);
                    hashMap.put("type_position", 0);
                    break;
                case 2:
                    hashMap.put("type_value", sorts);
                    hashMap.put("type_position", 0);
                    break;
                default:
                    hashMap.put("type_value", getCustomView());
                    break;
            }
            list.add(hashMap);
        }
        return list;
    }

    private View getCustomView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_filter, null, false);
        // An empty listener still makes the panel background clickable, so taps on its blank area
        // are consumed instead of reaching what lies below it.
        view.findViewById(R.id.filterLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        final RadioGroup mCarTypeRG = (RadioGroup) view.findViewById(R.id.carTypeRG);
        final RadioGroup mTimeRG = (RadioGroup) view.findViewById(R.id.timeRG);
        final EditText mPriceStartET = (EditText) view.findViewById(R.id.priceStartET);
        final EditText mPriceEndET = (EditText) view.findViewById(R.id.priceEndET);
        // Reset checks the first radio in each group, empties both price fields and sets the four
        // filter fields to empty strings, but posts no event; the lists change only on the next
        // confirm or menu pick.
        view.findViewById(R.id.resetTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton rbTypeAllBtn = (RadioButton) mCarTypeRG.getChildAt(0);
                rbTypeAllBtn.setChecked(true);
                RadioButton rbTimeAllBtn = (RadioButton) mTimeRG.getChildAt(0);
                rbTimeAllBtn.setChecked(true);
                mPriceStartET.setText("");
                mPriceEndET.setText("");
                carType = "";
                time = "";
                startPrice = "";
                endPrice = "";
            }
        });
        view.findViewById(R.id.ensureTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the all-types button has a case, and it leaves carType as the empty string.
                carType = "";
                switch (mCarTypeRG.getCheckedRadioButtonId()) {
                    case R.id.rbTypeAllBtn:
                        break;
                }
                time = "";
                // Maps the checked time button to a day count string: the all button gives "0",
                // the others "1", "3" or "7"; with no match time stays empty.
                switch (mTimeRG.getCheckedRadioButtonId()) {
                    case R.id.rbTimeAllBtn:
                        time = "0";
                        break;
                    case R.id.rbTime1Btn:
                        time = "1";
                        break;
                    case R.id.rbTime3Btn:
                        time = "3";
                        break;
                    case R.id.rbTime7Btn:
                        time = "7";
                        break;
                }
                // These fields are assigned before validation, so a rejected entry still sits in
                // startPrice and endPrice and is sent by the next menu pick.
                startPrice = mPriceStartET.getText().toString();
                endPrice = mPriceEndET.getText().toString();
                try {
                    // Because && short-circuits, parsing happens only when both fields are
                    // non-blank; e.g. "50" and "20" parse, 50 > 20, and the message is shown
                    // without posting or closing the menu.
                    if (StringUtils.isNotBlank(startPrice) && StringUtils.isNotBlank(endPrice) && Float.parseFloat(startPrice) > Float.parseFloat(endPrice)) {
                        mView.showMessage("开始价格不能大于结束价格");
                        return;
                    }
                } catch (NumberFormatException e) {
                    mView.showMessage("价格格式不正确");
                    return;
                }
                // On success the event carries the new values, then the menu closes and the soft
                // keyboard is hidden.
                EventBus.getDefault().post(new RefreshFindGoodsListEvent(country, sort, carType, time, startPrice, endPrice, longitude, latitude));
                mDropDownMenu.closeMenu();
                SoftKeyboardUtil.collapseSoftInputMethod(activity);
            }
        });
        return view;
    }

    @Override
    public void startLoc() {
        // Each fix overwrites the stored coordinates but posts nothing, so new coordinates reach
        // the lists only with the next filter event.
        LocHelper.getInstance().startLocation(mContext, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
            }
        });
    }
}
