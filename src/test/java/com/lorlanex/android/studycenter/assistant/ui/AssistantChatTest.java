package com.lorlanex.android.studycenter.assistant.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorlanex.android.tiku.ui.home.index.HomeFragmentV1;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J14.1: the home feature AI答疑 (智能答疑) opens the AI assistant's chat; a question typed there is answered from the
 * question bank (the server stand-in's plain answer) and one of the free questions is used up. The home feed
 * shows only its disk cache here (README), so the feature's tile is not on screen: the test runs the home
 * fragment's startIntelligentAnswer, which the tile's tap calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantChatTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static HomeFragmentV1 homeFragment(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof HomeFragmentV1 && fragment.isAdded()) {
                return (HomeFragmentV1) fragment;
            }
            HomeFragmentV1 child = fragment.isAdded() ? homeFragment(fragment.getChildFragmentManager().getFragments()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void askedQuestionIsAnsweredAndCounted() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        HomeFragmentV1 home = homeFragment(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments());
        assertNotNull("the home feed", home);
        home.startIntelligentAnswer();
        assertTrue(app.await(5000, () -> app.top() instanceof AssistantActivity));
        assertTrue("the free questions left", app.await(5000, () -> app.find("剩5次") != null));

        app.type("et_input", "初级会计实务练习题1-1：2加1等于多少？");
        app.tap("tv_input_send");
        assertTrue("the answer from the bank", app.await(5000, () -> app.find("正确答案：A（3）") != null));
        assertTrue("one question used", app.await(5000, () -> app.find("剩4次") != null));
    }
}
