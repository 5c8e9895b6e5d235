// Stand-in for the skin-support library's SkinCompatRelativeLayout (skin.support.widget): a RelativeLayout that
// the library would re-colour when the app's skin changes. The app has one skin, so it is a plain RelativeLayout.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The library class also offers other constructors.
 */
public class SkinCompatRelativeLayout extends RelativeLayout {

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
