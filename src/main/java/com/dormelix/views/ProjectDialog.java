/*
 * A full-width dialog that loads a list of project items from the server and lets the user pick
 * some of them. onCreate sets the content, binds the views, attaches a ProjectListAdapter to the
 * RecyclerView and starts the request. The success callback parses the JSON array into items and
 * hands them to the adapter. Confirming passes the adapter's selection to the SelectListener and
 * closes the dialog, while cancel and the backdrop view just close it. setType must be called
 * before the first show, because the request reads type only in onCreate.
 */
package com.dormelix.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.bean2.ProjectItemBean;
import com.zk.frame.utils.DensityUtil;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zk.toast.ToastMaster;
import com.zuoyuan.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProjectDialog extends Dialog {


    private Context mContext;
    /**
     * Holds the running request so it can be disposed when a button closes the dialog.
     */
    private Disposable disposable;
    /**
     * 1:轮胎保养、2:车辆维修
     */
    private int type = 1;

    private ProjectListAdapter adapter;
    private Handler handler = new Handler();
    private SelectListener selectListener;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public ProjectDialog(Context context) {
        super(context, R.style.ChoosePhotoDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_project);
        // Must follow setContentView. The window then spans the screen width and wraps its
        // content's height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this);

        initView();

        initData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);

        adapter = new ProjectListAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Type 1 requests the "tyre" list; any other value requests the "garage" list.
        disposable = ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .getProjectItemList(type == 1 ? "tyre" : "garage")
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<JsonArray>() {
                               @Override
                               public void accept(JsonArray jsonArray) throws Exception {
                                   List<ProjectItemBean> items = ParseUtils.parseList(jsonArray, ProjectItemBean.class);
                                   // More than six items caps the list at 270dp, so it scrolls
                                   // instead of growing the dialog; six or fewer keep the layout's
                                   // own height. The cast requires the RecyclerView's parent to be
                                   // a LinearLayout.
                                   if (items.size() > 6){
                                       LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
                                       layoutParams.height = DensityUtil.Dp2Px(mContext, 270.0F);
                                       mRecyclerView.setLayoutParams(layoutParams);
                                   }

                                   adapter.initData(items);
                               }
                           }
                        , new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String message) {

                            }
                        });
    }

    /**
     * All three ids share this handler, and every branch that does not return early ends with the
     * request being disposed. A confirm tap with nothing selected shows a toast and returns first,
     * so the dialog stays open and the request keeps running.
     */
    @OnClick({R.id.nullView, R.id.cancelTV, R.id.ensureTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nullView:
                dismiss();
                break;
            case R.id.cancelTV:
                dismiss();
                break;
            case R.id.ensureTV:
                List<ProjectItemBean> selectData = adapter.getSelectData();
                if (selectData.size() == 0){
                    ToastMaster.showShortToast(mContext, "请先选择项目");
                    return;
                }
                // A null listener is allowed; the dialog still closes.
                if (selectListener != null){
                    selectListener.onSelect(selectData);
                }
                dismiss();
                break;
        }

        try {
            if (disposable != null){
                disposable.dispose();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Receives the adapter's selection, which is never empty here because onViewClicked returns
     * first when it is.
     */
    public interface SelectListener {
        void onSelect(List<ProjectItemBean> items);
    }
}
