/*
 * Lets the user pick one of three units and reports it as text through SelectUnitListener.
 * onCreate inflates dialog_capacity_unit and lets ButterKnife route layout1 to layout3 to the
 * three selection methods, and layout4 and nullView to plain dismissal. Each selection dismisses
 * first, then calls the listener only if one was set, so with no listener a tap simply closes the
 * dialog.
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

public class CapacityUnitDialog extends Dialog {
    private Handler handler = new Handler();
    private Context mContext;
    private Fragment fragment;

    /**
     * Public and read at click time, so it can be assigned directly or through the setter at any
     * point before a tap.
     */
    public SelectUnitListener selectUnitListener;


    public CapacityUnitDialog( Context context) {
        this( context , 0);
    }


    public CapacityUnitDialog(Context context, int themeResId) {
        super(context, R.style.ChoosePhotoDialogStyle);
        mContext = context;

    }

    public CapacityUnitDialog(Fragment fragment) {
        this(fragment.getActivity(), 0);
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_capacity_unit);
        // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
        getWindow().setLayout(-1, -2);
        // Has to run after setContentView, since the binding looks its views up in the inflated
        // window.
        ButterKnife.bind(this);
    }

    /**
     * 方
     */
    @OnClick(R.id.layout1)
    public void layout1() {
        dismiss();
        // The null check lets the dialog be shown without a listener.
        if(selectUnitListener!=null){
            selectUnitListener.onSelect("方");
        }
    }

    @OnClick(R.id.layout2)
    public void layout2() {
        dismiss();
        if(selectUnitListener!=null){
            // The listener receives the literal unit text, not an index or code.
            selectUnitListener.onSelect("吨");
        }
    }

    @OnClick(R.id.layout3)
    public void layout3() {
        dismiss();
        if(selectUnitListener!=null){
            selectUnitListener.onSelect("米");
        }
    }

    /**
     * Bound to layout4; it only dismisses and never reaches the listener.
     */
    @OnClick(R.id.layout4)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.nullView)
    public void nullView() {
            dismiss();
    }
    public void setSelectUnitListener(SelectUnitListener selectUnitListener) {
        this.selectUnitListener = selectUnitListener;
    }


    public interface SelectUnitListener {
        void onSelect(String unit) ;
    }
}
