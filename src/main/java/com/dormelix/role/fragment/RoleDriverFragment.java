/*
 * Shows the driver role list in one of two modes, my car or goods yard, and records the mode only
 * as which of two frames is visible. initAdapter turns that visibility into adapter type 1 or 2,
 * and the icon clicks swap the frames and re-run view setup. A goods-yard release event triggers a
 * refresh only while the goods-yard frame is shown.
 */
package com.dormelix.role.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.role.adapter.RoleDriverListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.event.ReleaseGoodsYardSuccessEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

public class RoleDriverFragment extends BaseListFragment {

    @BindView(R.id.selectMyCarFL)
    FrameLayout mSelectMyCarFL;
    @BindView(R.id.selectGoodsYardFL)
    FrameLayout mSelectGoodsYardFL;


    public static RoleDriverFragment newInstance() {
        RoleDriverFragment fragment = new RoleDriverFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_role_driver;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initAdapter() {
        adapter = new RoleDriverListAdapter(getContext(), mLRecyclerView);
        // Type 1 when the my-car frame is visible, otherwise 2, so both GONE and INVISIBLE count
        // as goods-yard mode.
        if (mSelectMyCarFL.getVisibility() == View.VISIBLE){
            ((RoleDriverListAdapter) adapter).setType(1);
        }else{
            ((RoleDriverListAdapter) adapter).setType(2);
        }
    }

    @OnClick({R.id.showGoodsYardIV, R.id.showMyCarIV})
    public void onViewClicked(View view) {
        // Switching is refused while the adapter reports a request in progress.
        if (adapter.isRequestIng){
            return;
        }
        switch (view.getId()) {
            case R.id.showGoodsYardIV://货场
                mSelectMyCarFL.setVisibility(View.GONE);
                mSelectGoodsYardFL.setVisibility(View.VISIBLE);
                break;
            case R.id.showMyCarIV://我的车
                mSelectMyCarFL.setVisibility(View.VISIBLE);
                mSelectGoodsYardFL.setVisibility(View.GONE);
                break;
        }

        initView(null);
    }


    @Subscribe
    public void onEventMainThread(ReleaseGoodsYardSuccessEvent event) {
        if (mSelectGoodsYardFL.getVisibility() == View.VISIBLE){
            startRefresh();
        }
    }
}
