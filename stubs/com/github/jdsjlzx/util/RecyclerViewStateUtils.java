// Stand-in for the LRecyclerView library's RecyclerViewStateUtils (com.github.jdsjlzx): reads and sets the state
// of the LoadingFooter row of a list whose adapter is an LRecyclerViewAdapter, adding the row when first needed.
package com.github.jdsjlzx.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.LoadingFooter;

public class RecyclerViewStateUtils {

    /** The footer's state; Normal when the list has no footer (yet). */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        // Another adapter type throws ClassCastException here; the library returns Normal.
        LoadingFooter footer = (LoadingFooter) ((LRecyclerViewAdapter) recyclerView.getAdapter()).getFooterView();
        return footer == null ? LoadingFooter.State.Normal : footer.getState();
    }

    public static void setFooterViewState(LRecyclerView recyclerView, LoadingFooter.State state) {
        setState(recyclerView.getContext(), recyclerView, state);
    }

    /**
     * Sets the footer's state, unless the list holds fewer rows than one page (then it all fits and no footer
     * is shown). A click on the footer runs errorListener, if one is given.
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) recyclerView.getAdapter();
        // Unlike the library, this stub skips its early return for a null or finishing activity
        // and never scrolls to the last row.
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer = setState(instance, recyclerView, state);
        if (footer != null && errorListener != null) {
            footer.setOnClickListener(errorListener);
        }
    }

    /** Sets the state, adding the footer row first unless the state is Normal (which shows nothing). */
    private static LoadingFooter setState(Context context, RecyclerView recyclerView, LoadingFooter.State state) {
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) recyclerView.getAdapter();
        LoadingFooter footer = (LoadingFooter) adapter.getFooterView();
        if (footer == null) {
            if (state == LoadingFooter.State.Normal) {
                return null;
            }
            footer = new LoadingFooter(context);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        return footer;
    }
}
