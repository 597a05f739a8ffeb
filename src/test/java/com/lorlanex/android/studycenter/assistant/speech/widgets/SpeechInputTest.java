/*
 * Checks the assistant's speech input, starting from the home screen once its start-up pop-ups are
 * dismissed. The home fragment, found by searching the fragment tree, opens the assistant. The
 * microphone request is granted through Robolectric's shadows, and synthetic touch events drive
 * the hold-to-talk button. The free-question counter on screen (剩5次, then 剩4次) shows whether a
 * question was really sent.
 */
package com.lorlanex.android.studycenter.assistant.speech.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorlanex.android.studycenter.assistant.ui.AssistantActivity;
import com.lorlanex.android.tiku.ui.home.index.HomeFragmentV1;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import start.HomeStart;
import start.TestServer;

/**
 * J14.6: the assistant's input panel switches to speech input once the microphone is allowed: holding the speech
 * button records ("松开发送"), releasing with nothing recognised sends no question (none of the free questions is
 * used); a question said while holding it is recognised, sent and answered; the keyboard button brings the text
 * input back.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechInputTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Searches depth-first and returns the first added HomeFragmentV1; an empty list, or a tree
     * with no such fragment, gives null.
     */
    private static HomeFragmentV1 homeFragment(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof HomeFragmentV1 && fragment.isAdded()) {
                return (HomeFragmentV1) fragment;
            }
            // A fragment that is not added is skipped together with its child fragments.
            HomeFragmentV1 child = fragment.isAdded() ? homeFragment(fragment.getChildFragmentManager().getFragments()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Sends one touch at point (1, 1) with equal down time and event time; it goes through the
     * view's normal touch dispatch, so the view's listeners see the action.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void speechInputSendsOnlyWhatIsRecognised() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        // Calls startIntelligentAnswer directly on the fragment rather than tapping a tile; the
        // cast assumes the top activity is a FragmentActivity.
        homeFragment(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()).startIntelligentAnswer();
        assertTrue(app.await(5000, () -> app.top() instanceof AssistantActivity));
        assertTrue(app.await(5000, () -> app.find("剩5次") != null));

        app.tap("tv_input_speech");
        // The microphone is asked for first; allowed, the speech panel opens.
        assertNull("not before the microphone is allowed", app.find("按住说话"));
        // Robolectric records the permission request instead of showing a prompt, and the test
        // checks that audio recording is the first permission asked for.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(app.top()).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Granting in the shadow application does not notify the activity, so the result is
        // delivered by hand; the zero-filled array means PERMISSION_GRANTED, which is 0, for each
        // permission.
        app.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        app.settle(300);
        View hold = app.find("按住说话");
        assertNotNull("the speech panel", hold);
        assertFalse("the text input gives way", app.find("et_input").isShown());
        // A press and release with no app.say in between means nothing is recognised, so the
        // counter must stay at 剩5次.
        touch(hold, MotionEvent.ACTION_DOWN);
        assertNotNull("recording", app.find("松开发送"));
        touch(hold, MotionEvent.ACTION_UP);
        app.settle(1000);
        assertNotNull(app.find("按住说话"));
        assertNotNull("no question sent", app.find("剩5次"));

        // A question said while holding it is recognised, sent and answered.
        app.say("初级会计实务练习题1-1：2加1等于多少？");
        assertTrue("the answer from the bank", app.await(5000, () -> app.find("正确答案：A（3）") != null));
        // The counter drops from 5 to 4 only after the question recognised through say is
        // answered.
        assertTrue("one question used", app.await(5000, () -> app.find("剩4次") != null));

        app.tap("tv_speech_close");
        assertTrue("typing again", app.find("et_input").isShown());
    }
}
