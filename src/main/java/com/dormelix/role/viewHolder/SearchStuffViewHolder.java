/*
 * Binds one staff row of a search list: it shows the user's name and phone and a check icon, picks
 * a background for the row's place in the list, and hides the divider under the last row. A row
 * click flips the row's checked flag in the shared list; in single-select mode it first clears
 * every other row. It then calls notifyDataSetChanged, so every visible row is bound again from
 * the list.
 */
package com.dormelix.role.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormelix.role.adapter.SearchStuffListAdapter;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.bean2.UserBean;
import com.zuoyuan.R;

import java.util.ArrayList;

public class SearchStuffViewHolder extends BaseRViewHolder {
    @BindView(R.id.stuffNameTV)
    TextView mStuffNameTV;
    @BindView(R.id.stuffPhoneTV)
    TextView mStuffPhoneTV;
    @BindView(R.id.checkIV)
    ImageView mCheckIV;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.layout)
    RelativeLayout mLayout;

    public SearchStuffViewHolder(View view) {
        super(view);

    }

    /**
     * Reads the row from the same list the adapter holds, so flag changes made in the click
     * handler are what the next bind shows.
     */
    public void buildUI(SearchStuffListAdapter adapter, ArrayList<UserBean> mDataList, int position) {
        UserBean mBean = mDataList.get(position);

        // The first row, the last row and a lone row each get their own drawable, and middle rows
        // get plain white. Example: with 3 rows, position 0 gets the top shape, 1 gets white and 2
        // gets the bottom shape. With 1 row, only the else branch applies.
        if (mDataList.size() > 1) {
            if (position == 0) {
                mLayout.setBackgroundResource(R.drawable.shape_white_c10_top);
            } else if (position == mDataList.size() - 1) {
                mLayout.setBackgroundResource(R.drawable.shape_white_c10_bottom);
            } else {
                mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            mLayout.setBackgroundResource(R.drawable.shape_white_c10);
        }

        if (position == mDataList.size() - 1) {
            // INVISIBLE rather than GONE, so the last row keeps the same height as the others.
            mLine.setVisibility(View.INVISIBLE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }

        mStuffNameTV.setText(mBean.getUsername());
        mStuffPhoneTV.setText(mBean.getPhone());

        // Captured at bind time. The click toggles from this value, which stays current because
        // every click rebinds all rows.
        boolean isChecked = mBean.isChecked();

        mCheckIV.setImageResource(isChecked ? R.mipmap.ic_select_blue_on : R.mipmap.ic_select_blue_off);

        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-select: unchecks all other rows, so at most one stays checked.
                // Multi-select leaves the other rows as they are.
                if (!adapter.isMultiSelect()) { //单选
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (i != position) {
                            UserBean bean = mDataList.get(i);
                            bean.setChecked(false);
                        }
                    }
                }
                //选中or取消
                UserBean bean = mDataList.get(position);
                bean.setChecked(!isChecked);
                adapter.notifyDataSetChanged();
            }
        });

    }
}
