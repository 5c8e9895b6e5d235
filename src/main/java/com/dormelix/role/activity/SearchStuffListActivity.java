/*
 * Lets the user search for staff and pick one or more, then either registers them with a site or
 * project on the server or hands them back through an EventBus SelectUserEvent. The
 * searchStuffType extra set by start() is read in initTitle. It decides which role the adapter
 * lists, whether several people may be picked, and which id (siteId or projectId) goes into the
 * request later. Nothing loads until a search runs. The search key comes from the edit text or
 * from a tapped chip of recent keys, which saveLatest keeps as a JSON list in CacheManager.
 */
package com.dormelix.role.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelix.app.RoleEnum;
import com.dormelix.role.adapter.SearchStuffListAdapter;
import com.dormelix.utils.AppUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.zk.clear.ClearEditText;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.list.BaseListActivity;
import com.zk.frame.bean2.UserBean;
import com.zk.frame.event.SelectUserEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.StringUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索员工
 */
public class SearchStuffListActivity extends BaseListActivity {

  @BindView(R.id.stuffET)
  ClearEditText mStuffET;
  @BindView(R.id.searchTV)
  TextView mSearchTV;
  @BindView(R.id.latestLL)
  LinearLayout mLatestLL;
  @BindView(R.id.flexBoxLayout)
  FlexboxLayout mFlexBoxLayout;

  /**
   * siteId and projectId stay 0 unless the Intent carries them; start() puts neither extra, so
   * only a caller that adds the extra itself supplies a real id.
   */
  private int siteId;
  private int projectId;

  private int roleId;

  // 筛选的员工类型
  private String searchStuffType;
  /**
   * Only the ticket type turns this off; every other type keeps multi-selection.
   */
  private boolean isMultiSelect=true;

  public static void start(Activity baseActivity, String searchStuffType) {
    Bundle bundle = new Bundle();
    bundle.putString("searchStuffType", searchStuffType);
    AppUtils.getInstance().go2Activity(baseActivity, SearchStuffListActivity.class, bundle);
  }

  @Override
  protected void initView2() {
    super.initView2();

    initFlexBox();
  }

  @Override
  protected void initTitle() {
    setTitle("搜索人员");

    // Maps the type to the role being searched. goodsOwner and goodsYard both look for ticket
    // staff, ticket looks for drivers, and oilBoy, tireBoy and fixBoy each look for their own
    // role. An unknown type leaves roleId at 0.
    searchStuffType = getIntent().getStringExtra("searchStuffType");
    if (RoleEnum.goodsOwner.code.equals(searchStuffType)) {
      siteId = getIntent().getIntExtra("siteId", 0);
      roleId = RoleEnum.ticket.roleId;
    } else if (RoleEnum.ticket.code.equals(searchStuffType)) {
      roleId = RoleEnum.driver.roleId;
      isMultiSelect=false;
    } else if (RoleEnum.oilBoy.code.equals(searchStuffType)) {
      siteId = getIntent().getIntExtra("siteId", 0);
      roleId = RoleEnum.oilBoy.roleId;
    } else if (RoleEnum.tireBoy.code.equals(searchStuffType)) {
      projectId = getIntent().getIntExtra("projectId", 0);
      roleId = RoleEnum.tireBoy.roleId;
    } else if (RoleEnum.fixBoy.code.equals(searchStuffType)) {
      projectId = getIntent().getIntExtra("projectId", 0);
      roleId = RoleEnum.fixBoy.roleId;
    } else if (RoleEnum.goodsYard.code.equals(searchStuffType)) {
      roleId = RoleEnum.ticket.roleId;
    }
  }

  @Override
  protected int getLayoutId2() {
    return R.layout.act_search_stuff;
  }

  @Override
  public void initAdapter() {
    // Reads roleId and isMultiSelect, so it relies on initTitle having set them first.
    adapter = new SearchStuffListAdapter(this, mLRecyclerView, roleId,isMultiSelect);
    ((SearchStuffListAdapter) adapter).setType(searchStuffType);
  }

  @Override
  public boolean isRequestWhenOnCreate() {
    // The list stays empty until the search button triggers startRefresh.
    return false;
  }

