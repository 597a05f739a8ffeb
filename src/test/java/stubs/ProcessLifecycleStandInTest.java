package stubs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** ProcessLifecycleOwner followed from Application.onCreate, as the app does. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = ProcessLifecycleStandInTest.App.class)
public class ProcessLifecycleStandInTest {
    public static class App extends Application {
        final List<Lifecycle.Event> events = new ArrayList<>();

        @Override
        public void onCreate() {
            super.onCreate();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(
                    (LifecycleEventObserver) (source, event) -> events.add(event));
        }
    }

    @Test
    public void reportsStartAndStop() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(List.of(Lifecycle.Event.ON_CREATE), app.events);
        ActivityController<AndroidxStandInsTest.HostActivity> controller =
                Robolectric.buildActivity(AndroidxStandInsTest.HostActivity.class).setup();
        assertEquals(List.of(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME), app.events);
        controller.pause().stop();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(Lifecycle.Event.ON_STOP, app.events.get(app.events.size() - 1));
    }
}
