/*
 * Shows a recruitment management screen with two pages in a view pager, switched by a two-button
 * segmented radio group. initView2 links the two controls in both directions. Checking a button
 * moves the pager, and selecting a page checks the button at the same child index. Each page is
 * its own RecruitListFragment instance, handed to a fragment pager adapter along with the title
 * list.
 */
package com.dormelix.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dormelix.mine.fragment.RecruitListFragment;
import com.zk.frame.base.activity.BaseFragmentTitleActivity;
import com.zk.frame.base.adapter.MyFragmentPagerAdapter;
import com.zk.frame.base.fragment.BaseFragment;
import com.zk.frame.views.BaseOnPageChangeListener;
import com.zuoyuan.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘管理
 */
public class RecruitActivity extends BaseFragmentTitleActivity {
    @BindView(R.id.recruitBtn)
    RadioButton mRecruitBtn;
    @BindView(R.id.applicationBtn)
    RadioButton mApplicationBtn;
    @BindView(R.id.segmentedGroup)
    SegmentedGroup mSegmentedGroup;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Passed to the pager adapter as page titles; nothing adds to it here, so it stays empty.
     */
    private List<String> titleList = new ArrayList<>();
    private List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId2() {
        return R.layout.act_recruit;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        setTitle("招聘管理");

    }

    @Override
    protected void initView2(Bundle bundle) {
        //绑定RadioButton和Viewpager
        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids map to page indexes: the recruit button is page 0 and the application
                // button page 1; any other id leaves the pager where it is.
                switch (checkedId) {
                    case R.id.recruitBtn:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.applicationBtn:
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        fragmentList.add(new RecruitListFragment());
        fragmentList.add(new RecruitListFragment());
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));

        // Page index i is used as a child index of the segmented group, so the buttons must be its
        // direct children in page order and each must be a RadioButton or the cast fails; checking
        // one fires the listener above, which points the pager at the page it already shows.
        mViewPager.addOnPageChangeListener(new BaseOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                ((RadioButton) mSegmentedGroup.getChildAt(i)).setChecked(true);
            }
        });

    }

}
