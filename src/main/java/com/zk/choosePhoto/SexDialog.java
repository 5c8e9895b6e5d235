/*
 * Lets the user pick one of two options from the dialog_sex layout and reports it as a boolean
 * through SelectSexListener: layout1 sends true, layout2 sends false, while layout3 and nullView
 * only dismiss. Each choice dismisses first and calls the listener only if one was set, so the
 * dialog can be shown without one.
 */
package com.zk.choosePhoto;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zuoyuan.R;

public class SexDialog extends Dialog {
    private Handler handler = new Handler();
    private Context mContext;
    private Fragment fragment;

    /**
     * Public and read at click time, so it can be assigned at any point before a tap.
     */
    public SelectSexListener selectSexListener;


    public SexDialog( Context context) {
        this( context , 0);
    }


    public SexDialog(Context context, int themeResId) {
        super(context, R.style.ChoosePhotoDialogStyle);
        mContext = context;

    }

    public SexDialog(Fragment fragment) {
        this(fragment.getActivity(), 0);
        this.fragment = fragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex);
        // Full width (-1) and content height (-2).
        getWindow().setLayout(-1, -2);
        // Must follow setContentView so ButterKnife finds layout1 to layout3 and nullView in the
        // inflated window.
        ButterKnife.bind(this);
    }

    /**
     * 男
     */
    @OnClick(R.id.layout1)
    public void layout1() {
        dismiss();
        // With no listener, a tap only closes the dialog.
        if(selectSexListener!=null){
            selectSexListener.onSelect(true);
        }
    }

    /**
     * 女
     */
    @OnClick(R.id.layout2)
    public void layout2() {
        dismiss();
        if(selectSexListener!=null){
            // layout2 always reports false.
            selectSexListener.onSelect(false);
        }
    }

    /**
     * 取消
     */
    @OnClick(R.id.layout3)
    public void cancel() {
        // Bound to layout3; closes the dialog without calling the listener.
        dismiss();
    }

    @OnClick(R.id.nullView)
    public void nullView() {
            dismiss();
    }
    public void setSelectSexListener(SelectSexListener selectSexListener) {
        this.selectSexListener = selectSexListener;
    }


    public interface SelectSexListener {
        void onSelect(boolean sex) ;
    }
}
