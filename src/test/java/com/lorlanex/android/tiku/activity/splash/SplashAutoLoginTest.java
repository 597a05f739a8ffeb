package com.lorlanex.android.tiku.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.account.repo.AccountApi;
import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.tiku.activity.SettingActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J01.2: a user who signed in with a password opens the app again; the splash signs them in again against the
 * server (a new passport) and the home opens; so again after the password is changed in the settings. Once the
 * password was changed on another device, the splash's sign-in is refused: the user is signed out and the sign-in
 * page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAutoLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theSplashSignsTheStoredUserInAgain() throws Exception {
        HomeStart app = new HomeStart();
        app.launch();
        app.settle(500);
        app.tap("同意");
        app.settle(4000);
        app.tap("密码登录");
        app.type("et_phone", "13800000001");
        app.type("et_verify_code", "tiku123");
        app.tap("btn_finish");
        app.settle(1500);
        app.tap("初级会计职称");
        app.settle(1500);
        app.tap("初级会计实务题库");
        app.tap("完成");
        assertTrue(app.await(3000, () -> app.top() instanceof HomeActivity));
        String passport = UserHelper.getUser().passport;

        app.relaunch();
        assertTrue(app.await(6000, () -> app.top() instanceof HomeActivity));
        assertNotEquals(passport, UserHelper.getUser().passport);
        assertEquals("tiku123", UserHelper.getUser().sec);

        // The password changed in the settings (J16.3): the next start signs in with the new one.
        app.tapWhenShown("btn_update_tip_no");
        app.tap("我的");
        app.tap("iv_topbar_setting");
        app.tapWhenShown("修改密码");
        app.type("et_original_password", "tiku123");
        app.type("et_reset_password", "tiku456");
        app.type("et_confirm_password", "tiku456");
        app.tap("btn_save");
        assertTrue(app.await(5000, () -> app.top() instanceof SettingActivity));
        app.relaunch();
        assertTrue("still signed in", app.await(6000, () -> app.top() instanceof HomeActivity));

        // The password is changed on another device: the stored one is refused at the next start.
        AccountApi api = AccountRepository.getInstance().getAccountApi();
        String elsewhere = api.loginWithPassword("13800000001", "tiku456").blockingFirst().getUser().passport;
        assertEquals(0, api.modifyPassword(elsewhere, "tiku456", "tiku789").blockingFirst().mStatus.code);
        app.relaunch();
        assertTrue(app.await(6000, () -> app.top() instanceof PhoneLoginActivity));
        assertFalse(UserHelper.isLogined());
    }
}
