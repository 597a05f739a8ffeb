/*
 * Opens AppStarterActivity with a view intent whose custom-scheme link names a class and a user's
 * id and token, then checks which activity the app moves on to. openLink grants the runtime
 * permissions, signs out any user, and polls for the next started activity. A correct token leaves
 * the link's user signed in and leads somewhere other than a login screen. A wrong token leads to
 * a login activity.
 */
package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import start.TestServer;

/** J01.3: a link from another app signs its user in here and opens the live class. */
@RunWith(RobolectricTestRunner.class)
public class AppStarterLinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private Intent openLink(long uid, String token) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // Signing out first means that any user signed in afterwards came from the link.
        UserHelper.logout(app);
        Uri link = Uri.parse("edu24oltikuforaccountant://startapp?op=enterclass&sid=11&ssid=12&name=lesson&uid="
                + uid + "&token=" + token + "&lessonId=13&roomId=14");
        Robolectric.buildActivity(AppStarterActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        Intent next = null;
        // Polls at most 300 times with 10 ms sleeps, about three seconds, idling the main looper
        // each round; null is returned if no activity has started by then.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void linkWithTokenSignsInAndOpensTheClass() throws Exception {
        // Signs in through the account API to get a real id and passport token to put into the
        // link.
        User user = AccountRepository.getInstance().getAccountApi()
                .loginWithPassword("13800000001", "tiku123").blockingFirst().getUser();
        Intent next = openLink(user.id, user.passport);
        assertNotNull(next);
        assertEquals(user.id, UserHelper.getUser().id);
        assertTrue(String.valueOf(next.getComponent()), !String.valueOf(next.getComponent()).contains("Login"));
    }

    @Test
    public void linkWithWrongTokenAsksForSignIn() throws Exception {
        Intent next = openLink(1, "wrong-token");
        assertNotNull(next);
        assertTrue(String.valueOf(next.getComponent()).contains("Login"));
    }
}
