/*
 * Binds one row of a car or staff list and lets the user remove that entry from its site or
 * project on the server. buildUI styles the row by its position, fills two text fields, and wires
 * the delete icon to a confirm dialog; the type passed in decides which server call runs after
 * confirmation. Every delete shows loading and posts a JSON body through the Retrofit Api. On
 * success it removes the row through the shared adapter and rebinds the list; on failure it shows
 * the error text. Each Rx subscription is handed to the BaseView so that its owner can dispose it.
 */
package com.dormelix.role.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.bean2.CarBean;
import com.zk.frame.bean2.CarStuffBean;
import com.zk.frame.bean2.StuffBean;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarStuffViewHolder extends BaseRViewHolder {

    @BindView(R.id.text1TV)
    TextView        mText1TV;
    @BindView(R.id.text2TV)
    TextView        mText2TV;
    @BindView(R.id.deleteIV)
    ImageView       mDeleteIV;          // 删除
    @BindView(R.id.line)
    View            mLine;
    @BindView(R.id.layout)
    RelativeLayout  mLayout;
    /**
     * The adapter, the row list and the view are held exactly as passed to the constructor;
     * entries are read from mDataList by position and removed through adapter.
     */
    private BaseListAdapter                 adapter;
    private ArrayList<CarStuffBean>         mDataList;
    private BaseView                        baseView;
    /**
     * siteId addresses delete types 0 to 2, and projectId addresses types 3 and 4.
     */
    private int                             siteId;
    private int                             projectId;

    public CarStuffViewHolder(View itemView, BaseListAdapter adapter, ArrayList<CarStuffBean> mDataList, BaseView baseView, int siteId, int projectId) {
        super(itemView);
        this.adapter = adapter;
        this.mDataList = mDataList;
        this.baseView = baseView;
        this.siteId = siteId;
        this.projectId = projectId;
    }

    /**
     * position indexes mDataList. type sets the second text's color and picks the delete call: 0
     * car, 1 ticket staff, 2 oil staff, 3 and 4 project staff.
     */
    public void buildUI(final int position, final int type){
        final CarStuffBean bean = mDataList.get(position);
        // Rounded corners follow the row's place in the list. With 3 entries, index 0 gets the
        // top-rounded shape, index 1 plain white, and index 2 the bottom-rounded shape, while a
        // single entry is rounded on all corners.
        if (mDataList.size() > 1){ // 多于一个数据
            if (position == 0) { // 第一个
                mLayout.setBackgroundResource(R.drawable.shape_white_c10_top);
            } else if (position == mDataList.size()-1) { // 最后一个
                mLayout.setBackgroundResource(R.drawable.shape_white_c10_bottom);
            } else { // 中间
                mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            mLayout.setBackgroundResource(R.drawable.shape_white_c10);
        }

        // The divider is hidden only at index size-2, for example index 3 of 5 entries; every
        // other row, including the last, shows it.
        if (position == mDataList.size() - 2){
            mLine.setVisibility(View.INVISIBLE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }

        // Kept as finals because the click listener below puts them into the confirmation text.
        final String  text1 = bean.getText1();
        final String  text2 = bean.getText2();
        mText1TV.setText(text1);
        mText2TV.setText(text2);

        // Type 0 (cars) greys the second text; all other types use black3.
        if (type == 0){
            mText2TV.setTextColor(mContext.getResources().getColor(R.color.gray8));
        } else {
            mText2TV.setTextColor(mContext.getResources().getColor(R.color.black3));
        }

        // The listener is replaced on each bind, so it carries this bind's position and type.
        mDeleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnsureDialog dialog = new EnsureDialog(mContext);
                // Nothing is deleted until the user confirms, and the prompt repeats both texts of
                // the row.
                dialog.initWith("确定删除？"+text1 +" "+ text2, new EnsureDialog.ButtonClickListener() {
                    @Override
                    public void onPositive(EnsureDialog dialog) {
                        // A type outside 0 to 4 matches no case, so confirming then does nothing.
                        switch (type){
                            case 0 :
                                deleteGoodsYardCar(position);
                                break;

                            case 1 :
                                deleteGoodsYardTicket(position);
                                break;

                            case 2 :
                                deleteGoodsYardOilBoy(position);
                                break;

                            case 3 :
                                deleteProjectBoy(position);
                                break;

                            // Types 3 and 4 share one endpoint, addressed by projectId.
                            case 4 :
                                deleteProjectBoy(position);
                                break;
                        }

                    }

                    @Override
                    public void onNegative(EnsureDialog dialog) {

                    }
                });
                dialog.show();

            }
        });
    }

    // 解绑车辆
    private void deleteGoodsYardCar(final int position){
        // The body holds a one-entry list of objects: bindTrucks maps to [{truckId: ...}].
        List<JsonObject>           carList      = new ArrayList<>();
        JsonObject             carObj       = new JsonObject();
        // Type 0 requires entries to be CarBean; otherwise this cast throws ClassCastException.
        carObj.addProperty("truckId", ((CarBean)mDataList.get(position)).getTruckId());
        carList.add(carObj);
        Map<String,Object> map = new HashMap<>();
        map.put("bindTrucks", carList);

        // Loading is shown before the request and hidden in both the success and the error
        // consumer, so it clears whichever way the request completes.
        baseView.showLoading();
        Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                .deleteGoodsYardCar(siteId, RequestParamUtil.getRequestBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        baseView.hideLoading();
                        baseView.showMessage("已删除");
                        // Removes by the position captured at bind time; notifyDataSetChanged then
                        // rebinds every row so that each holder picks up its shifted position.
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        baseView.hideLoading();
                        baseView.showMessage(error);
                    }
                });
        // Handed to the view so that its owner can dispose the pending request.
        baseView.addDisposable(disposable);
    }

    // 解绑票员
    private void deleteGoodsYardTicket(final int position){
        // Ticket staff are removed by userId, sent as a one-element list under operatorUserIds.
        int userId = ((StuffBean)mDataList.get(position)).getUserId();
        List<Integer>           idList  = new ArrayList<>();
        idList.add(userId);
        Map<String,Object> map = new HashMap<>();
        map.put("operatorUserIds", idList);

        baseView.showLoading();
        Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                .deleteGoodsYardTicket(siteId, RequestParamUtil.getRequestBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        baseView.hideLoading();
                        baseView.showMessage("已删除");
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        baseView.hideLoading();
                        baseView.showMessage(error);
                    }
                });
        baseView.addDisposable(disposable);

    }

    // 解绑加油员
    private void deleteGoodsYardOilBoy(final int position){
        // Same shape as the ticket case, but the list goes under oilerUserIds and to a different
        // endpoint.
        int userId = ((StuffBean)mDataList.get(position)).getUserId();
        List<Integer>           idList  = new ArrayList<>();
        idList.add(userId);
        Map<String,Object> map = new HashMap<>();
        map.put("oilerUserIds", idList);

        baseView.showLoading();
        Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                .deleteGoodsYardOilBoy(siteId, RequestParamUtil.getRequestBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        baseView.hideLoading();
                        baseView.showMessage("已删除");
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        baseView.hideLoading();
                        baseView.showMessage(error);
                    }
                });
        baseView.addDisposable(disposable);

    }

    // 解绑项目人员
    private void deleteProjectBoy(final int position){
        // This call sends the entry's getId() value in operatorUserIds and addresses the project
        // by projectId instead of siteId.
        int id = ((StuffBean)mDataList.get(position)).getId();
        List<Integer>           idList  = new ArrayList<>();
        idList.add(id);
        Map<String,Object> map = new HashMap<>();
        map.put("operatorUserIds", idList);

        baseView.showLoading();
        Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                .deleteProjectBoys(projectId, RequestParamUtil.getRequestBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        baseView.hideLoading();
                        baseView.showMessage("已删除");
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        baseView.hideLoading();
                        baseView.showMessage(error);
                    }
                });
        baseView.addDisposable(disposable);

    }

}
