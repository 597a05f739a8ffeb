/*
 * Signs in a test user, dismisses two start-up prompts, then goes from the Mine tab through the
 * user name to the profile screen and checks the three fields it shows.
 */
package com.lorlanex.android.account.ui.userinfo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/** J16.3: the name on the Mine tab opens the profile that the server keeps, with the phone number masked. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // @BeforeClass runs this once, before any test method in the class.
        TestServer.start();
    }

    @Test
    public void nameOpensTheProfile() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        app.tap("我的");
        app.tap("tv_username");
        assertTrue(app.await(5000, () -> app.top() instanceof UserInfoActivity));
        assertNotNull(app.find("昵称    小李"));
        assertNotNull(app.find("用户ID    1001"));
        // The expected value keeps the first three and last four digits of 13800000001 and puts
        // four asterisks where the middle four digits were.
        assertNotNull("the phone number masked", app.find("手机号    138****0001"));
    }
}
