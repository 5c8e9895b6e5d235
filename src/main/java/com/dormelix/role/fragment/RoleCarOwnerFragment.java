/*
 * Shows the car-owner role list in two modes switched by two icons, each mode marked only by which
 * of two frames is visible. initAdapter reads that visibility to give the list adapter type 1 for
 * the my-car frame or type 2 for the goods-yard frame. Clicks flip the frames and re-run view
 * setup, and a goods-yard release event refreshes the list only in goods-yard mode.
 */
package com.dormelix.role.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.role.adapter.RoleCarOwnerListAdapter;
import com.zk.frame.base.list.BaseListFragment;
import com.zk.frame.event.ReleaseGoodsYardSuccessEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

public class RoleCarOwnerFragment extends BaseListFragment {

    @BindView(R.id.selectMyCarFL)
    FrameLayout mSelectMyCarFL;
    @BindView(R.id.selectGoodsYardFL)
    FrameLayout mSelectGoodsYardFL;


    public static RoleCarOwnerFragment newInstance() {
        RoleCarOwnerFragment fragment = new RoleCarOwnerFragment();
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
        adapter = new RoleCarOwnerListAdapter(getContext(), mLRecyclerView);
        // Visibility is the only record of the current mode: my-car visible gives type 1, and
        // anything else gives 2.
        if (mSelectMyCarFL.getVisibility() == View.VISIBLE){
            ((RoleCarOwnerListAdapter) adapter).setType(1);
        }else{
            ((RoleCarOwnerListAdapter) adapter).setType(2);
        }
    }

    @OnClick({R.id.showGoodsYardIV, R.id.showMyCarIV})
    public void onViewClicked(View view) {
        // Clicks are ignored while a request is in flight, so the mode never changes mid-load.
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
