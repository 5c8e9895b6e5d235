/*
 * Paged list adapter that loads JsonArray pages through the Retrofit Api and keeps the items in
 * mDataList. requestFirstPage resets paging and requestNextPage asks for more; both reach
 * initData, which subscribes to the subclass's getRequestObservable. On success, stopRefresh ends
 * the refresh and updateUI parses, appends and advances page. A NullLayout beside the list shows
 * empty and error states, and the host Activity, which must implement BaseView, holds the
 * request's Disposable.
 */
package com.zk.frame.base.list;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.google.gson.JsonArray;
import com.zk.frame.R;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean.BaseEntity;
import com.zk.frame.utils.NetUtils;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zk.frame.views.NullLayout;
import com.zk.toast.ToastMaster;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T extends BaseEntity> extends RecyclerView.Adapter<BaseRViewHolder> {

    public Activity activity;
    public Context mContext;

    public BaseView baseView;

    public LRecyclerView mLRecyclerView;
    public NullLayout mNullLayout;
    public ArrayList<T> mDataList = new ArrayList<>();
    public Handler handler = new Handler();

    /**
     * page counts the responses applied so far: at 0 the next response replaces the list, and
     * updateUI increments it after each one. count is the page size, and a page shorter than it
     * ends paging.
     */
    public int page = 0;
    public int count = 10;
    /**
     * Set while a request is in flight, so overlapping initData calls are dropped.
     */
    public boolean isRequestIng;
    public NoDataListener noDataListener;
    StartRequestFirstPageListener startRequestFirstPageListener;



    public BaseListAdapter(Context context, final LRecyclerView lRecyclerView) {
        mContext = context;
        // The context must be an Activity that implements BaseView, or these casts throw
        // ClassCastException.
        activity = (Activity) context;
        baseView = (BaseView)activity;
        mLRecyclerView = lRecyclerView;
        ViewGroup parentLayout = (ViewGroup) lRecyclerView.getParent();
        // findViewById on the parent searches the recycler view's siblings and their children.
        // Without a NullLayout there, empty states are skipped and errors only toast.
        View nullLayoutView = parentLayout.findViewById(R.id.nullLayout);
        if (nullLayoutView != null) {
            if (nullLayoutView instanceof NullLayout) {
                mNullLayout = (NullLayout) nullLayoutView;
            }
        }
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // Each entity's ITEM_TYPE becomes the viewType that onCreateViewHolder receives.
        return mDataList.get(position).getITEM_TYPE();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        int lastIndex = mDataList.size();
        // Example: with 10 items and 10 new ones, an insert of 10 items at position 10 is
        // reported. An empty collection makes addAll return false, and nothing is reported.
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void remove(int p) {
        // Only an empty list is guarded; p must still be a valid index, or remove throws
        // IndexOutOfBoundsException.
        if (mDataList.size() > 0) {
            mDataList.remove(p);
            notifyItemRemoved(p);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }


    public void initData() {
        if (isRequestIng) {
            return;
        }
        isRequestIng = true;
        MySuccessConsumer<JsonArray> mySuccessConsumer = new MySuccessConsumer<JsonArray>() {

            @Override
            public void accept(JsonArray data) throws Exception {
                // Order matters: on the first page stopRefresh clears the list before updateUI
                // appends the parsed items, and isRequestIng is cleared only after the UI is
                // updated.
                stopRefresh(data);
                updateUI(getParseData(data));
                isRequestIng = false;
            }
        };
        MyErrorConsumer myErrorConsumer = new MyErrorConsumer<Throwable>() {
            @Override
            public void _onError(String message) {
                stopRefreshException();
                isRequestIng = false;
                // On a first-page error, updateUI still runs with parsed null data, so page advances
                // and the empty state can show.
                if (page == 0) {
                    updateUI(getParseData(null));
                }
            }

        };
        Api api = ApiClient.getInstance().getRetrofit().create(Api.class);
        Observable<BaseBean<JsonArray>> observable = getRequestObservable(api);
        // handleResult turns each BaseBean<JsonArray> into its JsonArray before the success
        // consumer receives it.
        Disposable disposable = observable.compose(RxHelper.<JsonArray>handleResult())
                .subscribe(mySuccessConsumer, myErrorConsumer);

        // The host keeps the Disposable, so the request is cancelled together with the host.
        baseView.addDisposable(disposable);
    }

    public void requestFailShowNullLayout(String mMsg) {
        // Only a first-page failure can switch to the placeholder; a failed later page only toasts
        // and keeps the items already shown.
        if (page == 0) {
            if (mNullLayout != null) {
                if (mContext.getResources().getString(R.string.noInternet).equals(mMsg) || mContext.getResources().getString(R.string.serverLoadException).equals(mMsg)) {
                    mNullLayout.setNullTV(mMsg);
                    mNullLayout.setNullLayoutType(2);
                    mNullLayout.setReloadListener(new NullLayout.ReloadListener() {
                        @Override
                        public void reload() {
                            mLRecyclerView.setVisibility(View.VISIBLE);
                            LRecyclerViewAdapter rAdapter = (LRecyclerViewAdapter) mLRecyclerView.getAdapter();
                            View v = rAdapter.getHeaderView();
                            if (v != null) {
                                // The header is hidden while retrying (stopRefresh shows it
                                // again), and the list is reshown before the refresh starts.
                                v.setVisibility(View.INVISIBLE);
                            }
                            mLRecyclerView.startRefresh();
                        }
                    });
                    // The list is hidden so the placeholder shows; reload makes the list visible
                    // again and restarts the refresh.
                    mLRecyclerView.setVisibility(View.INVISIBLE);
                } else {
                    ToastMaster.showUniversalToast(mContext, mMsg, new int[]{3});
                }

            } else {
                ToastMaster.showUniversalToast(mContext, mMsg, new int[]{3});
            }

        } else {
            ToastMaster.showUniversalToast(mContext, mMsg, new int[]{3});
        }

    }

    public abstract List<T> getParseData(JsonArray data);

    public abstract Observable<BaseBean<JsonArray>> getRequestObservable(Api api);

    public void requestSuccess(List<T> dataList) {

    }

    public void requestFirstPage() {
        if (startRequestFirstPageListener != null) {
            startRequestFirstPageListener.start();
        }
        // Paging state is reset before the request: more data is allowed, the footer goes back to
        // Normal, and page 0 makes the response replace the list.
        mLRecyclerView.setHasMoreData(true);
        RecyclerViewStateUtils.setFooterViewState(mLRecyclerView, LoadingFooter.State.Normal);
        page = 0;
        initData();
    }

    public void requestNextPage() {
        // A footer already in Loading means a next-page request is running, so this call is
        // dropped.
        if (RecyclerViewStateUtils.getFooterViewState(mLRecyclerView) == LoadingFooter.State.Loading) {
            Utils.s("the state is Loading, just wait..");
            return;
        }

        // updateUI sets has-more to false when a page comes back short. After that, load more only
        // shows the TheEnd footer until requestFirstPage resets it.
        if (mLRecyclerView.isHasMoreData()) {
            RecyclerViewStateUtils.setFooterViewState(activity, mLRecyclerView,
                    count, LoadingFooter.State.Loading, null);
            initData();
        } else {
            RecyclerViewStateUtils.setFooterViewState(activity, mLRecyclerView,
                    count, LoadingFooter.State.TheEnd, null);
        }

    }

    public void stopRefresh(JsonArray data) {

        // Only a first-page response ends the pull-refresh animation and clears the old items;
        // later pages just reset the footer.
        if (page == 0) {
            setCompleteText("刷新完成");
            mLRecyclerView.refreshComplete();
            clear();
            // A header hidden by the error placeholder's reload is shown again.
            View header = ((LRecyclerViewAdapter) mLRecyclerView.getAdapter()).getHeaderView();
            if (header != null) {
                header.setVisibility(View.VISIBLE);
            }
        }
        RecyclerViewStateUtils.setFooterViewState(mLRecyclerView, LoadingFooter.State.Normal);
    }

    public void stopRefreshException() {
        if (page == 0) {

            // A first-page failure also clears the old items, and the completion text reports a
            // network problem only when NetUtils says the network is down.
            if (!NetUtils.isNetOK()) {
                setCompleteText("刷新失败，请检查网络！");
            } else {
                setCompleteText("刷新完成");
            }
            mLRecyclerView.refreshComplete();
            clear();
        }

        RecyclerViewStateUtils.setFooterViewState(mLRecyclerView, LoadingFooter.State.Normal);
    }

    public void setCompleteText(String str) {
        mLRecyclerView.setCompleteText(str);
    }

    public void updateUI(List<T> list) {

        if (page == 0) {
            // A first page with no items sets NullLayout type 1 and reports noData(true) without
            // calling requestSuccess. Any later page, even an empty one, reports data and calls
            // requestSuccess.
            if (list == null || list.size() == 0) {
                if (mNullLayout != null) {
                    mNullLayout.setNullLayoutType(1);
                }
                if (noDataListener != null) {
                    noDataListener.noData(true);
                }
            } else {
                if (mNullLayout != null) {
                    mNullLayout.setNullLayoutType(3);
                }
                if (noDataListener != null) {
                    noDataListener.noData(false);
                }
                requestSuccess(list);
            }

        } else {
            if (mNullLayout != null) {
                mNullLayout.setNullLayoutType(3);
            }
            if (noDataListener != null) {
                noDataListener.noData(false);
            }
            requestSuccess(list);
        }
        if (list != null && list.size() > 0) {
            addAll(list);
        }
        // Example with count 10: a first page of 10 items keeps paging on and sets page to 1. A
        // second page of 4 is short, so has-more becomes false. A null list also ends paging.
        if (list == null || list.size() < count) {
            mLRecyclerView.setHasMoreData(false);
        }
        // page advances for every response, including an empty first page.
        page++;
        notifyDataSetChanged();
    }

    public void setStartRequestFirstPageListener(StartRequestFirstPageListener startRequestFirstPageListener) {
        this.startRequestFirstPageListener = startRequestFirstPageListener;
    }

    public void setNoDataListener(NoDataListener noDataListener) {
        this.noDataListener = noDataListener;
    }

    //adapter点击回调
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Object o, int position);
    }

    public interface NoDataListener {
        void noData(boolean noData);
    }

    public interface StartRequestFirstPageListener {
        void start();
    }

    public RequestSuccessListener requestSuccessListener;

    public void setRequestSuccessListener(RequestSuccessListener requestSuccessListener) {
        this.requestSuccessListener = requestSuccessListener;
    }

    public interface RequestSuccessListener {
        void success(Object o);
    }
}
