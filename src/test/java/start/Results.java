package start;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Hands a finished screen's result back to the screen under it that started it for one, as the system does. */
final class Results {
    /** The request codes of the screens asked for with startActivityForResult and not opened yet, by intent. */
    private static final Map<Intent.FilterComparison, Integer> asked = new HashMap<>();
    /** The request code of each screen opened for a result. */
    private static final Map<Activity, Integer> codes = new WeakHashMap<>();

    private Results() {
    }

    /** Notes the screens asked for a result since the last call; call it before opening the screens started. */
    static void noteRequests(Activity any) {
        ShadowActivity.IntentForResult request;
        while ((request = Shadows.shadowOf(any).getNextStartedActivityForResult()) != null) {
            if (request.requestCode >= 0) { // startActivity asks for no result (-1)
                asked.put(new Intent.FilterComparison(request.intent), request.requestCode);
            }
        }
    }

    /** A screen just opened: keeps its request code if it was asked for a result. */
    static void opened(Activity activity) {
        Integer code = asked.remove(new Intent.FilterComparison(activity.getIntent()));
        if (code != null) {
            codes.put(activity, code);
        }
    }

    /** A screen finishing: its result goes to the screen under it in the stack (top first), if it was asked for one. */
    static void finished(Activity gone, Iterable<? extends ActivityController<? extends Activity>> stack) {
        Integer code = codes.remove(gone);
        Activity caller = null;
        boolean past = false;
        for (ActivityController<? extends Activity> screen : stack) {
            if (past && caller == null && !screen.get().isFinishing()) {
                caller = screen.get();
            }
            past |= screen.get() == gone;
        }
        if (code != null && caller != null) {
            ShadowActivity result = Shadows.shadowOf(gone);
            Shadows.shadowOf(caller).callOnActivityResult(code, result.getResultCode(), result.getResultIntent());
        }
    }

    /**
     * The device's picker (another app), open over the screen that asked it for a result with request, hands back the
     * file a person picks there: FILE, put in the phone's Download folder, as a file uri.
     */
    static void pick(Activity asker, Intent request, File file) throws IOException {
        File picked = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), file.getName());
        picked.getParentFile().mkdirs();
        Files.copy(file.toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Shadows.shadowOf(asker).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picked)));
    }
}
