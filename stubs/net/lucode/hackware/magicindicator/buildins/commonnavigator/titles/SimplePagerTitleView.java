// Stand-in for the MagicIndicator library's SimplePagerTitleView (net.lucode.hackware.magicindicator): a page
// title, in the selected colour (and size, when one is set) while its page is current, the normal ones otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;
    private float normalTextSize;
    private float selectedTextSize;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        // Long text is not ellipsized here; the library's title view truncates it at the end.
        setSingleLine();
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    /** In sp. */
    public void setNormalTextSize(float size) {
        normalTextSize = size;
    }

    /** In sp. */
    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        if (selectedTextSize > 0) {
            setTextSize(selectedTextSize);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        if (normalTextSize > 0) {
            setTextSize(normalTextSize);
        }
    }
}
