package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * For tests of the home screen's jobs: runs the app from its launcher as a person would (consent, SMS
 * sign-in, exam and subject choice) up to the home screen, with the server stand-in, and taps, finds and
 * waits on what shows, as the start command does.
 */
public final class HomeStart {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** The intents the app sent out of itself (no activity of its own handles them), oldest first. */
    public final java.util.List<Intent> outside = new java.util.ArrayList<>();

    /** The app at its home screen, signed in by SMS as mobile with the first exam and subject chosen; the test class
     * starts the server stand-in (TestServer) before the app, in its @BeforeClass. */
    public static HomeStart signedIn(String mobile) throws Exception {
        TestServer.start();
        HomeStart app = new HomeStart();
        app.launch();
        app.settle(500);
        app.tap("同意");
        app.settle(4000);
        app.type("et_phone", mobile);
        app.tap("获取验证码");
        app.settle(500);
        app.type("et_verify_code", (String) Class.forName("stubserver.StubServer")
                .getMethod("smsCode", String.class).invoke(null, mobile));
        app.tap("btn_finish");
        app.settle(1500);
        app.tap("初级会计职称");
        app.settle(1500);
        app.tap("初级会计实务题库");
        app.tap("完成");
        app.settle(500);
        return app;
    }

    /** Opens the launcher activity. */
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Closes every screen and opens the launcher again; the data stays, as after a restart. */
    public void relaunch() throws Exception {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> gone = stack.pop();
            gone.get().finish();
            gone.pause().stop().destroy();
        }
        launch();
    }

    public Activity top() {
        return stack.peek().get();
    }

    /** The latest dialog still showing over the top screen, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && (dialog == null || !dialog.isShowing()); i--) {
            // A later one (a toast-like message) is gone: the one under it still shows.
            dialog = shown.get(i);
        }
        if (dialog == null || !dialog.isShowing() || stack.isEmpty()) {
            return null;
        }
        Context owner = dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return !(owner instanceof Activity) || owner == top() ? dialog : null;
    }

    /** What a person sees on top: the showing dialog, else the top screen. */
    public View root() {
        Dialog dialog = dialog();
        return dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView()
                : top().getWindow().getDecorView();
    }

    /** The view with that id name, else the first visible text view showing that text (exactly, else within). */
    public View find(String key) {
        View root = root();
        int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
        View byId = id == 0 ? null : root.findViewById(id);
        if (byId != null) {
            return byId;
        }
        View exact = findText(root, key, true);
        return exact != null ? exact : findText(root, key, false);
    }

    private static View findText(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE || offScreen(view)) {
            return null;
        }
        if (view instanceof TextView && (exact ? text.contentEquals(((TextView) view).getText())
                : ((TextView) view).getText().toString().contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolled out sideways, as a pager's other pages are: not on screen. */
    private static boolean offScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int screen = view.getResources().getDisplayMetrics().widthPixels;
        return view.getWidth() > 0 && (at[0] >= screen || at[0] + view.getWidth() <= 0);
    }

    public void tap(String key) throws Exception {
        View view = find(key);
        if (view == null) {
            throw new AssertionError("Nothing to tap: " + key + " on " + top().getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(300);
    }

    /** Taps the entry of a list or grid (an AdapterView) that shows the text, as a finger picks an item. */
    public void tapItem(String text) throws Exception {
        View view = find(text);
        while (view != null && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("No list entry: " + text + " on " + top().getClass().getSimpleName());
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        settle(300);
    }

    public void type(String idName, String text) throws Exception {
        View field = find(idName);
        if (!(field instanceof TextView)) {
            throw new AssertionError("No field: " + idName);
        }
        ((TextView) field).setText(text);
        settle(300);
    }

    /** Runs the app until the condition holds (true) or the time is up (false). */
    public boolean await(long millis, BooleanSupplier condition) throws Exception {
        for (long done = 0; done <= millis; done += 50) {
            if (condition.getAsBoolean()) {
                return true;
            }
            settle(50);
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper and the clock, opening the activities started and dropping the finished ones. */
    public void settle(long millis) throws Exception {
        for (long done = 0; done < millis; done += 50) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (!stack.isEmpty()) {
                Results.noteRequests(top());
            }
            Intent next;
            while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    open(next);
                } else {
                    outside.add(next);
                }
            }
            Intent service;
            while ((service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                runService(service);
            }
            boolean topGone = false;
            for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> gone = it.next();
                if (gone.get().isFinishing()) {
                    topGone |= gone == stack.peek();
                    Results.finished(gone.get(), stack);
                    it.remove();
                    gone.pause().stop().destroy();
                }
            }
            if (topGone && !stack.isEmpty()) {
                stack.peek().restart().start().resume();
            }
        }
    }

    /** Runs a started service as the system would: an IntentService handles its intent, any other starts. */
    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            return;
        }
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        if (android.app.IntentService.class.isAssignableFrom(cls)) {
            Robolectric.buildIntentService((Class<? extends android.app.IntentService>) cls, intent)
                    .create().handleIntent().destroy();
        } else {
            Robolectric.buildService((Class<? extends android.app.Service>) cls, intent).create().startCommand(0, 1);
        }
    }

    private void open(Intent intent) throws Exception {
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

    private static boolean singleTask(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0)
                    .launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
