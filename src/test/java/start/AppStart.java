package start;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command: runs the app in Robolectric as a person would. The Application of the manifest starts,
 * then the launcher activity found through its intent filter, then the steps of the file named by the
 * system property app.steps, one a line:
 * <pre>
 *   tap NAME_OR_TEXT      taps the link with that text on a web page or in a text (WebEngine), else the view
 *                         with that id name, else the first one that shows that text or word (a WordImageView's;
 *                         the item, in a grid or list that listens for item clicks), in the topmost window first
 *                         (popups, dialogs; a popup lies just over the window it was shown over, under a dialog
 *                         opened over that window); a disabled view is not pressed (the output says so); as a finger,
 *                         it presses only a view that is shown (it and the views around it visible), has a width
 *                         and a height and lies at least in part inside the window, once its scrolling page is
 *                         scrolled to it, else it fails ("Nothing a finger can tap"); where a view of the top
 *                         window lies over the middle of what shows of it (a guide layer, a pop-up; a clickable
 *                         view drawn over it, or a window over its window) the finger's touch goes there instead,
 *                         as a touch at that point (the output says "== covered")
 *   tap @image            taps the first clickable picture of the topmost window (a pop-up's picture), as a finger
 *   tap @image ID_NAME    taps the first clickable picture inside that view (a list's picture tile), as a finger
 *   type ID_NAME TEXT     types TEXT into that field
 *   code ID_NAME MOBILE   types the sign-in code the server stand-in last texted to MOBILE
 *   say WORDS             holds the speech panel's 按住说话, says WORDS to the phone (the microphone stand-in,
 *                         speechservice.SpeechRecognizer, hears them; nothing when WORDS is empty), and lets go
 *   back                  presses back
 *   relaunch              closes every screen and opens the launcher again (the data stays, as after a restart)
 *   allow                 answers the system's permission request of the top screen with "allow"
 *   pick FILE             picks FILE in the device's picker (another app) that the top screen opened for a result
 *                         (the last intent it sent out of the app): the picker hands back FILE, put in the phone's
 *                         Download folder
 *   open URI              another app opens the link (ACTION_VIEW); {uid} and {token} stand for the signed-in
 *                         user's, as an app of the same account passes them
 *   wait MS               advances the main looper and the clock
 *   pull ID_NAME          pulls that view down with a finger, far, and lets go
 *   print                 prints the texts on screen
 *   shot FILE.png         saves a screenshot
 * </pre>
 * After each step it prints what is on screen (every window of the top screen: the screen, its dialogs and popup
 * windows), the toasts shown and the warnings and errors the app logged. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that the home feed's list under its long header gets room to show.
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class AppStart {
    private static final String APPLICATION = "com.lorlanex.android.tiku.TikuApp";

    private final ActivityStack stack = new ActivityStack(true);
    /** The intents the app sent out of itself (no activity of its own handles them), oldest first. */
    private final List<Intent> outside = new ArrayList<>();

    /** The app's own exit (System.exit, e.g. on a second back press) ends the run, not the test's JVM. */
    static final class AppExit extends SecurityException {
        final int status;

        AppExit(int status) {
            this.status = status;
        }
    }

    private boolean exited;

    @BeforeClass
    public static void catchExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new AppExit(status);
            }
        });
    }

    @AfterClass
    public static void releaseExit() {
        System.setSecurityManager(null);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        try {
            Class.forName(APPLICATION);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("The Application " + APPLICATION + " is not in the build yet");
        }
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            throw new AssertionError("No launcher activity in the manifest");
        }
        String launcher = launch.getComponent().getClassName();
        try {
            Class.forName(launcher);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("The launcher " + launcher + " is not in the build yet");
        }
        System.out.println("== start: " + context.getClass().getName() + " -> " + launcher);
        stack.open(launch);
        settle(500);
        printScreen();
        String steps = System.getProperty("app.steps", "");
        if (steps.isEmpty() || steps.startsWith("${")) {
            return;
        }
        for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (exited) {
                break;
            }
            System.out.println("== step: " + line);
            step(line);
            settle(300);
            printScreen();
        }
    }

    private void step(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "tap":
                if (WebEngine.tap(root(), arg)) {
                    break;
                }
                boolean picture = arg.startsWith("@image");
                View view = picture ? image(arg.length() > 6 ? find(root(), arg.substring(6).trim()) : root()) : null;
                List<View> windows = windows();
                for (int i = windows.size() - 1; i >= 0 && view == null && !picture; i--) {
                    view = find(windows.get(i), arg);
                }
                if (view == null) {
                    throw new AssertionError("Nothing to tap: " + arg);
                }
                // A finger reaches only what shows, with a size, inside the window; a scrolling page is scrolled to it.
                scrollTo(view);
                if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
                    throw new AssertionError("Nothing a finger can tap: " + arg);
                }
                // The finger lands on the middle of what shows of it: a view of the top window lying over it there (a
                // guide layer, a pop-up) takes the touch, as on a phone.
                View top = root();
                android.graphics.Rect part = new android.graphics.Rect();
                view.getGlobalVisibleRect(part);
                int[] from = new int[2];
                int[] to = new int[2];
                view.getRootView().getLocationOnScreen(from);
                top.getLocationOnScreen(to);
                int fingerX = part.centerX() + from[0] - to[0];
                int fingerY = part.centerY() + from[1] - to[1];
                if (covers(top, view, fingerX, fingerY)) {
                    System.out.println("== covered: the finger's touch goes to what lies over " + arg);
                    long touched = android.os.SystemClock.uptimeMillis();
                    top.dispatchTouchEvent(android.view.MotionEvent.obtain(touched, touched, android.view.MotionEvent.ACTION_DOWN, fingerX, fingerY, 0));
                    top.dispatchTouchEvent(android.view.MotionEvent.obtain(touched, touched + 100, android.view.MotionEvent.ACTION_UP, fingerX, fingerY, 0));
                    break;
                }
                if (!view.isEnabled()) {
                    // A finger's tap on a disabled view does nothing.
                    System.out.println("== disabled, nothing happens: " + arg);
                    break;
                }
                if (view.getParent() instanceof android.widget.AdapterView && !view.isClickable()) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
                break;
            case "pull":
                View pulled = find(root(), arg);
                long down = android.os.SystemClock.uptimeMillis();
                pulled.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
                for (int y = 120; y <= 1600; y += 20) {
                    pulled.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
                }
                pulled.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 2000, android.view.MotionEvent.ACTION_UP, 100, 1600, 0));
                break;
            case "say":
                // Holds 按住说话, says the words to the phone while it records, and lets go.
                View hold = null;
                List<View> onScreen = windows();
                for (int i = onScreen.size() - 1; i >= 0 && hold == null; i--) {
                    hold = find(onScreen.get(i), "tv_speech_hold");
                }
                if (hold == null) {
                    throw new AssertionError("No 按住说话 on screen");
                }
                long pressed = android.os.SystemClock.uptimeMillis();
                hold.dispatchTouchEvent(android.view.MotionEvent.obtain(pressed, pressed, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
                settle(300);
                if (!arg.isEmpty() && !speechservice.SpeechRecognizer.hear(arg)) {
                    System.out.println("== the microphone is not recording: nothing heard");
                }
                hold.dispatchTouchEvent(android.view.MotionEvent.obtain(pressed, pressed + 1000, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
                break;
            case "type":
                String[] field = arg.split("\\s+", 2);
                View input = find(root(), field[0]);
                if (!(input instanceof TextView)) {
                    throw new AssertionError("No field: " + field[0]);
                }
                ((TextView) input).setText(field.length > 1 ? field[1] : "");
                break;
            case "code":
                String[] sms = arg.split("\\s+", 2);
                Object code = Class.forName("stubserver.StubServer").getMethod("smsCode", String.class)
                        .invoke(null, sms.length > 1 ? sms[1] : "");
                if (code == null) {
                    throw new AssertionError("No code was texted to " + arg);
                }
                step("type " + sms[0] + " " + code);
                break;
            case "back":
                // The back key itself, down then up, as a person presses it (the app may act on onKeyDown).
                View window = root();
                for (View shown : windows()) { // the key goes to the topmost window that takes focus, as on a device
                    if (!(shown.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)
                            || (((android.view.WindowManager.LayoutParams) shown.getLayoutParams()).flags
                            & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                        window = shown;
                    }
                }
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    try {
                        window.dispatchKeyEvent(key);
                    } catch (AppExit exit) {
                        System.out.println("== app exits: System.exit(" + exit.status + ")");
                        exited = true;
                        return;
                    }
                }
                break;
            case "allow":
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked =
                        Shadows.shadowOf(top()).getLastRequestedPermission();
                if (asked == null) {
                    throw new AssertionError("No permission request on screen");
                }
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
                break;
            case "pick":
                if (outside.isEmpty()) {
                    throw new AssertionError("No picker open");
                }
                Results.pick(top(), outside.get(outside.size() - 1), new File(arg));
                break;
            case "open":
                com.lorlanex.android.account.entity.User user = com.lorlanex.android.tiku.utils.UserHelper.getUser();
                Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg
                        .replace("{uid}", user == null ? "0" : String.valueOf(user.id))
                        .replace("{token}", user == null ? "" : String.valueOf(user.passport))));
                android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                        .resolveActivity(link, 0);
                if (target == null) {
                    throw new AssertionError("No activity of the app opens " + arg);
                }
                link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                System.out.println("== opens " + target.activityInfo.name + " for " + link.getDataString());
                stack.open(link);
                break;
            case "relaunch":
                stack.closeAll();
                Context context = RuntimeEnvironment.getApplication();
                stack.open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
                break;
            case "wait":
                settle(Long.parseLong(arg));
                break;
            case "print":
                break;
            case "shot":
                View root = root();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                root.draw(canvas);
                WebEngine.paint(root, canvas);
                new File(arg).getAbsoluteFile().getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + new File(arg).getAbsolutePath());
                break;
            default:
                throw new AssertionError("Unknown step: " + line);
        }
    }

    /** Runs the main looper and the clock forward, following the activities that were started or finished. */
    private void settle(long millis) throws Exception {
        long step = 50;
        for (long done = 0; done <= millis; done += step) {
            // Network answers come on other threads in real time.
            Thread.sleep(step / 2);
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
            if (!stack.isEmpty()) {
                // The screen's web views, and those of its dialogs (a browser sheet).
                for (View window : windows()) {
                    WebEngine.run(window);
                }
            }
            stack.follow(outside);
            if (stack.isEmpty()) {
                System.out.println("== the app has no screen left");
                return;
            }
        }
    }

    private Activity top() {
        return stack.top();
    }

    /**
     * The windows on screen, bottom first: the top screen, then its dialogs and popup windows as they opened, a popup
     * window just over the window it was shown over.
     */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        View screen = top().getWindow().getDecorView();
        windows.add(screen);
        android.view.WindowManagerGlobal manager = android.view.WindowManagerGlobal.getInstance();
        for (String name : manager.getViewRootNames()) {
            View window = manager.getRootView(name);
            // Other screens' windows (an activity's window has a DecorContext) are not on screen.
            if (window == null || window == screen || "DecorContext".equals(window.getContext().getClass().getSimpleName())) {
                continue;
            }
            Context owner = window.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if ((owner == top() || !(owner instanceof Activity)) && window.isAttachedToWindow()
                    && window.getVisibility() == View.VISIBLE) {
                windows.add(window);
            }
        }
        // A pop-up shown over a view (a sub-window) lies just over that view's window, under the dialogs opened over
        // that window, as on a phone.
        List<View> ordered = new ArrayList<>();
        for (View window : windows) {
            if (parent(window, windows) == null) {
                place(window, windows, ordered);
            }
        }
        return ordered;
    }

    /** Puts the window in the order, then the sub-windows over it, each with its own. */
    private static void place(View window, List<View> windows, List<View> ordered) {
        ordered.add(window);
        for (View sub : windows) {
            if (parent(sub, windows) == window) {
                place(sub, windows, ordered);
            }
        }
    }

    /** The window on screen that a sub-window (a pop-up) was shown over, else null. */
    private static View parent(View window, List<View> windows) {
        android.view.ViewGroup.LayoutParams params = window.getLayoutParams();
        if (!(params instanceof android.view.WindowManager.LayoutParams)
                || ((android.view.WindowManager.LayoutParams) params).type < android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW
                || ((android.view.WindowManager.LayoutParams) params).type > android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW) {
            return null;
        }
        for (View other : windows) {
            if (other != window && other.getWindowToken() == ((android.view.WindowManager.LayoutParams) params).token) {
                return other;
            }
        }
        return null;
    }

    /** The topmost window. */
    private View root() {
        List<View> windows = windows();
        return windows.get(windows.size() - 1);
    }

    private View find(View root, String key) {
        Context context = root.getContext();
        int id = context.getResources().getIdentifier(key, "id", context.getPackageName());
        if (id != 0) {
            View byId = root.findViewById(id);
            if (byId != null) {
                return byId;
            }
        }
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View view : all) { // a control that shows the text before a mere label of it (a page's title)
            if (word(view) != null && key.contentEquals(word(view)) && clickable(view).isClickable()) {
                return clickable(view);
            }
        }
        for (View view : all) {
            if (word(view) != null && key.contentEquals(word(view))) {
                return clickable(view);
            }
        }
        for (View view : all) {
            if (word(view) != null && word(view).toString().contains(key)) {
                return clickable(view);
            }
        }
        return null;
    }

    /**
     * The word a view shows: a text's (a control's hint while it has no text), or a word picture's (a WordImageView
     * draws its content description).
     */
    private static CharSequence word(View view) {
        return view instanceof TextView ? (((TextView) view).length() == 0 && !(view instanceof EditText)
                && ((TextView) view).getHint() != null ? ((TextView) view).getHint() : ((TextView) view).getText())
                : view instanceof com.lorlanex.android.tiku.widgets.WordImageView ? view.getContentDescription() : null;
    }

    /** The first clickable picture (an ImageView with no text of its own) in that window or view, as a finger taps it. */
    private static View image(View root) {
        if (root == null) {
            return null;
        }
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View view : all) {
            if (view instanceof android.widget.ImageView && view.isClickable()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Whether the top window takes a finger's touch at x, y (its own coordinates) meant for the view: a view of it
     * that takes touches (clickable) drawn over the view there, or, the view lying in a window under it, the top
     * window where it lies, or anywhere while it holds every touch (a dialog).
     */
    private static boolean covers(View top, View view, int x, int y) {
        if (view.getRootView() != top) {
            int flags = top.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    ? ((android.view.WindowManager.LayoutParams) top.getLayoutParams()).flags : 0;
            return (flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
                    && ((flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0
                    || x >= 0 && y >= 0 && x < top.getWidth() && y < top.getHeight());
        }
        List<View> all = new ArrayList<>();
        collect(top, all);
        android.graphics.Rect shown = new android.graphics.Rect();
        for (int i = all.indexOf(view) + 1; i > 0 && i < all.size(); i++) { // the views drawn after it
            View over = all.get(i);
            if ((over.isClickable() || over.isLongClickable()) && !isInside(over, view)
                    && over.getGlobalVisibleRect(shown) && shown.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isInside(View inner, View outer) {
        for (View at = inner; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == outer) {
                return true;
            }
        }
        return false;
    }

    /** Scrolls each scrolling page around the view (a scroll view, a list) to it, as a person does before a tap. */
    private static void scrollTo(View view) {
        for (android.view.ViewParent page = view.getParent(); page instanceof View; page = page.getParent()) {
            int[] at = new int[2];
            int[] in = new int[2];
            view.getLocationOnScreen(at);
            ((View) page).getLocationOnScreen(in);
            int above = at[1] - in[1];
            int dy = above < 0 ? above : Math.max(0, Math.min(above + view.getHeight() - ((View) page).getHeight(), above));
            if (page instanceof android.widget.ScrollView || page instanceof androidx.recyclerview.widget.RecyclerView) {
                ((View) page).scrollBy(0, dy);
            } else if (page instanceof android.widget.AbsListView) {
                ((android.widget.AbsListView) page).scrollListBy(dy);
            }
        }
        ShadowLooper.idleMainLooper(); // what the scroll posted, the clock held
    }

    /** The view itself or the nearest clickable view around it; an item of a grid or list stops the search. */
    private static View clickable(View view) {
        View at = view;
        while (at != null && !at.isClickable() && !(at.getParent() instanceof android.widget.AdapterView)) {
            at = at.getParent() instanceof View ? (View) at.getParent() : null;
        }
        return at != null ? at : view;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE || offScreen(view)) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Scrolled out sideways, as a pager's other pages are: not on screen, so neither shown nor tapped. */
    private static boolean offScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int screen = view.getResources().getDisplayMetrics().widthPixels;
        return view.getWidth() > 0 && (at[0] >= screen || at[0] + view.getWidth() <= 0);
    }

    private int logsSeen;

    private void printScreen() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (int i = logsSeen; i < logs.size(); i++) {
            ShadowLog.LogItem item = logs.get(i);
            if (item.type >= android.util.Log.WARN && !"WindowOnBackDispatcher".equals(item.tag)
                    && !"OverlayConfig".equals(item.tag)) {
                System.out.println("  log " + (item.type >= android.util.Log.ERROR ? "E/" : "W/") + item.tag + ": "
                        + item.msg + (item.throwable != null ? " (" + item.throwable + ")" : ""));
            }
        }
        logsSeen = logs.size();
        if (stack.isEmpty()) {
            return;
        }
        List<ShadowToast> toasts = new ArrayList<>();
        for (android.widget.Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            toasts.add(Shadows.shadowOf(toast));
        }
        for (int i = toastsSeen; i < toasts.size(); i++) {
            System.out.println("  toast: " + toastText(toasts.get(i)));
        }
        toastsSeen = toasts.size();
        for (View window : windows()) {
            printWindow(window);
        }
    }

    private int toastsSeen;

    private static Object toastText(ShadowToast toast) {
        try {
            java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return text.get(toast);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void printWindow(View window) {
        System.out.println("-- " + (window == top().getWindow().getDecorView() ? "screen: " + top().getClass().getName()
                : "window: " + window.getClass().getSimpleName()));
        List<View> all = new ArrayList<>();
        collect(window, all);
        StringBuilder line = new StringBuilder();
        for (View view : all) {
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text.length() == 0 && ((TextView) view).getHint() != null) {
                    text = "[" + ((TextView) view).getHint() + "]";
                }
                if (text.length() > 0) {
                    line.append(" | ").append(text.toString().replace('\n', ' '));
                }
            } else if (word(view) != null) {
                line.append(" | ").append(word(view));
            }
        }
        System.out.println("  " + (line.length() > 0 ? line.substring(3) : "(no text)"));
        WebEngine.print(window);
    }
}
