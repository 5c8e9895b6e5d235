package com.dormelix.findgoods.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.app.RoleEnum;
import com.dormelix.findgoods.adapter.FindFixListAdapter;
import com.dormelix.findgoods.adapter.FindGoodsListAdapter;
import com.dormelix.findgoods.adapter.FindOilListAdapter;
import com.dormelix.findgoods.adapter.FindTireListAdapter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.zk.choosePhoto.FindTypeDialog;
import com.zk.clear.ClearEditText;
import com.zk.frame.base.list.BaseListActivity;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.StringUtils;
import com.zuoyuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen over four list types: goods yards and tyre, oil and repair companies. It starts on
 * the goods list with role id 24, loads nothing until a search, and shows recent keywords from the
 * cache as tappable chips. Choosing a type in the dialog swaps the adapter and roleId together.
 * search() casts the adapter according to roleId, so the two must change as a pair, or the cast
 * fails.
 */
public class FindGoodsSearchActivity extends BaseListActivity {
    @BindView(R.id.selectionTV)
    TextView mSelectionTV;
    @BindView(R.id.selectionIV)
    ImageView mSelectionIV;
    @BindView(R.id.textET)
    ClearEditText mTextET;
    @BindView(R.id.searchTV)
    TextView mSearchTV;
    @BindView(R.id.flexBoxLayout)
    FlexboxLayout mFlexBoxLayout;
    @BindView(R.id.latestLL)
    LinearLayout mLatestLL;

    /**
     * Starts at 24 to match the FindGoodsListAdapter that initAdapter creates, so the first cast
     * in search() holds.
     */
    private int roleId = RoleEnum.goodsYard.getRoleId();
    @Override
    protected void initTitle() {
        // The layout has its own back button and search bar, so the shared title bar is hidden.
        hideBaseTitle();
    }

    @Override
    protected void initView2() {
        super.initView2();
        initFlexBox();
    }

    private void initFlexBox() {
        // The cache holds all recent keys as one string, which ParseUtils turns into a list; a
        // blank value leaves the list empty.
        String searchKeys = CacheManager.getInstance().getFindsGoodsSearchKey();
        List<String> searchKeyList = new ArrayList<>();
        if (StringUtils.isNotBlank(searchKeys)){
            searchKeyList = ParseUtils.parseStringList(searchKeys);
        }
        // With no recent keys, the whole recent section is hidden and no chips are built.
        if (searchKeyList.size() == 0){
            mLatestLL.setVisibility(View.GONE);
            return;
        }
        mFlexBoxLayout.setFlexDirection(FlexDirection.ROW);
        mFlexBoxLayout.setFlexWrap(FlexWrap.WRAP);
        // Clearing first means a repeat call replaces the chips instead of adding a second set.
        mFlexBoxLayout.removeAllViews();
        for (int i=0; i<searchKeyList.size(); i++){
            final String namestr = searchKeyList.get(i);
            // Inflated with the flexbox as parent so the item gets its layout params, but attached
            // only by addView below; the root of item_search_latest must be a TextView for the
            // cast to hold.
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_latest, mFlexBoxLayout, false);
            TextView nameTV = (TextView) view;
            nameTV.setText(namestr);
            nameTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap puts the chip's text in the box with the cursor at the end, then
                    // clicks the search button, so it follows the same path as a manual search.
                    String key = ((TextView) view).getText().toString();
                    mTextET.setText(key);
                    mTextET.setSelection(key.length());
                    mSearchTV.performClick();
                }
            });
            mFlexBoxLayout.addView(view);
        }
    }

    @Override
    public boolean isRequestWhenOnCreate() {
        return false;
    }

    @Override
    public void initAdapter() {
        adapter = new FindGoodsListAdapter(this, mLRecyclerView);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_find_goods_search;
    }

    @OnClick({R.id.backIV, R.id.searchTV, R.id.selectionLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                close();
                break;
            case R.id.searchTV:
                search();
                break;
            case R.id.selectionLL:
                FindTypeDialog dialog = new FindTypeDialog(this);
                dialog.setSelectCompanyRoleListenerr(new FindTypeDialog.SelectCompanyRoleListener() {
                    @Override
                    public void onSelect(int roleId) {
                        FindGoodsSearchActivity.this.roleId = roleId;
                        String text = "";
                        switch (FindGoodsSearchActivity.this.roleId) {
                            case 21://胎
                                text = "找胎";
                                adapter = new FindTireListAdapter(FindGoodsSearchActivity.this, mLRecyclerView);
                                break;
                            case 22://油
                                text = "找油";
                                adapter = new FindOilListAdapter(FindGoodsSearchActivity.this, mLRecyclerView);
                                break;
                            case 23://修
                                text = "修车";
                                adapter = new FindFixListAdapter(FindGoodsSearchActivity.this, mLRecyclerView);
                                break;
                            case 24://货
                                text = "找货";
                                adapter = new FindGoodsListAdapter(FindGoodsSearchActivity.this, mLRecyclerView);
                                break;
                        }
                        // The new adapter gets a new wrapper on the list, and the refresh and
                        // load-more listeners are set again to page through it.
                        lAdapter = new LRecyclerViewAdapter(adapter);
                        mLRecyclerView.setAdapter(lAdapter);
                        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                adapter.requestFirstPage();
                            }
                        });

                        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                adapter.requestNextPage();
                            }
                        });
                        mSelectionTV.setText(text);
                        // Clearing the box drops a keyword typed for the previous type.
                        mTextET.setText("");
                    }
                });
                dialog.show();
                break;
        }
    }

    private void search() {
        String text = mTextET.getText().toString();
        // A blank keyword stops here with a prompt, leaving the list and the recent section
        // unchanged.
        if (StringUtils.isBlank(text)){
            showMessage("请输入关键字");
            return;
        }
        mLatestLL.setVisibility(View.GONE);
        // The cast follows roleId. For a role id outside 21 to 24 no key is set, and the refresh
        // runs with whatever key the adapter already holds.
        switch (roleId) {
            case 21://胎
                ((FindTireListAdapter)adapter).setSearchKey(text);
                break;
            case 22://油
                ((FindOilListAdapter)adapter).setSearchKey(text);
                break;
            case 23://修
                ((FindFixListAdapter)adapter).setSearchKey(text);
                break;
            case 24://货
                ((FindGoodsListAdapter)adapter).setSearchKey(text);
                break;
        }
        startRefresh();
    }



}
