package com.lorlanex.android.tiku.kickoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;

/** J01.11: a signed-in user's home takes the sign-in's secure token; a sign-in on another device kicks this one off. */
@RunWith(RobolectricTestRunner.class)
public class SessionGuardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void signInElsewhereKicksThisDeviceOff() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(3000, () -> UserHelper.getUserSecToken() != null));

        // The same account takes a token on another device: the background device check (a worker, retried
        // within seconds) finds it before the app's three-minute sign-in check does; its kick-out signs this device
        // out and sends it to the sign-in page.
        int uid = UserHelper.getUserId().intValue();
        assertEquals(0, AccountRepository.getInstance().getAccountApi()
                .getUserSecToken(uid, "another-device", null).blockingFirst().mStatus.code);
        assertTrue(app.await(40000, () -> app.top() instanceof PhoneLoginActivity));
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserHelper.isLogined());
    }
}
