package com.dormelix.mine;

import android.content.Intent;
import android.view.View;

import com.dormelix.mine.activity.AddBankCardActivity;
import com.dormelix.mine.activity.BankCardListActivity;
import com.dormelix.mine.activity.BankListActivity;
import com.dormelix.mine.fragment.MineFragment;
import com.google.gson.JsonArray;
import com.zk.contentView.ContentEditView;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.FragmentHost;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29: a bank card is added (bank picked from the bank list) and shown in the card list. */
public class BankCardTest extends LoggedInTestBase {

    private static final String PHONE = "13900000004";

    /** Picks the server's first bank on the bank list opened from the form; returns its name. */
    private String pickBank(AddBankCardActivity form) throws Exception {
        call(api().getBankList());
        String name = ((JsonArray) result).get(0).getAsJsonObject().get("name").getAsString();
        click(form.findViewById(R.id.bankView));
        BankListActivity banks = startNext(form, BankListActivity.class);
        click((View) waitForText(banks, name).getParent());
        assertTrue(banks.isFinishing());
        assertEquals(name, ((ContentTextView) form.findViewById(R.id.bankView)).getContent());
        return name;
    }

    private static void typeIn(AddBankCardActivity form, int id, String text) {
        ((ContentEditView) form.findViewById(id)).getContentET().setText(text);
    }

    @Test
    public void cardAddedAndListed() throws Exception {
        registerAndLogIn(PHONE, "secret1");
        FragmentHost host = FragmentHost.show(MineFragment.newInstance());
        click(host.findViewById(R.id.balanceView));
        BankCardListActivity cards = startNext(host, BankCardListActivity.class);
        click(waitForText(cards, "+ 添加银行卡"));
        AddBankCardActivity form = startNext(cards, AddBankCardActivity.class);
        pickBank(form);
        typeIn(form, R.id.cardNumberView, "6222021234567890");
        typeIn(form, R.id.phoneView, PHONE);
        click(form.findViewById(R.id.nextTV));
        waitFor(form::isFinishing);
        assertEquals("添加成功", toast());

        waitForText(cards, "7890");
        waitForText(cards, "手机尾号0004");
    }

    @Test
    public void emptyCardNumberIsRefused() throws Exception {
        registerAndLogIn(PHONE, "secret1");
        AddBankCardActivity form = start(AddBankCardActivity.class, new Intent());
        pickBank(form);
        typeIn(form, R.id.phoneView, PHONE);
        click(form.findViewById(R.id.nextTV));
        assertEquals("请输入银行卡号", toast());
        assertFalse(form.isFinishing());
    }
}
