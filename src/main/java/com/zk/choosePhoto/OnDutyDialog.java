/*
 * Asks a two-way question from the dialog_on_duty layout and reports the answer as a boolean:
 * layout1 sends true, layout2 sends false, and layout3 and nullView only dismiss. The listener
 * type is OnDutyDialog's own nested SelectSexListener, separate from the one in SexDialog. Each
 * answer dismisses first, then calls the listener only if one was set.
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

public class OnDutyDialog extends Dialog {
    private Handler handler = new Handler();
    private Context mContext;
    private Fragment fragment;

    /**
     * Public and read at click time, so it can be set at any point before a tap.
     */
    public SelectSexListener selectSexListener;


    public OnDutyDialog( Context context) {
        this( context , 0);
    }


    public OnDutyDialog(Context context, int themeResId) {
        super(context, R.style.ChoosePhotoDialogStyle);
        mContext = context;

    }

    public OnDutyDialog(Fragment fragment) {
        this(fragment.getActivity(), 0);
        this.fragment = fragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_on_duty);
        // -1 and -2 give full width and content height.
        getWindow().setLayout(-1, -2);
        // Runs after setContentView so the binding finds layout1 to layout3 and nullView in the
        // inflated window.
        ButterKnife.bind(this);
    }

    /**
     * 是
     */
    @OnClick(R.id.layout1)
    public void layout1() {
        dismiss();
        // With no listener, the tap only closes the dialog.
        if(selectSexListener!=null){
            selectSexListener.onSelect(true);
        }
    }

    /**
     * 否
     */
    @OnClick(R.id.layout2)
    public void layout2() {
        dismiss();
        if(selectSexListener!=null){
            selectSexListener.onSelect(false);
        }
    }

    /**
     * 取消
     */
    @OnClick(R.id.layout3)
    public void cancel() {
        // Bound to layout3; it dismisses without calling the listener.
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
