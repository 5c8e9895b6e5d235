package com.dormelix.mine;

import android.content.Intent;

import com.dormelix.login.activity.ForgetPassActivity;
import com.dormelix.login.activity.LoginActivity;
import com.dormelix.mine.activity.EditPassActivity;
import com.dormelix.mine.activity.UserInfoActivity;
import com.zk.frame.api.RequestParamUtil;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J26: the login password is changed and the old one is refused at login; J5: a forgotten password is reset with the server's SMS code. */
public class PasswordTest extends LoggedInTestBase {

    private static final String PHONE = "13900000002";

    private EditPassActivity openEditPass() throws Exception {
        registerAndLogIn(PHONE, "secret1");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        click(info.findViewById(R.id.editPassRL));
        return startNext(info, EditPassActivity.class);
    }

    @Test
    public void passwordChangedAndOldOneRefusedAtLogin() throws Exception {
        EditPassActivity edit = openEditPass();
        type(edit, R.id.oldPassET, "secret1");
        type(edit, R.id.passET, "secret2");
        type(edit, R.id.ensurePassET, "secret2");
        click(edit.findViewById(R.id.ensurerTV));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());

        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.phoneET, PHONE);
        type(login, R.id.passET, "secret1");
        click(login.findViewById(R.id.loginTV));
        waitFor(() -> "密码错误".equals(toast()));
        type(login, R.id.passET, "secret2");
        click(login.findViewById(R.id.loginTV));
        waitFor(login::isFinishing);
    }

    @Test
    public void shortNewPasswordIsRefused() throws Exception {
        EditPassActivity edit = openEditPass();
        type(edit, R.id.oldPassET, "secret1");
        type(edit, R.id.passET, "abc");
        type(edit, R.id.ensurePassET, "abc");
        click(edit.findViewById(R.id.ensurerTV));
        assertEquals("请输入至少6位登录密码", toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void forgottenPasswordResetWithTheServersCode() throws Exception {
        EditPassActivity edit = openEditPass();
        click(edit.findViewById(R.id.forgetPassTV));
        assertTrue(edit.isFinishing());
        ForgetPassActivity forget = startNext(edit, ForgetPassActivity.class);
        type(forget, R.id.phoneET, PHONE);
        click(forget.findViewById(R.id.getVerificationCodeTV));
        waitFor(() -> server.smsCode(PHONE) != null);
        type(forget, R.id.verifyCodeET, server.smsCode(PHONE));
        type(forget, R.id.passET, "secret3");
        type(forget, R.id.ensurePassET, "secret3");
        click(forget.findViewById(R.id.registerTV));
        waitFor(forget::isFinishing);

        call(api().login(RequestParamUtil.getRequestBody(body("phone", PHONE, "password", "secret3"))));
        assertNull(error);
    }

    @Test
    public void unequalPasswordsAreRefused() throws Exception {
        ForgetPassActivity forget = start(ForgetPassActivity.class, new Intent());
        type(forget, R.id.phoneET, PHONE);
        type(forget, R.id.verifyCodeET, "123456");
        type(forget, R.id.passET, "secret3");
        type(forget, R.id.ensurePassET, "secret4");
        click(forget.findViewById(R.id.registerTV));
        assertEquals("两次输入的密码不一致", toast());
        assertFalse(forget.isFinishing());
    }
}
