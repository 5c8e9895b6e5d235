/*
 * Sends feedback from the mine tab, then opens a new FeedBackActivity and goes through its
 * right-hand button to the history list. There the sent text is opened again, and the screen must
 * show it with submit hidden. A second test checks that a text of only spaces is refused and the
 * screen stays open.
 */
package com.dormelix.mine;

import android.content.Intent;
import android.view.View;

import com.dormelix.mine.activity.FeedBackActivity;
import com.dormelix.mine.activity.FeedBackListActivity;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Feedback is sent from the mine tab and found again in its history, read-only. */
public class FeedBackTest extends ServerTestBase {

    private static final String TEXT = "找货列表希望能按距离排序";

    @Test
    public void feedbackSentAndListed() throws Exception {
        FeedBackActivity feedBack = fromMine("13900000003", R.id.feedbackView, FeedBackActivity.class);
        type(feedBack, R.id.textET, TEXT);
        click(feedBack, R.id.submitTV);
        waitFor(feedBack::isFinishing);
        assertEquals("提交成功", toast());

        // A fresh feedback screen is started only to reach the history through its right-hand
        // button.
        FeedBackActivity another = start(FeedBackActivity.class, new Intent());
        click(another, R.id.rightLayout);
        FeedBackListActivity history = next(another, FeedBackListActivity.class);
        click((View) waitForText(history, TEXT).getParent());
        FeedBackActivity shown = next(history, FeedBackActivity.class);
        assertEquals(TEXT, text(shown, R.id.textET));
        // Submit is hidden with INVISIBLE rather than GONE, so the layout keeps its place.
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.submitTV).getVisibility());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedBackActivity feedBack = start(FeedBackActivity.class, new Intent());
        // A text of only spaces counts as empty.
        type(feedBack, R.id.textET, "   ");
        click(feedBack, R.id.submitTV);
        assertEquals("请输入意见！", toast());
        assertFalse(feedBack.isFinishing());
    }
}
