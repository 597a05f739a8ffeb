package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * For tests of the home screen's jobs: runs the app from its launcher as a person would (consent, SMS
 * sign-in, exam and subject choice) up to the home screen, with the server stand-in, and taps, finds and
 * waits on what shows, as the start command does.
 */
public final class HomeStart {
    private final ActivityStack stack = new ActivityStack(false);

    /** The intents the app sent out of itself (no activity of its own handles them), oldest first. */
    public final java.util.List<Intent> outside = new java.util.ArrayList<>();

    /** The app at its home screen, signed in by SMS as mobile with the first exam and subject chosen; the test class
     * starts the server stand-in (TestServer) before the app, in its @BeforeClass. */
    public static HomeStart signedIn(String mobile) throws Exception {
        return signedIn(mobile, "初级会计职称", "初级会计实务题库");
    }

    /** As signedIn(mobile), with that exam and subject chosen. */
    public static HomeStart signedIn(String mobile, String exam, String subject) throws Exception {
        TestServer.start();
        HomeStart app = new HomeStart();
        app.launch();
        app.tapWhenShown("同意");
        app.settle(500);
        app.await(10000, () -> app.find("et_phone") != null);
        app.type("et_phone", mobile);
        app.tap("获取验证码");
        app.settle(500);
        app.type("et_verify_code", (String) Class.forName("stubserver.StubServer")
                .getMethod("smsCode", String.class).invoke(null, mobile));
        app.tap("btn_finish");
        app.tapWhenShown(exam);
        app.tapWhenShown(subject);
        app.tapWhenShown("完成");
        app.settle(500);
        return app;
    }

    /** Opens the launcher activity. */
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        stack.open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Closes every screen and opens the launcher again; the data stays, as after a restart. */
    public void relaunch() throws Exception {
        stack.closeAll();
        launch();
    }

    public Activity top() {
        return stack.top();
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
        if (view.isEnabled()) { // a finger's tap on a disabled view does nothing, as the start command's tap
            view.performClick();
        }
        settle(300);
    }

    /**
     * A finger's tap where the view shows: down and up at its middle on the window on top (the dialog, else the
     * screen), so that whatever lies over the view there takes the touch, as on a phone.
     */
    public void touch(View view) throws Exception {
        View window = root();
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(at);
        window.getLocationOnScreen(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle(300);
    }

    /**
     * Holds the speech panel's 按住说话, says the words to the phone while it records (the microphone stand-in hears
     * them; nothing when the words are empty), and lets go.
     */
    public void say(String words) throws Exception {
        View hold = find("tv_speech_hold");
        if (hold == null) {
            throw new AssertionError("No 按住说话 on " + top().getClass().getSimpleName());
        }
        long pressed = android.os.SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(pressed, pressed, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        settle(300);
        if (!words.isEmpty()) {
            speechservice.SpeechRecognizer.hear(words);
        }
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(pressed, pressed + 1000, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        settle(300);
    }

    /** Picks the file in the device's picker the top screen has open (the last outside intent, asked for a result). */
    public void pick(java.io.File file) throws Exception {
        if (outside.isEmpty()) {
            throw new AssertionError("No picker open on " + top().getClass().getSimpleName());
        }
        Results.pick(top(), outside.get(outside.size() - 1), file);
        settle(300);
    }

    /** The text of the QR code a shared picture (PNG bytes) shows, as a phone's scanner reads it off the picture. */
    public static String scan(byte[] png) throws Exception {
        java.awt.image.BufferedImage shared = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(png));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(shared.getWidth(), shared.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB); // seen on a white screen
        java.awt.Graphics2D screen = image.createGraphics();
        screen.setColor(java.awt.Color.WHITE);
        screen.fillRect(0, 0, image.getWidth(), image.getHeight());
        screen.drawImage(shared, 0, 0, null);
        screen.dispose();
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                        image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    /** Taps the view once it shows, waiting up to 10 s as a person waits for a page to load. */
    public void tapWhenShown(String key) throws Exception {
        await(10000, () -> find(key) != null);
        tap(key);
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
            stack.follow(outside);
        }
    }
}
