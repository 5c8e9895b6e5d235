/*
 * List screen whose adapter lets the user pick trucks; pressing next sends the chosen truck ids to
 * the server as a recruitment post. BaseListActivity supplies mLRecyclerView and the adapter field
 * that initAdapter fills. next() casts that adapter back to ReleaseRecruitListAdapter, so
 * initAdapter must keep setting that type or the cast fails.
 */
package com.dormelix.role.activity;

import android.view.View;

import butterknife.OnClick;

import com.dormelix.role.adapter.ReleaseRecruitListAdapter;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.list.BaseListActivity;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseRecruitListActivity extends BaseListActivity {
    @Override
    protected void initTitle() {
        setTitle("发布招聘信息");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_release_recruit;
    }

    @Override
    public void initAdapter() {
        adapter = new ReleaseRecruitListAdapter(this, mLRecyclerView);
    }

    @OnClick(R.id.nextTV)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nextTV:
                next();
                break;
        }
    }

    private void next() {
        // With no trucks selected it shows a prompt and stops, and no request is made.
        List<Integer> truckIdList = ((ReleaseRecruitListAdapter) adapter).getSelectTruckID();
        if (truckIdList.size() == 0) {
            showMessage("请先选择车辆!");
            return;
        }
        // The body has a single key, truckIds, mapped to the whole list; two chosen trucks with
        // ids 3 and 7 give truckIds -> [3, 7].
        Map<String, List<Integer>> params = new HashMap<>();
        params.put("truckIds", truckIdList);
        showLoading();
        Api api = ApiClient.getInstance().getRetrofit().create(Api.class);
        addDisposable(api.releaseRecruit(RequestParamUtil.getRequestBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object bean) {
                        // On success the loading indicator closes and the screen finishes; on
                        // error it stays open and shows the message.
                        hideLoading();
                        showMessage("发布招聘成功!");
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
