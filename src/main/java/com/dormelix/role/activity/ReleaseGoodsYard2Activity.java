/*
 * Collects the second page of a goods-yard posting, a start location and a list of end locations,
 * then publishes the full record. It receives the partly filled ReleaseGoodsYardBean from the
 * first page through the intent. Tapping the start row, the add button or an end row records a
 * target in selectLocIndex and opens ChooseLocationMapActivity. The SelectLocEvent that comes back
 * is stored according to that index. submit attaches the locations to the bean and sends it with
 * the createGoodsYard call; on success it posts ReleaseGoodsYardSuccessEvent and finishes.
 */
package com.dormelix.role.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.trail.activity.ChooseLocationMapActivity;
import com.zk.contentView.ContentTextView;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.LocBean;
import com.zk.frame.bean2.ReleaseGoodsYardBean;
import com.zk.frame.event.ReleaseGoodsYardSuccessEvent;
import com.zk.frame.event.SelectLocEvent;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReleaseGoodsYard2Activity extends BaseTitleActivity {

    @BindView(R.id.startRangeView)
    ContentTextView mStartRangeView;
    @BindView(R.id.goodsYard2ContentLayout)
    LinearLayout mGoodsYard2ContentLayout;

    private LocBean startLocBean;
    /**
     * End locations in display order. After updateEndLocViews runs, row i of
     * mGoodsYard2ContentLayout shows entry i.
     */
    private LinkedList<LocBean> endLocBeanList = new LinkedList<>();
    /**
     * Received from the first page. submit fills in its location fields, so the intent must carry
     * it.
     */
    private ReleaseGoodsYardBean releaseGoodsYardBean;
    // -1 targets the start location, other values index into endLocBeanList
    private int selectLocIndex;


    @Override
    protected void initTitle() {
        setTitle("发布货场信息");
        // Reads the bean with the same key the first page used when it put the bean in the bundle.
        releaseGoodsYardBean = (ReleaseGoodsYardBean) getIntent().getSerializableExtra("releaseGoodsYardBean");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_release_goods_yard2;
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.startRangeView, R.id.continueAddTV, R.id.nextTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startRangeView:
                selectLocIndex = -1;
                go2Activity(ChooseLocationMapActivity.class);
                break;
            case R.id.continueAddTV:
                // After a rebuild the row count equals endLocBeanList.size(), so this index is one
                // past the last entry and the returned location is appended. With two rows, for
                // example, it is 2.
                selectLocIndex = mGoodsYard2ContentLayout.getChildCount();
                go2Activity(ChooseLocationMapActivity.class);
                break;
            case R.id.nextTV:
                submit();
                break;
        }
    }

    private void addEndLoc() {
        final int index = mGoodsYard2ContentLayout.getChildCount();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_release_goods_yard2_item, null, true);
        mGoodsYard2ContentLayout.addView(view);
        view.setTag(index);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                selectLocIndex = Integer.parseInt(p0.getTag().toString());
                go2Activity(ChooseLocationMapActivity.class);
            }
        });

        TextView endLocTitleTV = view.findViewById(R.id.endLocTitleTV);
        endLocTitleTV.setText("终点范围" + (index + 1));

        view.findViewById(R.id.endLocDeleteIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                int index = Integer.parseInt(((View) p0.getParent()).getTag().toString());
                if (endLocBeanList != null && endLocBeanList.size() > 0) {
                    endLocBeanList.remove(index);
                }
                updateEndLocViews();
            }
        });
    }

    /**
     * Rebuilds every end-location row from endLocBeanList, so each row's tag equals its list
     * position. After a deletion the remaining rows are renumbered: deleting the first of three
     * leaves titles 1 and 2.
     */
    private void updateEndLocViews() {
        mGoodsYard2ContentLayout.removeAllViews();
        for (int i = 0; i < endLocBeanList.size(); i++) {
            // Read before addView, so it always equals i.
            final int index = mGoodsYard2ContentLayout.getChildCount();
            View view = LayoutInflater.from(this).inflate(R.layout.layout_release_goods_yard2_item, null, false);
            mGoodsYard2ContentLayout.addView(view);
            // The tag carries the row position that both the row handler and the delete handler
            // use.
            view.setTag(index);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View p0) {
                    // Selecting an existing row makes the next SelectLocEvent replace that entry
                    // instead of appending a new one.
                    selectLocIndex = Integer.parseInt(p0.getTag().toString());
                    go2Activity(ChooseLocationMapActivity.class);
                }
            });

            TextView endLocTitleTV = view.findViewById(R.id.endLocTitleTV);
            endLocTitleTV.setText("终点范围" + (index + 1));

            view.findViewById(R.id.endLocDeleteIV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View p0) {
                    // Takes the position from the tag on the delete icon's parent, so the icon
                    // must sit directly inside the row's root view. The list is then changed and
                    // all rows are rebuilt.
                    int index = Integer.parseInt(((View) p0.getParent()).getTag().toString());
                    if (endLocBeanList != null && endLocBeanList.size() > 0) {
                        endLocBeanList.remove(index);
                    }
                    updateEndLocViews();
                }
            });

            TextView endLocAddressTV = view.findViewById(R.id.endLocAddressTV);
            // Shows the stored name. The title above is numbered from one, so position 0 is shown
            // as 1.
            endLocAddressTV.setText(endLocBeanList.get(i).getName());
        }
    }

    @Subscribe
    public void onEventMainThread(SelectLocEvent event) {
        // selectLocIndex still decides the target when the event arrives, so it must not change
        // between opening the map and receiving its result.
        if (selectLocIndex == -1) {
            startLocBean = new LocBean(event.getLatitude(), event.getLongitude(), event.getAddress(), event.getKmCount());
            mStartRangeView.setContent(event.getAddress());
        } else {
            LocBean tmp = new LocBean(event.getLatitude(), event.getLongitude(), event.getAddress(), event.getKmCount(), selectLocIndex);
            // An index past the end, as the add button sets, appends and rebuilds. The || stops
            // get from running with an out-of-range index.
            if (selectLocIndex > endLocBeanList.size() - 1 || endLocBeanList.get(selectLocIndex) == null) {
                endLocBeanList.add(tmp);
                updateEndLocViews();
            } else {
                // Replacing keeps the existing row views, so only the address text of the matching
                // child is updated. This relies on the child index and the list index matching.
                endLocBeanList.set(selectLocIndex, tmp);
                TextView endLocAddressTV = mGoodsYard2ContentLayout.getChildAt(selectLocIndex).findViewById(R.id.endLocAddressTV);
                endLocAddressTV.setText(event.getAddress());
            }
        }
    }

    public void submit() {
        // Both checks run before the bean is changed, so a rejected submit leaves the bean
        // untouched.
        if (startLocBean == null) {
            showMessage("请先选择起点范围");
            return;
        }

        if (endLocBeanList == null || endLocBeanList.size() == 0) {
            showMessage("请先添加终点范围");
            return;
        }

        releaseGoodsYardBean.setOriginLocation(startLocBean);
        releaseGoodsYardBean.setTerminalLocations(endLocBeanList);

        // The loading indicator is hidden in both the success consumer and the error consumer.
        showLoading();
        // The request body is built from the whole bean, including the first-page fields, and the
        // subscription is handed to addDisposable.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).createGoodsYard(RequestParamUtil.getRequestBody(releaseGoodsYardBean))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        hideLoading();
                        showMessage("发布成功");
                        // Posted before finish, so the first page, which finishes on this event,
                        // closes along with this one.
                        EventBus.getDefault().post(new ReleaseGoodsYardSuccessEvent());
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        hideLoading();
                        showMessage(error);
                    }
                }));
    }

}
