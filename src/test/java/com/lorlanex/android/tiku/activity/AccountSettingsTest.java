/*
 * Walks one signed-in user through the settings screen against the stub server, tapping and typing
 * through HomeStart by label or id name and waiting on await polls for each screen or text. After
 * closing the start-up pop-up and the update tip, it opens settings and then visits the address
 * list, the password change, account security, the announcements and the collected-information
 * list in that order. It returns to SettingActivity with the back key between them. The phone
 * change made in account security is what the last screen's masked mobile checks, so that order
 * must hold.
 */
package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.account.ui.security.AccountSecurityActivity;
import com.lorlanex.android.tiku.ui.privacyinfo.PersonalInfoActivity;
import com.lorlanex.android.tiku.ui.privacyinfo.PrivacyInfoActivity;
import com.zaltenex.newclass.address.UserAddressManListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;

/**
 * J16.3 from the Mine tab's settings: an address the server refuses keeps its form and text (J02.2), then added is
 * listed by the server; the password changed with the right old one; 账号与安全 shows the account and changes its phone with the code sent to the new number (a wrong code
 * refused); 公告列表 lists the server's announcements; the collected-information list's
 * account row shows the user's new mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void addressPasswordSecurityAndAnnouncements() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        // The start-up pop-up and then the update prompt are each awaited before being tapped
        // away, since they are not on screen at once.
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        app.tap("我的");
        app.tap("iv_topbar_setting");
        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));

        app.tap("收货信息");
        assertTrue(app.await(5000, () -> app.top() instanceof UserAddressManListActivity));
        assertTrue(app.await(5000, () -> app.find("暂无收货地址") != null));
        app.tap("新增收货地址");
        app.type("user_address_name_edit", "李明");
        // A seven-digit mobile makes the first save fail, which checks that the form keeps the
        // detail text; the eleven-digit mobile typed next lets the save go through.
        app.type("user_address_mobile_edit", "1380000");
        app.type("user_address_detail_edit", "北京市海淀区学院路1号");
        app.tap("保存");
        assertTrue("refused", app.await(5000, () -> "请填写收货人、正确的手机号和详细地址".equals(ShadowToast.getTextOfLatestToast())));
        TextView typed = (TextView) app.find("user_address_detail_edit");
        assertTrue("the form stays with the text", typed != null && "北京市海淀区学院路1号".contentEquals(typed.getText()));
        app.type("user_address_mobile_edit", "13800000001");
        app.tap("保存");
        assertTrue("the address the server keeps", app.await(5000, () -> app.find("北京市海淀区学院路1号") != null));
        app.top().onBackPressed();

        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        app.tap("修改密码");
        assertTrue(app.await(5000, () -> app.top() instanceof ResetPasswordActivity));
        // The old password typed here must be the one the stub server holds for this user; the
        // link test signs in with the same one.
        app.type("et_original_password", "tiku123");
        app.type("et_reset_password", "newpass789");
        app.type("et_confirm_password", "newpass789");
        app.tap("btn_save");
        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        app.tap("账号与安全");
        assertTrue(app.await(5000, () -> app.top() instanceof AccountSecurityActivity));
        assertTrue(app.await(3000, () -> app.find("当前账号：小李") != null));
        assertNotNull(app.find("绑定手机：138****0001"));
        app.type("account_security_new_phone_edit", "13900000009");
        app.tap("获取验证码");
        assertTrue(app.await(5000, () -> smsCode("13900000009") != null));
        // Types a code certain to be wrong: if the server's code is 000000 it types 111111,
        // otherwise it types 000000.
        app.type("account_security_code_edit", "000000".equals(smsCode("13900000009")) ? "111111" : "000000");
        app.tap("更换手机号");
        assertTrue("a wrong code is refused", app.await(5000, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        app.type("account_security_code_edit", smsCode("13900000009"));
        app.tap("更换手机号");
        // The masked number keeps the first three and last four digits of the new mobile; the same
        // masked form is checked again on the personal-information screen at the end.
        assertTrue(app.await(5000, () -> app.find("绑定手机：139****0009") != null));
        app.top().onBackPressed();

        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        app.tap("公告列表");
        assertTrue(app.await(5000, () -> app.top() instanceof AnnounceActivity));
        assertTrue(app.await(5000, () -> app.find("春节期间客服时间调整通知") != null));
        app.top().onBackPressed();

        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        app.tap("个人信息收集清单");
        assertTrue(app.await(5000, () -> app.top() instanceof PrivacyInfoActivity));
        app.tap("帐号信息");
        assertTrue(app.await(5000, () -> app.top() instanceof PersonalInfoActivity));
        assertNotNull("the mobile collected", app.find("手机号"));
        assertNotNull(app.find("139****0009"));
    }

    /**
     * Looks up stubserver.StubServer by name and invokes its static smsCode method; any reflection
     * failure is rethrown unchecked. A null result means no code is there yet for that mobile,
     * which is what the await after 获取验证码 polls on.
     */
    private static String smsCode(String mobile) {
        try {
            return (String) Class.forName("stubserver.StubServer").getMethod("smsCode", String.class).invoke(null, mobile);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
