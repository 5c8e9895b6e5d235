/*
 * Lets the user choose which kind of company to look for and reports it as a RoleEnum roleId
 * through SelectCompanyRoleListener. layout1 to layout4 map in order to goodsYard, tireCompany,
 * oilCompany and fixCompany, while layout5 and nullView only dismiss. ButterKnife routes the
 * clicks once onCreate has inflated dialog_find, and each selection dismisses first, then calls
 * the listener only if one is set.
 */
package com.zk.choosePhoto;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormelix.app.RoleEnum;
import com.zuoyuan.R;

public class FindTypeDialog extends Dialog {
    private Handler handler = new Handler();
    private Context mContext;
    private Fragment fragment;

    /**
     * Public and read at click time, so it can be assigned directly or through
     * setSelectCompanyRoleListenerr at any point before a tap.
     */
    public SelectCompanyRoleListener selectCompanyRoleListener;


    public FindTypeDialog( Context context) {
        this( context , 0);
    }


    public FindTypeDialog(Context context, int themeResId) {
        super(context, R.style.ChoosePhotoDialogStyle);
        mContext = context;

    }

    public FindTypeDialog(Fragment fragment) {
        this(fragment.getActivity(), 0);
        this.fragment = fragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_find);
        // Full width and content height, from the -1 and -2 layout constants.
        getWindow().setLayout(-1, -2);
        // Must come after setContentView, since the binding searches the inflated window for
        // layout1 to layout5 and nullView.
        ButterKnife.bind(this);
    }

    /**
     * 找货
     */
    @OnClick(R.id.layout1)
    public void layout1() {
        dismiss();
        // With no listener set, a tap only closes the dialog.
        if(selectCompanyRoleListener!=null){
            // The listener gets the numeric roleId rather than the enum constant.
            selectCompanyRoleListener.onSelect(RoleEnum.goodsYard.roleId);
        }
    }

    /**
     * 找轮胎
     */
    @OnClick(R.id.layout2)
    public void layout2() {
        dismiss();
        if(selectCompanyRoleListener!=null){
            selectCompanyRoleListener.onSelect(RoleEnum.tireCompany.roleId);
        }
    }

    /**
     *  找加油站
     */
    @OnClick(R.id.layout3)
    public void layout3() {
        dismiss();
        if(selectCompanyRoleListener!=null){
            selectCompanyRoleListener.onSelect(RoleEnum.oilCompany.roleId);
        }
    }

    /**
     * 找维修店
     */
    @OnClick(R.id.layout4)
    public void layout4() {
        dismiss();
        if(selectCompanyRoleListener!=null){
            selectCompanyRoleListener.onSelect(RoleEnum.fixCompany.roleId);
        }
    }


    /**
     * 取消
     */
    @OnClick(R.id.layout5)
    public void cancel() {
        // Bound to layout5; closes the dialog without reporting a role.
        dismiss();
    }

    @OnClick(R.id.nullView)
    public void nullView() {
            dismiss();
    }
    public void setSelectCompanyRoleListenerr(SelectCompanyRoleListener selectCompanyRoleListener) {
        this.selectCompanyRoleListener = selectCompanyRoleListener;
    }


    public interface SelectCompanyRoleListener {
        void onSelect(int roleType) ;
    }
}
