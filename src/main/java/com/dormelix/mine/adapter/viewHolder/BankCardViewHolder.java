/*
 * Shows one bank card from a shared list as a list row, exposing only the last four characters of
 * the phone number and the card number. The matching ViewBinding class fills the widget fields
 * before buildUI runs. buildUI then reads the bean at the given position on every bind.
 */
package com.dormelix.mine.adapter.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.base.list.BaseListAdapter;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.bean2.BankCardBean;
import com.zuoyuan.R;

import java.util.ArrayList;

public class BankCardViewHolder extends BaseRViewHolder {

    @BindView(R.id.bankNameTV)
    TextView mBankNameTV;
    @BindView(R.id.bankCardTypeTV)
    TextView mBankCardTypeTV;
    @BindView(R.id.phoneTailNoTV)
    TextView mPhoneTailNoTV;
    @BindView(R.id.banKCardTailNoTV)
    TextView mBanKCardTailNoTV;
    @BindView(R.id.layout)
    RelativeLayout mLayout;

    /**
     * The list reference passed by the caller, so the holder sees whatever the caller later puts
     * into that list.
     */
    private ArrayList<BankCardBean> mDataList;
    private BaseListAdapter adapter;
    private BaseView baseView;

    public BankCardViewHolder(View itemView,BaseListAdapter adapter, ArrayList<BankCardBean> mDataList, BaseView baseView) {
        super(itemView);
        this.adapter = adapter;
        this.mDataList = mDataList;
        this.baseView = baseView;
    }

    @Override
    public void buildUI(final int position) {
        // The position must be a valid index into mDataList, or get throws
        // IndexOutOfBoundsException.
        final BankCardBean bankCardBean = mDataList.get(position);

        // Both fields are always blanked, so a recycled row never shows a previous card's bank
        // name or card type.
        mBankNameTV.setText("");
        mBankCardTypeTV.setText("");
        String phone = bankCardBean.getPhone();
        String phoneTailNo = "";
        try {
            // A phone shorter than four characters, or null, throws. The exception is caught and
            // the tail stays empty, so the row shows only the prefix.
            phoneTailNo = phone.substring(phone.length() - 4, phone.length());
        }catch (Exception e){
            e.printStackTrace();
        }
        mPhoneTailNoTV.setText("手机尾号" + phoneTailNo);
        String number = bankCardBean.getNumber();
        String bankCardTailNo = "";
        try {
            // The last 4 digits; a number shorter than 4 or null leaves the tail empty.
            bankCardTailNo = number.substring(number.length() - 4, number.length());
        }catch (Exception e){
            e.printStackTrace();
        }
        mBanKCardTailNoTV.setText(bankCardTailNo);

    }

}
