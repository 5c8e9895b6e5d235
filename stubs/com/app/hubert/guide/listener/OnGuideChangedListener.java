// Stand-in for the NewbieGuide library's OnGuideChangedListener (com.app.hubert.guide.listener): told when a
// guide goes up and when it is taken away.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
