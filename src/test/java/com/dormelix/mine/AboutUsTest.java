package com.dormelix.mine;

import android.content.Intent;
import android.widget.TextView;

import com.dormelix.mine.activity.AboutUsActivity;
import com.dormelix.mine.fragment.MineFragment;
import com.zk.contentView.ContentIdentityView;
import com.zk.frame.base.activity.BaseWebActivity;
import com.zuoyuan.FragmentHost;
import com.zuoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: about us shows the company and its support mail from the server and opens its user agreement. */
public class AboutUsTest extends LoggedInTestBase {

    @Test
    public void companyMailAndAgreementFromTheServer() throws Exception {
        registerAndLogIn("13900000010", "secret1");
        FragmentHost host = FragmentHost.show(MineFragment.newInstance());
        click(host.findViewById(R.id.aboutUsView));
        AboutUsActivity about = startNext(host, AboutUsActivity.class);
        TextView company = about.findViewById(R.id.companyNameTV);
        waitFor(() -> company.getText().length() > 0);
        assertTrue(((ContentIdentityView) about.findViewById(R.id.emailView)).getContent().contains("@"));

        click(about.findViewById(R.id.agreementView));
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        assertFalse(web.getStringExtra("url").isEmpty());
    }
}
