/*
 * Subclasses supply the annotated views and override buildUI and onItemClick; the context comes
 * from the row view itself.
 */
package com.zk.frame.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base row holder: binds the subclass's views, remembers the bound position and forwards a tap on
 * the row to onItemClick.
 */
public class BaseRViewHolder extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected int currentPosition;

    public BaseRViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // Binding happens in the constructor, so subclass view fields are ready before any buildUI
        // call.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
    }

    public void buildUI(int position) {
        // currentPosition is set only here, so an override that skips super leaves it at its old
        // value, which is 0 for a new holder.
        currentPosition = position;
    }

    public void buildUI(int position, int data) {
    }

    //条目点击
    public void onItemClick() {
    }
}
