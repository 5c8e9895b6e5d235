// Stand-in for the LRecyclerView library's LRecyclerViewAdapter (com.github.jdsjlzx): wraps the list's own
// adapter and puts the refresh header row and the added header views before its rows, and the footer after them.
package com.github.jdsjlzx.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // view types of the extra rows; far away from the small numbers the wrapped adapters use
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_FIRST = Integer.MIN_VALUE + 2;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private View refreshHeader;
    private View footerView;

    @SuppressWarnings("rawtypes")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // changes of the wrapped rows are passed on, moved down by the rows in front of them
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getFrontCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getFrontCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getFrontCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getFrontCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + getFrontCount() + i, toPosition + getFrontCount() + i);
                }
            }
        });
    }

    /** Called by LRecyclerView.setAdapter: the pull-to-refresh row, always the first row. */
    void setRefreshHeader(View refreshHeader) {
        this.refreshHeader = refreshHeader;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyItemInserted(getFrontCount() - 1);
    }

    /** The first header view added, or null. */
    public View getHeaderView() {
        return headerViews.isEmpty() ? null : headerViews.get(0);
    }

    /** The footer row used by RecyclerViewStateUtils, or null when none was added yet. */
    public View getFooterView() {
        return footerView;
    }

    public void addFooterView(View view) {
        footerView = view;
        notifyItemInserted(getItemCount() - 1);
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    private int getRefreshHeaderCount() {
        return refreshHeader == null ? 0 : 1;
    }

    /** Rows in front of the wrapped adapter's rows. */
    private int getFrontCount() {
        return getRefreshHeaderCount() + headerViews.size();
    }

    @Override
    public int getItemCount() {
        return getFrontCount() + innerAdapter.getItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getRefreshHeaderCount()) {
            return TYPE_REFRESH_HEADER;
        }
        if (position < getFrontCount()) {
            return TYPE_HEADER_FIRST + position - getRefreshHeaderCount();
        }
        int innerPosition = position - getFrontCount();
        if (innerPosition < innerAdapter.getItemCount()) {
            return innerAdapter.getItemViewType(innerPosition);
        }
        return TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new FixedViewHolder(refreshHeader);
        }
        if (viewType == TYPE_FOOTER) {
            return new FixedViewHolder(footerView);
        }
        int headerIndex = viewType - TYPE_HEADER_FIRST;
        if (headerIndex >= 0 && headerIndex < headerViews.size()) {
            return new FixedViewHolder(headerViews.get(headerIndex));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int innerPosition = position - getFrontCount();
        if (innerPosition >= 0 && innerPosition < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, innerPosition, payloads);
        }
    }

    /** Holder of a row whose view is given, not inflated: the header views and the footer. */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View view) {
            super(view);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
