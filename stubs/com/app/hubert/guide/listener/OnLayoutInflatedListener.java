// Stand-in for the NewbieGuide library's OnLayoutInflatedListener (com.app.hubert.guide.listener): gets a guide
// page's layout once inflated, with the controller that can take the guide away.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
