/*
 * Adds a bank card through the mine tab's card list and checks that the list shows it; a second
 * test checks that the form refuses an empty card number. pickBank is shared by both tests. It
 * reads the first bank's name from the server, then picks that name on the bank list, so the test
 * holds whatever banks the server has. It also checks that the list closes and that the form shows
 * the choice.
 */
package com.dormelix.mine;

import android.content.Intent;
import android.view.View;

import com.dormelix.mine.activity.AddBankCardActivity;
import com.dormelix.mine.activity.BankCardListActivity;
import com.dormelix.mine.activity.BankListActivity;
import com.zk.contentView.ContentTextView;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A bank card is added (bank picked from the bank list) and shown in the card list. */
public class BankCardTest extends ServerTestBase {

    private static final String PHONE = "13900000004";

    /** Picks the server's first bank on the bank list opened from the form; returns its name. */
    private String pickBank(AddBankCardActivity form) throws Exception {
        String name = call(api().getBankList()).get(0).getAsJsonObject().get("name").getAsString();
        click(form, R.id.bankView);
        BankListActivity banks = next(form, BankListActivity.class);
        // The row containing the name is clicked, not the text view itself.
        click((View) waitForText(banks, name).getParent());
        assertTrue(banks.isFinishing());
        assertEquals(name, ((ContentTextView) form.findViewById(R.id.bankView)).getContent());
        return name;
    }

    @Test
    public void cardAddedAndListed() throws Exception {
        BankCardListActivity cards = fromMine(PHONE, R.id.balanceView, BankCardListActivity.class);
        click(waitForText(cards, "+ 添加银行卡"));
        AddBankCardActivity form = next(cards, AddBankCardActivity.class);
        pickBank(form);
        type(form, R.id.cardNumberView, "6222021234567890123", R.id.phoneView, PHONE);
        click(form, R.id.nextTV);
        waitFor(form::isFinishing);
        assertEquals("添加成功", toast());

        // The list is checked for the card number's last four digits, 0123, and for the phone's
        // last four, 0004.
        waitForText(cards, "0123");
        waitForText(cards, "手机尾号0004");
    }

    @Test
    public void emptyCardNumberIsRefused() throws Exception {
        login(PHONE);
        // The form is started on its own, without the list, since only its input check is under
        // test.
        AddBankCardActivity form = start(AddBankCardActivity.class, new Intent());
        pickBank(form);
        type(form, R.id.phoneView, PHONE);
        click(form, R.id.nextTV);
        // The refusal leaves the form open, with the bank and phone still filled in.
        assertEquals("请输入银行卡号", toast());
        assertFalse(form.isFinishing());
    }
}
