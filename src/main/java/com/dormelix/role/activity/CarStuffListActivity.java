package com.dormelix.role.activity;

import com.dormelix.app.RoleEnum;
import com.dormelix.role.adapter.CarStuffListAdapter;
import com.zk.frame.base.list.BaseListActivity;
import com.zk.frame.event.SelectCarEvent;
import com.zk.frame.event.SelectUserEvent;
import com.zuoyuan.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * The trucks or staff bound to a goods yard ("siteId") or a project ("projectId"). "type" picks
 * the list: 0 yard trucks, 1 ticket staff, 2 oil staff, 3 tyre workers, 4 repair workers. The
 * adapter loads the whole list at once and ends it with a "继续添加" row.
 */
public class CarStuffListActivity extends BaseListActivity {

    private int type;
    private int siteId;
    private int projectId;

    @Override
    protected void initTitle() {
        type = getIntent().getIntExtra("type", 0);
        siteId = getIntent().getIntExtra("siteId", 0);
        projectId = getIntent().getIntExtra("projectId", 0);
        switch (type) {
            case 0:
                setTitle("货场车辆");
                break;
            case 1:
                setTitle(RoleEnum.ticket.name);
                break;
            case 2:
                setTitle(RoleEnum.oilBoy.name);
                break;
            case 3:
                setTitle(RoleEnum.tireBoy.name);
                break;
            case 4:
                setTitle(RoleEnum.fixBoy.name);
                break;
        }
    }

    @Override
    public void initAdapter() {
        adapter = new CarStuffListAdapter(this, mLRecyclerView, siteId, projectId);
        // The oil company passes type 2 with a project: a project's staff are listed, removed and
        // added the way types 3 and 4 do it.
        ((CarStuffListAdapter) adapter).setType(type == 2 && projectId != 0 ? 3 : type);
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_role_list;
    }

    // staff added in SearchStuffListActivity
    @Subscribe
    public void onEventMainThread(SelectUserEvent event) {
        startRefresh();
    }

    // trucks added in SearchCarListActivity
    @Subscribe
    public void onEventMainThread(SelectCarEvent event) {
        startRefresh();
    }
}
