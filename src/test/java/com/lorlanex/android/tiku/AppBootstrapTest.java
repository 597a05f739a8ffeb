/*
 * Checks on a first start that the application runs no module until the privacy dialog is answered
 * with agreement. answerPolicy builds WelcomeActivity, lets the main looper run so its dialog
 * appears, clicks the button found by its exact label with find, and runs the looper again so the
 * click's effects land. The test refuses first, checking that the activity finishes and no service
 * has started. It then agrees in a fresh activity and expects the agreement stored, the database
 * proxy present and MyIntentService as the started service. The stub server is started once for
 * the class, before any test runs.
 */
package com.lorlanex.android.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlanex.android.tiku.activity.WelcomeActivity;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.sp.SpStorage2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import start.TestServer;

/** J01.1: the manifest's TikuApp starts its modules only once the user agrees to the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; children are
     * tried in order, the first match wins, and null comes back when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private WelcomeActivity answerPolicy(String button) {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the policy dialog shows on a first start", dialog);
        // If the label is not found, find returns null and this call throws, so the button text
        // must match the dialog's text exactly.
        find(dialog.getWindow().getDecorView(), button).performClick();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void modulesStartOnlyAfterConsent() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TikuApp);
        // peek leaves the started-service queue untouched, so the service taken with
        // getNextStartedService after consent is still the first one started.
        assertNull("no module starts before consent", Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());

        WelcomeActivity refused = answerPolicy("不同意");
        assertTrue(refused.isFinishing());
        assertFalse(SpStorage2.getInstance().isPrivacyAgreed());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());

        answerPolicy("同意");
        assertTrue(SpStorage2.getInstance().isPrivacyAgreed());
        assertNotNull("the database opens with the modules", TikuApp.getDbProxy());
        Intent sync = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("background sync starts with the modules", sync);
        assertEquals(MyIntentService.class.getName(), sync.getComponent().getClassName());
    }
}
