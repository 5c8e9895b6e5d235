/*
 * Covers getting into the app: the splash screen's routing with and without a stored login,
 * registration with an SMS code, password and SMS login into the main screen, and the two
 * agreement links. The SMS code is read from server.smsCode after the request has gone out. The
 * countdown text on the code button is the sign that the request went out.
 */
package com.dormelix.login;

import android.Manifest;
import android.webkit.WebView;

import com.dormelix.login.activity.LoginActivity;
import com.dormelix.login.activity.LoginBySmsActivity;
import com.dormelix.login.activity.RegisterActivity;
import com.dormelix.main.activity.MainActivity;
import com.dormelix.main.activity.SplashActivity;
import com.zk.frame.base.activity.BaseWebActivity;
import com.zk.frame.utils.CacheManager;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, register, password login, SMS login and the agreements. */
public class LoginTest extends ServerTestBase {
    private static final String PHONE = "13800000001";

    @Test
    public void startGoesToLoginAndWithACachedTokenToMain() throws Exception {
        // The storage and location permissions are granted before the splash screen starts.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity fresh = start(SplashActivity.class, null);
        // The splash screen moves on asynchronously, so the test waits for a started activity
        // before checking which one it is.
        waitFor(() -> shadowOf(fresh).peekNextStartedActivity() != null);
        next(fresh, LoginActivity.class);

        // After login the same start routes to MainActivity, so the splash screen's choice follows
        // the stored login.
        login(PHONE);
        SplashActivity again = start(SplashActivity.class, null);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, MainActivity.class);
    }

    @Test
    public void registerWithAnSmsCodeFillsInTheLoginScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.registerTV);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.phoneET, PHONE);
        click(register, R.id.getVerificationCodeTV);
        // A button text ending in 秒后重试 shows the countdown has started, and the button stays
        // disabled while it runs.
        waitFor(() -> text(register, R.id.getVerificationCodeTV).endsWith("秒后重试"));
        assertFalse(register.findViewById(R.id.getVerificationCodeTV).isEnabled());
        type(register, R.id.verifyCodeET, server.smsCode(PHONE), R.id.passET, "secret1", R.id.ensurePassET, "secret2");
        click(register, R.id.registerTV);
        // Two different passwords are refused locally with a mismatch toast, and the screen stays
        // open.
        assertEquals("两次输入的密码不一致", toast());

        type(register, R.id.ensurePassET, "secret1");
        click(register, R.id.registerTV);
        waitFor(register::isFinishing);
        // A finished registration hands the phone back to the login screen, which shows it in
        // phoneET.
        assertEquals(PHONE, text(login, R.id.phoneET));
    }

    @Test
    public void logInWithThePasswordOpensMain() throws Exception {
        register(PHONE);
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.phoneET, "", R.id.passET, "secret1");
        // With the phone empty the login button is not clickable, even with a password typed.
        assertFalse(login.findViewById(R.id.loginTV).isClickable());

        logIn(login, PHONE, "wrong00", "secret1");
        next(login, MainActivity.class);
        // A successful login caches the account.
        assertEquals(PHONE, CacheManager.getInstance().getLoginAccount());
    }

    @Test
    public void logInWithAnSmsCodeOpensMain() throws Exception {
        register(PHONE);
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.loginBySmsTV);
        LoginBySmsActivity sms = next(login, LoginBySmsActivity.class);
        click(sms, R.id.getVerificationCodeTV);
        // Asking for a code without a phone is refused locally with a toast.
        assertEquals("请输入正确的手机号", toast());

        type(sms, R.id.phoneET, PHONE);
        click(sms, R.id.getVerificationCodeTV);
        waitFor(() -> text(sms, R.id.getVerificationCodeTV).endsWith("秒后重试"));
        type(sms, R.id.verifyCodeET, server.smsCode(PHONE));
        click(sms, R.id.loginTV);
        waitFor(sms::isFinishing);
        // SMS login also closes the password-login screen beneath it.
        assertTrue(login.isFinishing());
        next(sms, MainActivity.class);
    }

    @Test
    public void agreementsOpenInTheWebScreen() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.agreementTV);
        BaseWebActivity web = next(login, BaseWebActivity.class);
        // Each link opens BaseWebActivity with its own title, and the first one also loads the
        // contract page into the WebView.
        assertEquals("《用户协议》", web.mTitleView.getTitleValues());
        assertEquals("https://app.example/contract/", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        click(login, R.id.agreementTV2);
        assertEquals("《隐私协议》", next(login, BaseWebActivity.class).mTitleView.getTitleValues());
    }
}
