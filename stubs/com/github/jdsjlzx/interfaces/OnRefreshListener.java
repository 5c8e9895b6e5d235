// Stand-in for the LRecyclerView library's OnRefreshListener (com.github.jdsjlzx): told when the list is pulled
// down far enough to refresh, or when LRecyclerView.startRefresh() is called.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
