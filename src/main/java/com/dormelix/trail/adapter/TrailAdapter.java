/*
 * Shows one day's trips for a vehicle in a RecyclerView: a summary row with the plate number,
 * total distance, total duration and trip count, then one row per trip with times, addresses,
 * distance and duration. initData rebuilds the backing list, stamping the summary row with type 1
 * and each trip with type 2, and getItemViewType reads that type back so onCreateViewHolder
 * inflates the matching holder. Each holder's buildUI reads its bean from the shared list by
 * position. Tapping a trip row's detail link opens TrailMapActivity with that trip's bean.
 */
package com.dormelix.trail.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormelix.trail.activity.TrailMapActivity;
import com.dormelix.utils.AppUtils;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.bean2.TrailBean;
import com.zk.frame.bean2.TrailOneDayBean;
import com.zk.frame.utils.calendar.JCalendar;
import com.zuoyuan.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TrailAdapter extends RecyclerView.Adapter<BaseRViewHolder> {

    public Context mContext;
    /**
     * Empty until initData runs; after it, index 0 is always the summary row and every later index
     * a trip.
     */
    private List<TrailBean> list = new ArrayList<>();
    private String plateNo;
    public TrailAdapter(Context context, String plateNo) {
        this.mContext = context;
        this.plateNo=plateNo;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        BaseRViewHolder viewHolder = null;
        // viewType is the ITEM_TYPE read back by getItemViewType, which initData sets only to 1 or
        // 2.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_trail_head, parent, false);
                viewHolder = new ViewHolderHead(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_traii, parent, false);
                viewHolder = new ViewHolderTrail(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                // Both branches delegate alike; each holder class supplies its own buildUI.
                holder.buildUI(position);
                break;
            case 2:
                holder.buildUI(position);
                break;

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getITEM_TYPE();
    }


    class ViewHolderTrail extends BaseRViewHolder {

        @BindView(R.id.line1)
        View mLine1;
        @BindView(R.id.line2)
        View mLine2;
        @BindView(R.id.startTimeTV)
        TextView mStartTimeTV;
        @BindView(R.id.endTimeTV)
        TextView mEndTimeTV;
        @BindView(R.id.startAddressTV)
        TextView mStartAddressTV;
        @BindView(R.id.endAddressTV)
        TextView mEndAddressTV;
        @BindView(R.id.layout1)
        LinearLayout mLayout1;
        @BindView(R.id.mileTV)
        TextView mMileTV;
        @BindView(R.id.useHourTV)
        TextView mUseHourTV;
        @BindView(R.id.useHourTV2)
        TextView mUseHourTV2;
        @BindView(R.id.useMinuteTV)
        TextView mUseMinuteTV;
        @BindView(R.id.useMinuteTV2)
        TextView mUseMinuteTV2;
        @BindView(R.id.seeDetailTV)
        TextView mSeeDetailTV;
        @BindView(R.id.layout)
        RelativeLayout mLayout;

        public ViewHolderTrail(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(int position) {
            final TrailBean bean = list.get(position);
            // Position 0 is the summary row, so position 1 is the first trip and hides its upper
            // connector.
            if (position == 1) {
                mLine1.setVisibility(View.INVISIBLE);
            } else
                mLine1.setVisibility(View.VISIBLE);
            // The last trip hides its lower connector unless it is also the first: with two rows,
            // position 1 keeps line2 visible; with four rows, position 3 hides it.
            if (position != 1 && position == list.size() - 1) {
                mLine2.setVisibility(View.INVISIBLE);
            } else
                mLine2.setVisibility(View.VISIBLE);
            try {
                // Parses the full timestamp and keeps only hour and minute, so a value ending
                // 08:05:30 shows 08:05; on a parse failure the trace is printed and the view keeps
                // its previous text.
                mStartTimeTV.setText(JCalendar.parseString(bean.getFrom(),"yyyy-MM-dd HH:mm:ss").toDateString("HH:mm"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                mEndTimeTV.setText(JCalendar.parseString(bean.getTo(),"yyyy-MM-dd HH:mm:ss").toDateString("HH:mm"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mStartAddressTV.setText(bean.getOriginLocation());
            mEndAddressTV.setText(bean.getTerminalLocation());
            float distance = bean.getDistance();
            mMileTV.setText(String.valueOf(distance));
            int time = bean.getTime();
            // time is in seconds: 3725 gives hour 1 and min (3725 - 3600) / 60 = 2, and the
            // remaining 5 seconds are dropped.
            int hour = time / 3600;
            if (hour > 0) {
                mUseHourTV.setText(String.valueOf(hour));
                mUseHourTV.setVisibility(View.VISIBLE);
                mUseHourTV2.setVisibility(View.VISIBLE);
            } else {
                mUseHourTV.setVisibility(View.GONE);
                mUseHourTV2.setVisibility(View.GONE);
            }
            int min = (time - hour * 3600) / 60;
            if (min > 0) {
                mUseMinuteTV.setText(String.valueOf(min));
                mUseMinuteTV.setVisibility(View.VISIBLE);
                mUseMinuteTV2.setVisibility(View.VISIBLE);
            } else {
                mUseMinuteTV.setVisibility(View.GONE);
                mUseMinuteTV2.setVisibility(View.GONE);
            }
            // Runs after the minute branch to override its GONE, so a trip under a minute, such as
            // 45 seconds, shows 0 minutes instead of no duration.
            if (hour == 0 && min == 0) {
                mUseMinuteTV.setText("0");
                mUseMinuteTV.setVisibility(View.VISIBLE);
                mUseMinuteTV2.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on each bind so it captures this row's bean even when the
            // holder is recycled.
            mSeeDetailTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle;
                    bundle = new Bundle();
                    bundle.putSerializable("TrailBean", bean);
                    // The cast requires the adapter to have been built with an Activity context;
                    // the bean travels as a Serializable under the key TrailBean.
                    AppUtils.getInstance().go2Activity((Activity)mContext,TrailMapActivity.class,bundle);
                }
            });
        }
    }

    class ViewHolderHead extends BaseRViewHolder {

        @BindView(R.id.carNoTV)
        TextView mCarNoTV;
        @BindView(R.id.mileTV)
        TextView mMileTV;
        @BindView(R.id.useHourTV)
        TextView mUseHourTV;
        @BindView(R.id.useHourTV2)
        TextView mUseHourTV2;
        @BindView(R.id.useMinuteTV)
        TextView mUseMinuteTV;
        @BindView(R.id.useMinuteTV2)
        TextView mUseMinuteTV2;
        @BindView(R.id.listTitleTV)
        TextView mListTitleTV;
        @BindView(R.id.layout)
        LinearLayout mLayout;

        public ViewHolderHead(View itemView) {
            super(itemView);
        }

        @Override
        public void buildUI(int position) {
            TrailBean bean = list.get(position);
            mCarNoTV.setText(plateNo);
            // Uses the day totals that initData copied onto the summary bean; the hour and minute
            // logic matches the trip rows.
            float distance = bean.getTotalDistance();
            mMileTV.setText(String.valueOf(distance));
            int time = bean.getTotalTime();
            int hour = time / 3600;
            if (hour > 0) {
                mUseHourTV.setText(String.valueOf(hour));
                mUseHourTV.setVisibility(View.VISIBLE);
                mUseHourTV2.setVisibility(View.VISIBLE);
            } else {
                mUseHourTV.setVisibility(View.GONE);
                mUseHourTV2.setVisibility(View.GONE);
            }
            int min = (time - hour * 3600) / 60;
            if (min > 0) {
                mUseMinuteTV.setText(String.valueOf(min));
                mUseMinuteTV.setVisibility(View.VISIBLE);
                mUseMinuteTV2.setVisibility(View.VISIBLE);
            } else {
                mUseMinuteTV.setVisibility(View.GONE);
                mUseMinuteTV2.setVisibility(View.GONE);
            }
            if (hour == 0 && min == 0) {
                mUseMinuteTV.setText("0");
                mUseMinuteTV.setVisibility(View.VISIBLE);
                mUseMinuteTV2.setVisibility(View.VISIBLE);
            }
            // Subtracting 1 leaves out the summary row, so three trips give a list of 4 and the
            // title reads 3.
            mListTitleTV.setText("共有"+(list.size()-1)+"段行程");
        }
    }

    public void initData(TrailOneDayBean bean) {
        // A null argument is treated as an empty day, so the list still gets its summary row and
        // the adapter is never empty after initData.
        if(bean==null){
            bean=new TrailOneDayBean();
        }

        list.clear();
        // first row is the day summary, followed by one row per trip
        TrailBean head = new TrailBean();
        head.setITEM_TYPE(1);
        head.setTotalDistance(bean.getDistance());
        head.setTotalTime(bean.getTime());
        list.add(head);
        // A null or empty trip list leaves only the summary row, whose title then counts 0 trips;
        // the trip beans themselves are added, not copied, and get their type set in place.
        final List<TrailBean> trailBeanList = bean.getTrailValues();
        if (trailBeanList != null && trailBeanList.size() > 0) {
            for (TrailBean trailBean : trailBeanList) {
                trailBean.setITEM_TYPE(2);
                list.add(trailBean);
            }
        }
        // Refreshes every row, since the list was replaced wholesale.
        notifyDataSetChanged();
    }
}
