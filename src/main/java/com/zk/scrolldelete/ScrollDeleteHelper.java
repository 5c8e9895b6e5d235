/*
 * Holds the single open row of a swipe-to-delete list as its model and its view holder. One helper
 * is shared per list. Both fields are null until set, and setting null clears them.
 */
package com.zk.scrolldelete;

import com.zk.scrolldelete.viewholder.ScrollDeleteBaseRViewHolder;

/**
 * Shared by the rows of one list: remembers which model is swiped open and the holder showing it,
 * so opening one row can close the other.
 */
public class ScrollDeleteHelper {
    private Object openModel;
    private ScrollDeleteBaseRViewHolder openViewHolder;

    public Object getOpenModel() {
        return openModel;
    }

    public void setOpenModel(Object openModel) {
        this.openModel = openModel;
    }

    public ScrollDeleteBaseRViewHolder getOpenViewHolder() {
        return openViewHolder;
    }

    public void setOpenViewHolder(ScrollDeleteBaseRViewHolder openViewHolder) {
        this.openViewHolder = openViewHolder;
    }
}
