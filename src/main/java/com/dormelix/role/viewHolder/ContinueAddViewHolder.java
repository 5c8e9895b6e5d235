/*
 * Binds a "continue adding" row; tapping it opens the car or staff search screen, preset for the
 * list's type. The type numbers match CarStuffViewHolder's delete types. The bundle carries siteId
 * for types 0 to 2 and projectId for types 3 and 4.
 */
package com.dormelix.role.viewHolder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dormelix.app.RoleEnum;
import com.dormelix.role.activity.SearchCarListActivity;
import com.dormelix.role.activity.SearchStuffListActivity;
import com.dormelix.utils.AppUtils;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.bean2.CarStuffBean;
import com.zuoyuan.R;

import java.util.ArrayList;

public class ContinueAddViewHolder extends BaseRViewHolder {

    /**
     * Public constant with the value 1, for callers; nothing in this class reads it.
     */
    public static final int TYPE_CONTINUE_ADD = 1;

    @BindView(R.id.continueAddTV)
    TextView    mContinueAddTV;

    public ContinueAddViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The click behavior depends only on type, siteId and projectId, which are captured as finals
     * for the listener.
     */
    public void buildUI(ArrayList<CarStuffBean> list, final int position, final int type, final int siteId, final int projectId){
        CarStuffBean bean = list.get(position);
        mContinueAddTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Each case puts a search-type code from RoleEnum and one id into the bundle. A
                // type outside 0 to 4 adds nothing and opens no screen.
                switch (type){
                    case 0 : // 继续搜索车辆
                        // Cars use the searchCarType key and SearchCarListActivity; every staff
                        // type uses searchStuffType and SearchStuffListActivity.
                        bundle.putString("searchCarType", RoleEnum.goodsOwner.code);
                        bundle.putInt("siteId", siteId);
                        // mContext must be an Activity; otherwise the cast throws
                        // ClassCastException on tap.
                        AppUtils.getInstance().go2Activity(((Activity) mContext), SearchCarListActivity.class, bundle);
                        break;

                    case 1 : // 继续搜索票员
                        bundle.putString("searchStuffType", RoleEnum.goodsOwner.code);
                        bundle.putInt("siteId", siteId);
                        AppUtils.getInstance().go2Activity(((Activity) mContext), SearchStuffListActivity.class, bundle);
                        break;

                    case 2 : // 继续搜索加油员
                        bundle.putString("searchStuffType", RoleEnum.oilBoy.code);
                        bundle.putInt("siteId", siteId);
                        AppUtils.getInstance().go2Activity(((Activity) mContext), SearchStuffListActivity.class, bundle);
                        break;

                    case 3 : // 继续搜索轮胎员
                        bundle.putString("searchStuffType", RoleEnum.tireBoy.code);
                        bundle.putInt("projectId", projectId);
                        AppUtils.getInstance().go2Activity(((Activity) mContext), SearchStuffListActivity.class, bundle);
                        break;

                    case 4 : // 继续搜索修理员
                        bundle.putString("searchStuffType", RoleEnum.fixBoy.code);
                        bundle.putInt("projectId", projectId);
                        AppUtils.getInstance().go2Activity(((Activity) mContext), SearchStuffListActivity.class, bundle);
                        break;
                }

            }
        });
    }
}
