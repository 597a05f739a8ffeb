/*
 * Checks that a failing sync lets the user leave the migration page. The stub server's sync route
 * is replaced by one that records the call and then throws, and the test waits for that call and
 * then for the home page.
 */
package com.lorlanex.android.tiku.activity.migration;

import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import start.HomeStart;
import start.TestServer;

/** J01.8: when the server fails the sync, the migration page closes instead of holding the user. */
@RunWith(RobolectricTestRunner.class)
public class DataMigrationSyncFailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void failedSyncLetsTheUserGo() throws Exception {
        Field field = Class.forName("stubserver.StubServer").getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, Function<Object, Object>> routes = (Map<String, Function<Object, Object>>) field.get(null);
        CompletableFuture<Void> asked = new CompletableFuture<>();
        // The call is recorded before the throw, so the wait below can tell a sync that was made
        // and failed from one that never came.
        routes.put("/tiku/practice/syncData", call -> {
            asked.complete(null);
            throw new IllegalStateException("sync down");
        });
        HomeStart app = HomeStart.signedIn("13900000002");
        // Waiting for the call first ties the later return to the home page to a sync that
        // actually failed.
        assertTrue("the home's queue opens the migration, which syncs", app.await(10000, asked::isDone));
        assertTrue("a failed sync closes it", app.await(10000, () -> app.top() instanceof HomeActivity));
    }
}
