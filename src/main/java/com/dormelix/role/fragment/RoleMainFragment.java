/*
 * Builds the role screen: a ViewPager with one tab per role the logged-in user holds, and a
 * MagicIndicator strip of titles kept in step with it. initView rebuilds the pager and then the
 * indicator from the current user info, in that order, because the indicator reads titleList,
 * which initViewPager replaces. Page selection, including the initial page 0, posts a
 * ChooseRoleEvent carrying the role code for that tab's title. A HaveRoleEvent or RoleChangeEvent
 * causes a full rebuild so the tabs match the new role set.
 */
package com.dormelix.role.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dormelix.app.RoleEnum;
import com.dormelix.findgoods.mvp.contract.FindGoodsContract;
import com.dormelix.utils.AppUtils;
import com.zk.frame.base.adapter.MyFragmentPagerAdapter;
import com.zk.frame.base.fragment.BaseFragment;
import com.zk.frame.bean2.RoleBean;
import com.zk.frame.event.ChooseRoleEvent;
import com.zk.frame.event.HaveRoleEvent;
import com.zk.frame.event.RoleChangeEvent;
import com.zk.frame.utils.DensityUtil;
import com.zuoyuan.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

public class RoleMainFragment extends BaseFragment implements FindGoodsContract.View {

    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * titleList and fragmentList are parallel: index i holds the title and the fragment of the
     * same tab, and sendChooseRoleEvent relies on that to map a page position to a role.
     */
    private List<String> titleList = new ArrayList<>();
    private List<BaseFragment> fragmentList = new ArrayList<>();

    public static RoleMainFragment newInstance() {
        RoleMainFragment fragment = new RoleMainFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_role_main;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        isLoadDataEveryVisible = true;
        initViewPager();
        initIndicator();
        initData();
    }


    @Override
    protected void initData() {
        StatusBarCompat.changeToLightStatusBar(mActivity);
    }

    public void initViewPager() {
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        // Role ids go into a set so that duplicates collapse and each check below is a lookup; a
        // null or empty role list leaves the set empty, which gives a pager with no tabs.
        Set<Integer> roleSet = new HashSet<>();
        List<RoleBean> roleList = AppUtils.getInstance().getUserInfo().getRoles();
        if (roleList != null && roleList.size() > 0){
            for (int i = 0; i < roleList.size(); i++){
                roleSet.add(roleList.get(i).getId());
            }
        }


        // Tab order is fixed by the order of these checks, not by the order roles arrive in; e.g.
        // a user whose roles come back as goodsOwner then driver still sees the driver tab first
        // and the goodsOwner tab second.
        if (roleSet.contains(RoleEnum.driver.roleId)) {
            titleList.add(RoleEnum.driver.name);
            fragmentList.add(RoleDriverFragment.newInstance());
        }


        if (roleSet.contains(RoleEnum.carOwner.roleId)) {
            titleList.add(RoleEnum.carOwner.name);
            fragmentList.add(RoleCarOwnerFragment.newInstance());
        }

        if (roleSet.contains(RoleEnum.goodsOwner.roleId)) {
            titleList.add(RoleEnum.goodsOwner.name);
            fragmentList.add(RoleGoodsOwnerFragment.newInstance());
        }

        if (roleSet.contains(RoleEnum.ticket.roleId)) {
            titleList.add(RoleEnum.ticket.name);
            fragmentList.add(RoleTicketFragment.newInstance());
        }

        if (roleSet.contains(RoleEnum.oilCompany.roleId)) {
            titleList.add(RoleEnum.oilCompany.name);
            fragmentList.add(RoleOilCompanyFragment.newInstance());
        }


        if (roleSet.contains(RoleEnum.oilBoy.roleId)) {
            titleList.add(RoleEnum.oilBoy.name);
            fragmentList.add(RoleOilBoyFragment.newInstance());
        }

        if (roleSet.contains(RoleEnum.tireCompany.roleId)) {
            titleList.add(RoleEnum.tireCompany.name);
            fragmentList.add(RoleTireCompanyFragment.newInstance());
        }

        if (roleSet.contains(RoleEnum.tireBoy.roleId)) {
            titleList.add(RoleEnum.tireBoy.name);
            fragmentList.add(RoleTireBoyFragment.newInstance());
        }

        if (roleSet.contains(RoleEnum.fixCompany.roleId)) {
            titleList.add(RoleEnum.fixCompany.name);
            fragmentList.add(RoleFixCompanyFragment.newInstance());
        }

        if (roleSet.contains(RoleEnum.fixBoy.roleId)) {
            titleList.add(RoleEnum.fixBoy.name);
            fragmentList.add(RoleFixBoyFragment.newInstance());
        }

        // Each rebuild replaces any previous pager adapter with a new one holding fresh fragment
        // instances, managed by this fragment's child fragment manager.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        mViewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void initIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own widths instead of being stretched to share
        // the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read at call time, so the count follows whatever list initViewPager last
                // assigned.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTextAppearance(mContext, R.style.textBoldStyle);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.gray8));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.black1A));

                // Unselected titles use size 15 and the selected one 18, so the active role stands
                // out in size as well as in colour (gray8 against black1A).
                simplePagerTitleView.setNormalTextSize(15);
                simplePagerTitleView.setSelectedTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed-width line, 25dp wide and 3dp tall and lifted 1dp
                // from the bottom, rather than matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.Dp2Px(context, 1));
                indicator.setLineWidth(DensityUtil.Dp2Px(mContext, 25));
                indicator.setLineHeight(DensityUtil.Dp2Px(mContext, 3));
                indicator.setColors(mContext.getResources().getColor(R.color.mainBlue));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);

        // Scroll callbacks are forwarded so the indicator tracks swipes; a selection also
        // announces the newly chosen role.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                sendChooseRoleEvent(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });

        // Page 0 is announced explicitly rather than left to onPageSelected, which need not fire
        // when the pager is already on that page.
        mViewPager.setCurrentItem(0);
        sendChooseRoleEvent(0);
    }

    private void sendChooseRoleEvent(int position) {
        // Guards the empty case: with no tabs, titleList.get(position) would throw, so no event is
        // posted.
        if (titleList.size() > 0) {
            // The code is looked up from the tab's display title, so each title added above must
            // be a name that RoleEnum.getCodeByName recognises.
            String roleCode = RoleEnum.getCodeByName(titleList.get(position));

            EventBus.getDefault().post(new ChooseRoleEvent(roleCode));
        }

    }

    @Subscribe
    public void onEventMainThread(HaveRoleEvent event) {
        initView(null);
    }

    @Subscribe
    public void onEventMainThread(RoleChangeEvent event) {
        initView(null);
    }
}
