/*
 * Checks that the data migration still goes home when the server's sync answer comes only after
 * the progress bar has stopped short of 100. It swaps the stub server's sync route for one that
 * blocks until the test releases it. It then pushes two minutes of main-looper time, releases the
 * answer, and restores the original route whatever the outcome.
 */
package com.lorlanex.android.tiku.activity.migration;

import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import start.HomeStart;
import start.TestServer;

/** J01.8: a slow server's sync answer, come after the progress has stopped short of 100, still takes the app home. */
@RunWith(RobolectricTestRunner.class)
public class DataMigrationLateSyncTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void goesHomeWhenTheSyncAnswerComesLate() throws Exception {
        // The stub server's routes are one shared map, so the original handler is kept to delegate
        // to and to put back.
        Map<String, Function<Object, Object>> routes = routes();
        Function<Object, Object> sync = routes.get("/tiku/practice/syncData");
        CompletableFuture<Void> answered = new CompletableFuture<>();
        routes.put("/tiku/practice/syncData", call -> {
            // Blocks the server's request thread until the test completes answered. Only then does
            // the real answer go out.
            answered.join();
            return sync.apply(call);
        });
        try {
            HomeStart app = HomeStart.signedIn("13900000002");
            assertTrue("the home's queue opens the migration", app.await(10000, () -> app.top() instanceof DataMigrationActivity));
            // Two minutes at once, well within the client's read timeout: the bar stops short of 100 and waits.
            ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
            assertTrue("without the server's answer it waits", app.top() instanceof DataMigrationActivity);
            answered.complete(null);
            assertTrue("answered late, it still goes home", app.await(10000, () -> app.top() instanceof HomeActivity));
        } finally {
            // Completing again is harmless, and it releases a request still blocked if an
            // assertion failed first. Putting the original route back keeps later tests in the
            // same run from hitting the blocking handler.
            answered.complete(null);
            routes.put("/tiku/practice/syncData", sync);
        }
    }

    /** The server stand-in's answers by path. */
    @SuppressWarnings("unchecked")
    private static Map<String, Function<Object, Object>> routes() throws Exception {
        // Reads the stub server's static routes field by reflection; the static field is read with
        // a null target.
        Field routes = Class.forName("stubserver.StubServer").getDeclaredField("routes");
        routes.setAccessible(true);
        return (Map<String, Function<Object, Object>>) routes.get(null);
    }
}
