package com.lorlanex.android.tiku.activity.migration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import start.HomeStart;
import start.TestServer;

/**
 * J01.8: a user with data of the old app version signs in; the home's start-up queue opens the data migration,
 * which moves the data and goes home; then nothing is left to move and the page doesn't come on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class DataMigrationTest {

    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void oldDataIsMovedOnce() throws Exception {
        HomeStart app = HomeStart.signedIn("13900000002");
        assertTrue("the home's queue opens the migration", app.await(10000, () -> app.top() instanceof DataMigrationActivity));
        assertTrue("moved, it goes home", app.await(60000, () -> app.top() instanceof HomeActivity));
        String left = new OkHttpClient().newCall(new Request.Builder().url(server + "/tiku/practice/needSyncData?passport="
                + UserHelper.getAuthorization()).build()).execute().body().string();
        assertTrue(left, left.contains("\"isNeedSyncData\":false"));

        app.relaunch();
        assertTrue(app.await(10000, () -> app.top() instanceof HomeActivity));
        assertFalse("the page doesn't come again", app.await(3000, () -> app.top() instanceof DataMigrationActivity));
    }
}
