/*
 * Edits a goods yard's route: one start range and an ordered list of end ranges, shown as inflated
 * rows and then sent to the server by siteId. Each pick opens ChooseLocationMapActivity, and the
 * chosen place comes back as a SelectLocEvent. selectLocIndex is set just before the map opens and
 * tells the handler whether the result is the start (-1), a replacement for an existing end row,
 * or a new end. Success posts UpdateEndLocSuccessEvent and closes the screen.
 */
package com.dormelix.role.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.zk.frame.bean2.GoodsYardBean;
import com.zk.frame.bean2.LocBean;
import com.zk.frame.bean2.LocationValueBean;
import com.zk.frame.event.SelectLocEvent;
import com.zk.frame.event.UpdateEndLocSuccessEvent;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateEndLocActivity extends BaseTitleActivity {
  @BindView(R.id.startRangeView)
  ContentTextView mStartRangeView;
  @BindView(R.id.goodsYard2ContentLayout)
  LinearLayout mGoodsYard2ContentLayout;

  /**
   * Comes from the goodsYardBean extra and must be present, since initData and submit read it
   * without a check.
   */
  private GoodsYardBean goodsYardBean;

  /**
   * -1 targets the start range, 0 to size-1 an existing end, and size or more appends a new end.
   */
  private int selectLocIndex;

  // 起点定位
  private LocBean startLocBean;
  // 终点定位
  private LinkedList<LocBean> endLocBeanList = new LinkedList<>();

  @Override
  protected int getLayoutId2() {
    return R.layout.act_update_end_loc;
  }

  @Override
  protected void initView2() {

  }

  @Override
  protected void initTitle() {
    setTitle("添加终点");

    goodsYardBean = (GoodsYardBean) getIntent().getSerializableExtra("goodsYardBean");
  }

  @Override
  protected void initData() {
    LocationValueBean locationValueBean = goodsYardBean.getLocationValue();
    if (locationValueBean != null) {
      startLocBean = locationValueBean.getOriginLocation();
      if (startLocBean != null) {
        mStartRangeView.setContent(startLocBean.getName());
      }
      endLocBeanList.addAll(locationValueBean.getTerminalLocations());
      updateEndLocViews();
    }
  }

  @OnClick({R.id.startRangeView, R.id.continueAddTV, R.id.nextTV})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.startRangeView:
        selectLocIndex = -1;
        go2Activity(ChooseLocationMapActivity.class);
        break;
      case R.id.continueAddTV:
        // The child count equals the list size, so the result is appended as a new end; the
        // current start and ends are handed to the map screen in the bundle.
        selectLocIndex = mGoodsYard2ContentLayout.getChildCount();

        Bundle bundle = new Bundle();
        bundle.putSerializable("startLocBean", startLocBean);
        bundle.putSerializable("endLocBeanList", new ArrayList<>(endLocBeanList));
        go2Activity(ChooseLocationMapActivity.class, bundle);
        break;
      case R.id.nextTV:
        submit();
        break;
    }
  }

  /**
   * Rebuilds every row from endLocBeanList. The layout is emptied first, so getChildCount() before
   * each addView equals i and each row's tag is its list position (rows 0, 1 and 2 are titled with
   * numbers 1, 2 and 3). Rebuilding after each delete keeps tags and positions aligned.
   */
  private void updateEndLocViews() {
    mGoodsYard2ContentLayout.removeAllViews();
    for (int i = 0; i < endLocBeanList.size(); i++) {
      final int index = mGoodsYard2ContentLayout.getChildCount();
      View v = LayoutInflater.from(this).inflate(R.layout.layout_release_goods_yard2_item, null, false);
      mGoodsYard2ContentLayout.addView(v);
      v.setTag(index);
      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectLocIndex = Integer.parseInt(v.getTag().toString());
          go2Activity(ChooseLocationMapActivity.class);
        }
      });
      TextView endLocTitleTV = v.findViewById(R.id.endLocTitleTV);
      endLocTitleTV.setText("终点范围" + (index + 1));
      ImageView endLocDeleteIV = v.findViewById(R.id.endLocDeleteIV);
      endLocDeleteIV.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The tag is read from the delete icon's parent, the row view, so the icon must sit
          // directly inside the row root.
          int index = Integer.parseInt(((View) v.getParent()).getTag().toString());
          if (endLocBeanList != null && endLocBeanList.size() > 0) {
            endLocBeanList.remove(index);
          }
          updateEndLocViews();
        }
      });
      TextView endLocAddressTV = v.findViewById(R.id.endLocAddressTV);
      endLocAddressTV.setText(endLocBeanList.get(i).getName());
    }
  }

  @Subscribe
  public void onEventMainThread(SelectLocEvent event) {
    if (selectLocIndex == -1) {
      startLocBean = new LocBean(event.getLatitude(), event.getLongitude(), event.getAddress(), event.getKmCount());
      mStartRangeView.setContent(event.getAddress());
    } else {
      LocBean endLocBean = new LocBean(event.getLatitude(), event.getLongitude(), event.getAddress(), event.getKmCount(), selectLocIndex);
      // The size check runs first, so get() is reached only for an index inside the list. An index
      // past the end appends and rebuilds all rows; an existing index is replaced in place and
      // only that row's address text is updated.
      if (selectLocIndex > endLocBeanList.size() - 1 || endLocBeanList.get(selectLocIndex) == null) {
        endLocBeanList.add(endLocBean);
        updateEndLocViews();
      } else {
        endLocBeanList.set(selectLocIndex, endLocBean);
        View view = mGoodsYard2ContentLayout.getChildAt(selectLocIndex);
        TextView endLocAddressTV = view.findViewById(R.id.endLocAddressTV);
        endLocAddressTV.setText(event.getAddress());
      }
    }
  }

  public void submit() {
    if (startLocBean == null) {
      showMessage("请先选择起点范围");
      return;
    }
    if (endLocBeanList == null || endLocBeanList.size() == 0) {
      showMessage("请先添加终点范围");
      return;
    }
    // Order is rewritten from list position on every submit, so after the middle one of three ends
    // is deleted, the remaining two go out as 0 and 1.
    for (int i = 0; i < endLocBeanList.size(); i++) {
      LocBean locBean = endLocBeanList.get(i);
      locBean.setLocationOrder(i);
    }

    Map<String, Object> map = new HashMap<>();
    map.put("origin", startLocBean);
    map.put("terminals", endLocBeanList);

    showLoading();
    addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
        .updateEndLoc(goodsYardBean.getSiteId(), RequestParamUtil.getRequestBody(map))
        .compose(RxHelper.handleResult())
        .subscribe(new MySuccessConsumer<Object>() {
          @Override
          public void accept(Object object) {
            hideLoading();
            showMessage("修改成功");
            EventBus.getDefault().post(new UpdateEndLocSuccessEvent());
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

}