  @OnClick({R.id.searchTV, R.id.nextTV})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.searchTV:
        String searchKey =  mStuffET.getText().toString();
        ((SearchStuffListAdapter) adapter).setSearchKey(searchKey);
        startRefresh();
        break;
      case R.id.nextTV:
        next();
        break;
    }
  }

  private void initFlexBox() {
    String searchKeyStr = CacheManager.getInstance().getStuffSearchKey();
    List<String> searchLatestList = new ArrayList<>();
    // The cache holds a JSON string array. A blank value means there is no history, and then the
    // whole recent-search row is hidden.
    if (StringUtils.isNotBlank(searchKeyStr)) {
      searchLatestList = ParseUtils.parseStringList(searchKeyStr);
    }
    if (searchLatestList.size() == 0) {
      mLatestLL.setVisibility(View.GONE);
      return;
    }
    mFlexBoxLayout.setFlexDirection(FlexDirection.ROW);
    mFlexBoxLayout.setFlexWrap(FlexWrap.WRAP);
    mFlexBoxLayout.removeAllViews();

    for (int i = 0; i < searchLatestList.size(); i++) {
      String key = searchLatestList.get(i);
      // Inflating with the flexbox as parent but attachToRoot set to false gives the chip flexbox
      // layout params; addView below attaches it.
      TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_search_latest, mFlexBoxLayout, false);
      textView.setText(key);
      textView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String searchKey = ((TextView) v).getText().toString();
          // Fills the box, puts the cursor at the end and then clicks the search button, so the
          // chosen key goes through the normal search path.
          mStuffET.setText(searchKey);
          mStuffET.setSelection(searchKey.length());

          mSearchTV.performClick();
        }
      });
      mFlexBoxLayout.addView(textView);
    }
  }

  private void next() {
    List<UserBean> selectUser = ((SearchStuffListAdapter) adapter).getSelectUser();
    // At least one selection is required before anything is saved or sent.
    if (selectUser.size() == 0) {
      showMessage("请先选择人员!");
      return;
    }
    // Only the first selected person's phone goes into the recent-search history, however many
    // people were picked.
    saveLatest(selectUser.get(0).getPhone());

    if (RoleEnum.goodsOwner.code.equals(searchStuffType)) {
      addGoodsYardTicket(selectUser);
    } else if (RoleEnum.oilBoy.code.equals(searchStuffType)) {
      addGoodsYardOilBoy(selectUser);
    } else if (RoleEnum.tireBoy.code.equals(searchStuffType)) {
      addProjectStuff(selectUser);
    } else if (RoleEnum.fixBoy.code.equals(searchStuffType)) {
      addProjectStuff(selectUser);
    } else if (RoleEnum.goodsYard.code.equals(searchStuffType)
        || RoleEnum.ticket.code.equals(searchStuffType)) {
      EventBus.getDefault().post(new SelectUserEvent(selectUser));
      finish();
    }
  }

  /**
   * Sends the selected user ids as operatorUserIds for siteId. On success the same list is also
   * posted as a SelectUserEvent and the activity closes. On error the loading state is cleared,
   * the message is shown and the screen stays open.
   */
  private void addGoodsYardTicket(List<UserBean> selectUser) {
    List<Integer> userIds = new ArrayList<>();
    for (UserBean userBean : selectUser) {
      userIds.add(userBean.getUserId());
    }
    Map<String, Object> map = new HashMap<>();
    map.put("operatorUserIds", userIds);

    showLoading();
    addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
        .addGoodsYardTicket(siteId, RequestParamUtil.getRequestBody(map))
        .compose(RxHelper.handleResult())
        .subscribe(new MySuccessConsumer<Object>() {
          @Override
          public void accept(Object object) {
            hideLoading();
            showMessage("添加成功");
            EventBus.getDefault().post(new SelectUserEvent(selectUser));
            finish();
          }
        }, new MyErrorConsumer<Throwable>() {
          @Override
          public void _onError(String msg) {
            hideLoading();
            showMessage(msg);
          }
        }));
  }

  /**
   * Same flow as addGoodsYardTicket but for oil staff; the ids go under oilerUserIds.
   */
  private void addGoodsYardOilBoy(List<UserBean> selectUser) {
    List<Integer> userIds = new ArrayList<>();
    for (UserBean userBean : selectUser) {
      userIds.add(userBean.getUserId());
    }
    Map<String, Object> map = new HashMap<>();
    map.put("oilerUserIds", userIds);

    showLoading();
    addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
        .addGoodsYardOilBoy(siteId, RequestParamUtil.getRequestBody(map))
        .compose(RxHelper.handleResult())
        .subscribe(new MySuccessConsumer<Object>() {
          @Override
          public void accept(Object object) {
            hideLoading();
            showMessage("添加成功");
            EventBus.getDefault().post(new SelectUserEvent(selectUser));
            finish();
          }
        }, new MyErrorConsumer<Throwable>() {
          @Override
          public void _onError(String msg) {
            hideLoading();
            showMessage(msg);
          }
        }));
  }

  /**
   * Shared by tireBoy and fixBoy: it posts the ids as operatorUserIds against projectId, so one
   * request serves both roles.
   */
  private void addProjectStuff(List<UserBean> selectUser) {
    List<Integer> userIds = new ArrayList<>();
    for (UserBean userBean : selectUser) {
      userIds.add(userBean.getUserId());
    }
    Map<String, Object> map = new HashMap<>();
    map.put("operatorUserIds", userIds);

    showLoading();
    addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
        .addProjectStuff(projectId, RequestParamUtil.getRequestBody(map))
        .compose(RxHelper.handleResult())
        .subscribe(new MySuccessConsumer<Object>() {
          @Override
          public void accept(Object object) {
            hideLoading();
            showMessage("添加成功");
            EventBus.getDefault().post(new SelectUserEvent(selectUser));
            finish();
          }
        }, new MyErrorConsumer<Throwable>() {
          @Override
          public void _onError(String msg) {
            hideLoading();
            showMessage(msg);
          }
        }));
  }

  /**
   * Keeps at most 10 recent keys, oldest first, and ignores a blank key. When 10 are stored, the
   * oldest is dropped before the duplicate check. With keys k1 to k10, saving k5 leaves k2 to k10
   * (nine entries), while saving a new k11 leaves k2 to k11. A new key is appended at the end.
   */
  private void saveLatest(String searchKey) {
    if (StringUtils.isBlank(searchKey)) return;
    String searchKeyStr = CacheManager.getInstance().getStuffSearchKey();
    List<String> searchKeyList = new ArrayList<>();
    if (StringUtils.isNotBlank(searchKeyStr)) {
      searchKeyList = ParseUtils.parseStringList(searchKeyStr);
    }
    boolean flag = false;
    if (searchKeyList.size() >= 10) {
      searchKeyList.remove(0);
    }
    for (int i = 0; i < searchKeyList.size(); i++) {
      if (searchKeyList.get(i).equals(searchKey)) {
        flag = true;
        break;
      }
    }
    if (!flag) {
      searchKeyList.add(searchKey);
    }
    String newSearchKeyStr = new Gson().toJson(searchKeyList);
    CacheManager.getInstance().cacheStuffSearchKey(newSearchKeyStr);
  }

}
