package com.lorlanex.android.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;

/**
 * J16.1: at the start the sign-in page switches to password sign-in; a wrong password is refused with the server's
 * message and signs no one in; the right one signs the account in and the exam choice follows.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void wrongPasswordIsRefusedThenTheRightOneSignsIn() throws Exception {
        HomeStart app = new HomeStart();
        app.launch();
        app.settle(500);
        app.tap("同意");
        assertTrue(app.await(6000, () -> app.top() instanceof PhoneLoginActivity));
        app.tap("密码登录");
        assertTrue(app.await(3000, () -> app.top() instanceof PasswordLoginActivity));

        app.type("et_phone", "13800000001");
        app.type("et_verify_code", "tiku000");
        app.tap("btn_finish");
        assertTrue(app.await(3000, () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserHelper.isLogined());
        assertTrue(app.top() instanceof PasswordLoginActivity);

        app.type("et_verify_code", "tiku123");
        app.tap("btn_finish");
        assertTrue("the exam choice", app.await(5000, () -> app.find("初级会计职称") != null));
        assertTrue(UserHelper.isLogined());
        assertEquals(1001L, (long) UserHelper.getUserId());
    }
}
