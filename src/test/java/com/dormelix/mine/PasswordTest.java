/*
 * Changes and resets one account's password through its screens. openEditPass logs in and reaches
 * EditPassActivity through UserInfoActivity, and three tests start from it. The change test
 * replaces secret1 with secret2 and passes both to logIn on a fresh LoginActivity, old one first.
 * The forgotten-password path takes the SMS code the server recorded and confirms the new password
 * with a direct API login. The two refusal tests check the length rule and the equality rule, and
 * that the form stays open.
 */
package com.dormelix.mine;

import android.content.Intent;

import com.dormelix.login.activity.ForgetPassActivity;
import com.dormelix.login.activity.LoginActivity;
import com.dormelix.mine.activity.EditPassActivity;
import com.dormelix.mine.activity.UserInfoActivity;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login password is changed and the old one is refused at login; a forgotten password is reset with the server's SMS code. */
public class PasswordTest extends ServerTestBase {

    private static final String PHONE = "13900000002";

    private EditPassActivity openEditPass() throws Exception {
        login(PHONE);
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        click(info, R.id.editPassRL);
        return next(info, EditPassActivity.class);
    }

    @Test
    public void passwordChangedAndOldOneRefusedAtLogin() throws Exception {
        EditPassActivity edit = openEditPass();
        type(edit, R.id.oldPassET, "secret1", R.id.passET, "secret2", R.id.ensurePassET, "secret2");
        click(edit, R.id.ensurerTV);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());

        // logIn gets the phone, the old password, then the new one.
        logIn(start(LoginActivity.class, new Intent()), PHONE, "secret1", "secret2");
    }

    @Test
    public void shortNewPasswordIsRefused() throws Exception {
        EditPassActivity edit = openEditPass();
        type(edit, R.id.oldPassET, "secret1", R.id.passET, "abc", R.id.ensurePassET, "abc");
        click(edit, R.id.ensurerTV);
        assertEquals("请输入至少6位登录密码", toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void forgottenPasswordResetWithTheServersCode() throws Exception {
        EditPassActivity edit = openEditPass();
        click(edit, R.id.forgetPassTV);
        // Tapping forget closes the edit screen as the forgot screen opens.
        assertTrue(edit.isFinishing());
        ForgetPassActivity forget = next(edit, ForgetPassActivity.class);
        type(forget, R.id.phoneET, PHONE);
        click(forget, R.id.getVerificationCodeTV);
        // The code typed below is the one the server recorded for this phone, polled until it
        // exists.
        waitFor(() -> server.smsCode(PHONE) != null);
        type(forget, R.id.verifyCodeET, server.smsCode(PHONE), R.id.passET, "secret3", R.id.ensurePassET, "secret3");
        click(forget, R.id.registerTV);
        waitFor(forget::isFinishing);

        // A direct API login with secret3 confirms that the reset reached the server.
        call(api().login(body("phone", PHONE, "password", "secret3")));
    }

    @Test
    public void unequalPasswordsAreRefused() throws Exception {
        ForgetPassActivity forget = start(ForgetPassActivity.class, new Intent());
        // The two new passwords differ only in their last digit, and every other field is filled
        // in.
        type(forget, R.id.phoneET, PHONE, R.id.verifyCodeET, "123456", R.id.passET, "secret3", R.id.ensurePassET, "secret4");
        click(forget, R.id.registerTV);
        assertEquals("两次输入的密码不一致", toast());
        assertFalse(forget.isFinishing());
    }
}
