// Stand-in for the LRecyclerView library's OnLoadMoreListener (com.github.jdsjlzx): told when the list was
// scrolled to its last row and stopped there, so the next page can be requested.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
