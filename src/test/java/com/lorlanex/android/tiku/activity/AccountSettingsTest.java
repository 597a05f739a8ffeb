package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
 * J16.3 from the Mine tab's settings: an address added is listed by the server; the password changed with the right
 * old one; 账号与安全 shows the account; 公告列表 lists the server's announcements; the collected-information list's
 * account row shows the user's mobile.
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
        app.type("user_address_mobile_edit", "13800000001");
        app.type("user_address_detail_edit", "北京市海淀区学院路1号");
        app.tap("保存");
        assertTrue("the address the server keeps", app.await(5000, () -> app.find("北京市海淀区学院路1号") != null));
        app.top().onBackPressed();

        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        app.tap("修改密码");
        assertTrue(app.await(5000, () -> app.top() instanceof ResetPasswordActivity));
        app.type("et_original_password", "tiku123");
        app.type("et_reset_password", "newpass789");
        app.type("et_confirm_password", "newpass789");
        app.tap("btn_save");
        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        app.tap("账号与安全");
        assertTrue(app.await(5000, () -> app.top() instanceof AccountSecurityActivity));
        assertTrue(app.await(3000, () -> app.find("当前账号：小李") != null));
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
        assertNotNull(app.find("138****0001"));
    }
}
