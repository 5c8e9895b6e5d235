/*
 * Logs in and checks that the mine tab of main(4) shows the phone as both name and phone. It then
 * changes the name on the edit screen and the sex through the dialog. Each change is checked on
 * the screens already open, on a freshly started UserInfoActivity, and on the server through
 * refreshRoles.
 */
package com.dormelix.mine;

import android.content.Intent;
import android.widget.TextView;

import com.dormelix.main.activity.MainActivity;
import com.dormelix.mine.activity.EditUserInfoActivity;
import com.dormelix.mine.activity.UserInfoActivity;
import com.dormelix.utils.AppUtils;
import com.zk.contentView.ContentTextView;
import com.zk.frame.bean2.UserBean;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The mine tab shows the account; the name (edit screen) and the sex (dialog) are changed and seen again. */
public class UserInfoTest extends ServerTestBase {

    private static final String PHONE = "13900000001";

    @Test
    public void nameAndSexChangedAndSeenAgain() throws Exception {
        login(PHONE);
        MainActivity host = main(4);
        TextView nickName = host.findViewById(R.id.nickNameTV);
        // With no name set yet, the nickname shows the phone number.
        assertEquals(PHONE, nickName.getText().toString());
        assertEquals(PHONE, text(host, R.id.phoneTV));

        click(host, R.id.headIV);
        UserInfoActivity info = next(host, UserInfoActivity.class);
        click(info, R.id.nameView);
        EditUserInfoActivity edit = next(info, EditUserInfoActivity.class);
        type(edit, R.id.inputET, "张三");
        click(edit, R.id.ensurerTV);
        waitFor(edit::isFinishing);
        // The mine tab's nickname updates after the edit without being reopened.
        assertEquals("张三", nickName.getText().toString());
        assertEquals("张三", ((ContentTextView) info.findViewById(R.id.nameView)).getContent());

        click(info, R.id.sexView);
        // layout2 in the sex dialog is the choice that sets sex to 2, shown as 女 below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout2));
        // The stored user info is polled, since the change is saved asynchronously.
        waitFor(() -> AppUtils.getInstance().getUserInfo().getUser().getSex() == 2);

        UserInfoActivity again = start(UserInfoActivity.class, new Intent());
        assertEquals("张三", ((ContentTextView) again.findViewById(R.id.nameView)).getContent());
        assertEquals("女", ((ContentTextView) again.findViewById(R.id.sexView)).getContent());
        // refreshRoles reads the user back from the server, so the new values are checked where
        // they are stored.
        UserBean onServer = refreshRoles().getUser();
        assertEquals("张三", onServer.getNickname());
        assertEquals(2, onServer.getSex());
    }
}
