/*
 * Certifies a user's real name from identity management, then checks what the server, the cache
 * and the status row hold. Opened from IdentityActivity, the real-name screen runs as a single
 * submit step. A first submit with the name empty is refused locally. The full form is then sent,
 * and the stored record, the cached roles and the refreshed row are checked.
 */
package com.dormelix.identity;

import android.view.View;
import android.widget.TextView;

import com.dormelix.identity.activity.RealNameAuthActivity;
import com.dormelix.mine.activity.IdentityActivity;
import com.dormelix.utils.AppUtils;
import com.zk.frame.bean2.RealNameAuthinfoBean;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Real-name authentication from identity management, the ID card typed since OCR is refused. */
public class RealNameAuthTest extends IdentityTestBase {

    @Test
    public void realNameIsStoredAndGivesTheFirstRole() throws Exception {
        login("13800000020");
        IdentityActivity identity = start(IdentityActivity.class, null);
        // Taps repeat until the status request has answered and a tap starts the screen.
        waitFor(() -> {
            click(identity, R.id.realNameView);
            return shadowOf(identity).peekNextStartedActivity() != null;
        });
        RealNameAuthActivity screen = next(identity, RealNameAuthActivity.class);
        // on its own (progress 0) the screen has no steps and submits at once
        assertEquals(View.GONE, screen.findViewById(R.id.authProgressView).getVisibility());
        assertEquals("提交", ((TextView) screen.findViewById(R.id.nextTV)).getText().toString());

        photographIdCard(screen);
        // the harmless mistake: the name left empty is asked for, nothing is sent
        click(screen, R.id.nextTV);
        assertEquals("请输入真实姓名", toast());
        assertFalse(screen.isFinishing());
        // An identity status of 0 on the server proves the refused submit sent nothing.
        assertEquals(0, call(api().getAuthStatus()).getIdentity());

        fillRealName(screen, "李四");
        click(screen, R.id.nextTV);
        waitFor(screen::isFinishing);
        assertEquals("提交成功", toast());

        RealNameAuthinfoBean stored = call(api().getRealNameAuthInfo());
        assertEquals("李四", stored.getName());
        // The first sex option that fillRealName picks is stored as 男.
        assertEquals("男", stored.getSex());
        assertEquals("500101198506150011", stored.getNo());
        // The picked wheel values come back zero-padded, which confirms that pickDate's month is
        // one-based.
        assertEquals("1985-06-15", stored.getBirthday());
        assertEquals("2035-03-01", stored.getValidTo());
        // Non-zero picture ids show that the uploaded photos were attached to the record.
        assertNotEquals(0, stored.getFrontPicture());
        assertNotEquals(0, stored.getHandPicture());
        // Exactly one role is cached after the real name, the first role the test's name refers
        // to.
        assertEquals(1, AppUtils.getInstance().getUserInfo().getRoles().size());
        // identity management refreshes on RealNameAuthSuccessEvent
        waitFor(() -> "已认证".equals(((TextView) identity.findViewById(R.id.realNameView)
                .findViewById(R.id.contentTV)).getText().toString()));
    }
}
