// Stand-in for the NewbieGuide library's NewbieGuide (com.app.hubert.guide): the entry point of a guide, an
// overlay shown over an activity that dims it, leaves holes around the highlighted views and shows a page's
// own layout on top.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    /** Starts building a guide over this activity's window. */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
