/*
 * A vertical, centred placeholder built from layout_null that switches between a no-data message,
 * a failure message with a reload button, and hidden. Screens set the type after each load and
 * register a ReloadListener, which a reload tap calls after hiding the placeholder.
 */
package com.zk.frame.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zk.frame.R;

/**
 * Placeholder shown in place of a list or page (id nullLayout): type 1 no data, type 2 a load
 * failure with a reload button, type 3 hidden because there is content. Hidden until a type is set.
 */
public class NullLayout extends LinearLayout {
    private TextView mNullTV;
    private TextView mReloadTV;
    private ReloadListener reloadListener;

    public NullLayout(Context context) {
        this(context, null);
    }

    public NullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // attachToRoot true adds the inflated children straight into this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_null, this, true);
        mNullTV = findViewById(R.id.nullTV);
        mReloadTV = findViewById(R.id.reloadTV);
        mReloadTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder hides before the listener runs, so it does not cover the page
                // during the reload; the screen sets a type again when loading ends.
                setNullLayoutType(3);
                if (reloadListener != null) {
                    reloadListener.reload();
                }
            }
        });
        setVisibility(GONE);
    }

    public void setNullTV(String text) {
        mNullTV.setText(text);
    }

    /**
     * A type other than 1, 2 or 3 changes nothing.
     */
    public void setNullLayoutType(int type) {
        switch (type) {
            case 1://暂无数据
                mNullTV.setText(R.string.noData);
                mReloadTV.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
            case 2://加载失败，可重新加载
                // Type 2 keeps whatever text mNullTV already holds, so the failure text comes from
                // setNullTV; if type 1 was shown last, it still reads noData.
                mReloadTV.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            case 3://有内容
                setVisibility(GONE);
                break;
        }
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public interface ReloadListener {
        void reload();
    }
}
