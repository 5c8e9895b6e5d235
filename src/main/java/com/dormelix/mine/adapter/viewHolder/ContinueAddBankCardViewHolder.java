/*
 * A list row whose text opens the add-bank-card screen when tapped. TYPE_CONTINUE_ADD is the
 * view-type value for this row. buildUI must run after binding has set mContinueAddTV.
 */
package com.dormelix.mine.adapter.viewHolder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dormelix.mine.activity.AddBankCardActivity;
import com.dormelix.utils.AppUtils;
import com.zk.frame.base.BaseRViewHolder;
import com.zuoyuan.R;

public class ContinueAddBankCardViewHolder extends BaseRViewHolder {

    public static final int TYPE_CONTINUE_ADD = 1;
    @BindView(R.id.continueAddTV)
    TextView mContinueAddTV;

    public ContinueAddBankCardViewHolder(View itemView) {
        super(itemView);
    }

    public void buildUI() {
        mContinueAddTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the holder's context to be an Activity; any other context
                // throws ClassCastException on tap.
                AppUtils.getInstance().go2Activity((Activity) mContext, AddBankCardActivity.class);
            }
        });
    }
}
