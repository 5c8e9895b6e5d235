/*
 * RecyclerView adapter that shows ProjectItemBean rows, each with a name and a check icon, and
 * lets the user toggle selection by tapping a row. initData swaps in the data and redraws. Each
 * tap flips the bean's checked flag and redraws every row. getSelectData collects the checked
 * beans.
 */
package com.dormelix.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.bean2.ProjectItemBean;
import com.zuoyuan.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<BaseRViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until initData is called.
     */
    private List<ProjectItemBean> list = new ArrayList<>();

    public Context mContext;

    public ProjectListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        // Only view type 0 is handled. With RecyclerView's default getItemViewType every position
        // is type 0, so each row gets an item_project ViewHolder.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.layout)
        View mLayout;
        @BindView(R.id.projectNameTV)
        TextView mProjectNameTV;
        @BindView(R.id.checkIV)
        ImageView mCheckIV;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void buildUI(final int position) {
            ProjectItemBean bean = list.get(position);
            // The checked state is read once per bind. The click listener below relies on the full
            // redraw after each tap to refresh this captured value.
            final boolean isChecked = bean.isChecked();

            mProjectNameTV.setText(bean.getItemName());
            mProjectNameTV.setTextColor(mContext.getResources().getColor(isChecked ? R.color.mainBlue : R.color.gray9));

            mCheckIV.setImageResource(isChecked ? R.mipmap.ic_select_blue_on : R.mipmap.ic_select_blue_off);

            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: a row bound as unchecked sets its bean to checked.
                    // notifyDataSetChanged then rebinds the row with the mainBlue text and the on
                    // icon.
                    list.get(position).setChecked(!isChecked);
                    notifyDataSetChanged();
                }
            });

        }

    }

    /**
     * Keeps the caller's list itself, not a copy, so toggles change the caller's beans.
     */
    public void initData(List<ProjectItemBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the checked beans in display order. The list is empty when none are
     * checked.
     */
    public List<ProjectItemBean> getSelectData() {
        List<ProjectItemBean> resultList = new ArrayList<>();
        for(ProjectItemBean bean: list) {
            if (bean.isChecked()) resultList.add(bean);
        }
        return resultList;
    }
}
