package com.lorlanex.android.tiku.kickoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import start.TestServer;

/** J01.11: the session guard takes a secure token, and a sign-in on another device kicks this one off. */
@RunWith(RobolectricTestRunner.class)
public class SessionGuardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static boolean kicked(Application app) {
        for (Intent intent : Shadows.shadowOf(app).getBroadcastIntents()) {
            if ("zaltenex.intent.action_KICK_OUT".equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void signInElsewhereKicksThisDeviceOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserHelper.saveUser(app, AccountRepository.getInstance().getAccountApi()
                .loginWithPassword("13900000002", "pass456").blockingFirst().getUser());
        GetUserSecTokenWorker.enqueueWork(app);
        for (int i = 0; i < 300 && UserHelper.getUserSecToken() == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(UserHelper.getUserSecToken());
        Thread.sleep(500);
        assertFalse(kicked(app));

        // The same account takes a token on another device: this one is kicked off at the check worker's next
        // run (the token's worker started it; a check that finds nothing retries after 10 s).
        int uid = UserHelper.getUserId().intValue();
        assertEquals(0, AccountRepository.getInstance().getAccountApi()
                .getUserSecToken(uid, "another-device", null).blockingFirst().mStatus.code);
        for (int i = 0; i < 1500 && !kicked(app); i++) {
            Thread.sleep(10);
        }
        assertTrue(kicked(app));
    }
}
