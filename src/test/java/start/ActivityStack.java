package start;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * The app's open activities, as the system keeps them for the start command (AppStart) and the tests
 * (HomeStart): started activities open on top (a link aimed at the app's own package at the activity whose intent
 * filter takes it), finished ones close, started services run, broadcasts sent to a
 * receiver of the manifest by name, or to the app's package with an action a manifest receiver's filter takes, reach
 * it. With tell set it prints what opens, runs and finishes.
 */
final class ActivityStack {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final boolean tell;
    private int broadcasts;

    ActivityStack(boolean tell) {
        this.tell = tell;
    }

    boolean isEmpty() {
        return stack.isEmpty();
    }

    /** The activity on top; null between a page closing and the next one the app opens on a server's answer. */
    Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Finishes every open activity. */
    void closeAll() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> gone = stack.pop();
            gone.get().finish();
            gone.pause().stop().destroy();
        }
    }

    void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // A single-task screen already open comes to the top with the new intent, as the system does.
        if (singleTask(intent)) {
            for (ActivityController<? extends Activity> open : stack) {
                if (open.get().getClass() == cls) {
                    boolean covered = stack.peek() != open;
                    while (stack.peek() != open) {
                        stack.peek().get().finish();
                        stack.pop().pause().stop().destroy();
                    }
                    open.newIntent(intent);
                    if (covered) {
                        open.restart().start().resume();
                    }
                    return;
                }
            }
        }
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        Results.opened(top());
    }

    /**
     * Opens the activities started since the last call (an intent no activity of the app handles goes to
     * outside), runs the started services and closes the finished activities; the one then on top resumes.
     */
    void follow(List<Intent> outside) throws Exception {
        if (!stack.isEmpty()) {
            Results.noteRequests(top());
        }
        // Robolectric hands the started intents back newest first: they open in the order they were started, so
        // the later one is on top, as on a phone.
        java.util.Deque<Intent> started = new ArrayDeque<>();
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.push(next);
        }
        while ((next = started.poll()) != null) {
            android.content.pm.ResolveInfo own = next.getComponent() == null && RuntimeEnvironment.getApplication()
                    .getPackageName().equals(next.getPackage()) ? RuntimeEnvironment.getApplication()
                    .getPackageManager().resolveActivity(next, 0) : null;
            if (own != null) {
                // One aimed at the app's own package opens the activity whose intent filter takes it, as the system does.
                next.setClassName(own.activityInfo.packageName, own.activityInfo.name);
            }
            if (next.getComponent() == null) {
                outside.add(next);
                if (tell) {
                    System.out.println("(outside intent: " + next + ")");
                }
                continue;
            }
            if (tell) {
                System.out.println("== opens " + next.getComponent().getClassName());
            }
            open(next);
        }
        // A broadcast sent to a receiver of the manifest by name reaches it, as the system delivers it.
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (; broadcasts < sent.size(); broadcasts++) {
            Intent broadcast = sent.get(broadcasts);
            if (broadcast.getComponent() != null) {
                RuntimeEnvironment.getApplication().getPackageManager().getReceiverInfo(broadcast.getComponent(), 0);
                ((android.content.BroadcastReceiver) Class.forName(broadcast.getComponent().getClassName())
                        .getDeclaredConstructor().newInstance()).onReceive(RuntimeEnvironment.getApplication(), broadcast);
            } else if (RuntimeEnvironment.getApplication().getPackageName().equals(broadcast.getPackage())) {
                // One sent to the app's package reaches each receiver of its manifest whose intent filter takes it.
                for (android.content.pm.ResolveInfo receiver : RuntimeEnvironment.getApplication().getPackageManager()
                        .queryBroadcastReceivers(broadcast, 0)) {
                    ((android.content.BroadcastReceiver) Class.forName(receiver.activityInfo.name)
                            .getDeclaredConstructor().newInstance()).onReceive(RuntimeEnvironment.getApplication(), broadcast);
                }
            }
        }
        Intent service;
        while ((service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            runService(service);
        }
        boolean topGone = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> gone = it.next();
            if (gone.get().isFinishing()) {
                topGone |= gone == stack.peek();
                Results.finished(gone.get(), stack);
                it.remove();
                gone.pause().stop().destroy();
                if (tell) {
                    System.out.println("== finished " + gone.get().getClass().getName());
                }
            }
        }
        if (topGone && !stack.isEmpty()) {
            stack.peek().restart().start().resume();
        }
    }

    /** Runs a started service as the system would: an IntentService handles its intent, any other starts. */
    @SuppressWarnings("unchecked")
    private void runService(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            return;
        }
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        if (tell) {
            System.out.println("== service " + cls.getName() + (intent.getAction() != null ? " " + intent.getAction() : ""));
        }
        if (android.app.IntentService.class.isAssignableFrom(cls)) {
            Robolectric.buildIntentService((Class<? extends android.app.IntentService>) cls, intent)
                    .create().handleIntent().destroy();
        } else {
            Robolectric.buildService((Class<? extends android.app.Service>) cls, intent).create().startCommand(0, 1);
        }
    }

    private static boolean singleTask(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0)
                    .launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
