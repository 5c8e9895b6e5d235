package com.dormelix.mine;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelix.mine.activity.EditUserInfoActivity;
import com.dormelix.mine.activity.UserInfoActivity;
import com.dormelix.mine.fragment.MineFragment;
import com.dormelix.utils.AppUtils;
import com.zk.contentView.ContentTextView;
import com.zk.frame.bean2.UserBean;
import com.zuoyuan.FragmentHost;
import com.zuoyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** J24, J25: the mine tab shows the account; the name (edit screen) and the sex (dialog) are changed and seen again. */
public class UserInfoTest extends LoggedInTestBase {

    private static final String PHONE = "13900000001";

    @Test
    public void nameAndSexChangedAndSeenAgain() throws Exception {
        registerAndLogIn(PHONE, "secret1");
        FragmentHost host = FragmentHost.show(MineFragment.newInstance());
        TextView nickName = host.findViewById(R.id.nickNameTV);
        assertEquals(PHONE, nickName.getText().toString());
        assertEquals(PHONE, ((TextView) host.findViewById(R.id.phoneTV)).getText().toString());

        click(host.findViewById(R.id.headIV));
        UserInfoActivity info = startNext(host, UserInfoActivity.class);
        click(info.findViewById(R.id.nameView));
        EditUserInfoActivity edit = startNext(info, EditUserInfoActivity.class);
        ((EditText) edit.findViewById(R.id.inputET)).setText("张三");
        click(edit.findViewById(R.id.ensurerTV));
        waitFor(edit::isFinishing);
        assertEquals("张三", nickName.getText().toString());
        assertEquals("张三", ((ContentTextView) info.findViewById(R.id.nameView)).getContent());

        click(info.findViewById(R.id.sexView));
        Dialog sexDialog = ShadowDialog.getLatestDialog();
        click(sexDialog.findViewById(R.id.layout2));
        waitFor(() -> AppUtils.getInstance().getUserInfo().getUser().getSex() == 2);

        UserInfoActivity again = start(UserInfoActivity.class, new Intent());
        assertEquals("张三", ((ContentTextView) again.findViewById(R.id.nameView)).getContent());
        assertEquals("女", ((ContentTextView) again.findViewById(R.id.sexView)).getContent());
        UserBean onServer = serverUser().getUser();
        assertEquals("张三", onServer.getNickname());
        assertEquals(2, onServer.getSex());
    }
}
