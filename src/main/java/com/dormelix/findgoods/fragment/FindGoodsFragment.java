/*
 * Builds the find-goods screen. initPresenter creates a FindGoodsPresenter, and initView then uses
 * it to set up the pager, its indicator and the drop-down filter menu, and to start location, in
 * that order. Tapping the search bar opens FindGoodsSearchActivity, and onDestroy shuts down the
 * LocHelper singleton.
 */
package com.dormelix.findgoods.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.findgoods.activity.FindGoodsSearchActivity;
import com.dormelix.findgoods.mvp.contract.FindGoodsContract;
import com.dormelix.findgoods.mvp.presenter.FindGoodsPresenter;
import com.dormelix.utils.LocHelper;
import com.zk.frame.base.fragment.BaseFragment;
import com.zuoyuan.R;
import com.zxl.library.DropDownMenu;

import qiu.niorgai.StatusBarCompat;

public class FindGoodsFragment extends BaseFragment implements FindGoodsContract.View {


    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    FindGoodsPresenter presenter;

    public static FindGoodsFragment newInstance() {
        FindGoodsFragment fragment = new FindGoodsFragment();
        return fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new FindGoodsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_find_goods;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarCompat.translucentStatusBar(mActivity, true);
        isLoadDataEveryVisible = true;
        presenter.initViewPager();
        presenter.initIndicator();
        presenter.initFilter(mDropDownMenu);
        presenter.startLoc();
    }

    @Override
    protected void initData() {
        StatusBarCompat.changeToLightStatusBar(mActivity);
        StatusBarCompat.cancelLightStatusBar(mActivity);
    }

    @OnClick({R.id.searchLL})
    public void onViewClicked(View view) {
        // Switches on the clicked id so more targets can join the @OnClick list; only searchLL is
        // handled now.
        switch (view.getId()) {
            case R.id.searchLL:
                go2Activity(FindGoodsSearchActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and destroys the LocHelper instance obtained through
        // getInstance, which is shared rather than held by this fragment.
        LocHelper.getInstance().destroy();
    }
}
