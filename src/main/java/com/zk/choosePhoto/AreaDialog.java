/*
 * Shows a full-width area picker whose choices are the ImageViews inside the dialog_area layout.
 * onCreate inflates the layout and lets ButterKnife wire the close and backdrop views, then walks
 * the contentLayout subtree and attaches one click handler to each ImageView it finds. A tap
 * dismisses the dialog and, if a SelectAreaListener was set, hands it the tapped view's background
 * drawable and its tag as text.
 */
package com.zk.choosePhoto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zuoyuan.R;

public class AreaDialog extends Dialog {
    private Handler handler = new Handler();
    private Context mContext;
    private Fragment fragment;

    public SelectAreaListener selectAreaListener;


    public AreaDialog( Context context) {
        this( context , 0);
    }


    public AreaDialog(Context context, int themeResId) {
        super(context, R.style.ChoosePhotoDialogStyle);
        mContext = context;

    }

    public AreaDialog(Fragment fragment) {
        this(fragment.getActivity(), 0);
        this.fragment = fragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen width and is
        // only as tall as its content.
        getWindow().setLayout(-1, -2);

        // Must follow setContentView, because the generated AreaDialog_ViewBinding looks up
        // closeTV and nullView in the inflated window and throws if they are absent.
        ButterKnife.bind(this);
        initBtn(findViewById(R.id.contentLayout));
    }

    /**
     * Walks the view tree and makes every ImageView a selectable area.
     */
    private void initBtn(View view) {
        // Depth-first search: a ViewGroup is never made clickable itself, only searched, so an
        // ImageView at any depth is reached and other leaf views are left untouched.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                initBtn(child);
            }
        } else if (view instanceof ImageView) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal comes first and happens even when no listener is set, so a tap
                    // always closes the dialog.
                    AreaDialog.this.dismiss();
                    if (selectAreaListener != null) {
                        // Every ImageView in contentLayout needs a tag, since toString is called
                        // on it without a null check; the tag's text is what the listener receives
                        // as areaCode.
                        String tag = v.getTag().toString() ;
                        selectAreaListener.onSelect(v.getBackground(), tag);
                    }
                }
            });
        }
    }

    @OnClick(R.id.closeTV)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.nullView)
    public void nullView() {
        dismiss();
    }
    public void setSelectAreaListener(SelectAreaListener selectAreaListener) {
        this.selectAreaListener = selectAreaListener;
    }


    public interface SelectAreaListener {
        void onSelect(Drawable drawable , String areaCode) ;
    }
}
