/*
 * Opens the about screen from the mine tab, waits for the company name to load, and checks that
 * the mail row holds an address. Tapping the agreement row must start BaseWebActivity with a title
 * and a url; the intent is read from the shadow and is never launched.
 */
package com.dormelix.mine;

import android.content.Intent;
import android.widget.TextView;

import com.dormelix.mine.activity.AboutUsActivity;
import com.zk.contentView.ContentIdentityView;
import com.zk.frame.base.activity.BaseWebActivity;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About us shows the company and its support mail from the server and opens its user agreement. */
public class AboutUsTest extends ServerTestBase {

    @Test
    public void companyMailAndAgreementFromTheServer() throws Exception {
        AboutUsActivity about = fromMine("13900000010", R.id.aboutUsView, AboutUsActivity.class);
        TextView company = about.findViewById(R.id.companyNameTV);
        // The name arrives asynchronously, so the mail check runs only once the screen has
        // content.
        waitFor(() -> company.getText().length() > 0);
        assertTrue(((ContentIdentityView) about.findViewById(R.id.emailView)).getContent().contains("@"));

        click(about, R.id.agreementView);
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        // getStringExtra returns null for an absent extra, so a missing url fails here with a
        // NullPointerException rather than an assertion.
        assertFalse(web.getStringExtra("url").isEmpty());
    }
}
