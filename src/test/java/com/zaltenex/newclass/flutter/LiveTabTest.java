package com.zaltenex.newclass.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lorlanex.android.account.ui.userinfo.UserInfoActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.velrono.data.server.invite.entity.InviteMiniProgramModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import start.HomeStart;
import start.TestServer;

/**
 * J09.5 and J09.14: the home tab 直播刷题 opens the live-practice Flutter page on its route with the user's exam;
 * the page's calls over the method channels are answered: the user channel gives the signed-in user's id and
 * token (a method it doesn't know is not implemented), the server channel the invitation's user ids (no marketing
 * account is bound, so the app's user id), and the navigation channel opens the in-app link the page names.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void liveTabOpensTheFlutterPageAndAnswersItsChannels() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("直播刷题");
        assertTrue("the live page on the user's exam", app.await(3000,
                () -> app.find("/live_question?firstCategoryId=1&secondCategoryId=101") != null));
        LiveFlutterFragment page = null;
        for (Fragment fragment : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveFlutterFragment) {
                page = (LiveFlutterFragment) fragment;
            }
        }
        DartExecutor dart = page.getFlutterEngine().getDartExecutor();

        Object[] reply = new Object[1];
        dart.handleMessageFromDart("com.lorlanex.flutter/user", new MethodCall("getUserId", null), r -> reply[0] = r);
        assertEquals(Collections.singletonList(UserHelper.getUserId()), reply[0]);
        dart.handleMessageFromDart("com.lorlanex.flutter/user", new MethodCall("getToken", null), r -> reply[0] = r);
        assertEquals(UserHelper.getAuthorization(), ((List<?>) reply[0]).get(0));
        reply[0] = "none";
        dart.handleMessageFromDart("com.lorlanex.flutter/user", new MethodCall("getVip", null), r -> reply[0] = r);
        assertEquals("not implemented", null, reply[0]);

        reply[0] = null;
        dart.handleMessageFromDart("com.lorlanex.flutter/server", new MethodCall("getInviteMiniProgramModel", null),
                r -> reply[0] = r);
        assertTrue(app.await(3000, () -> reply[0] != null));
        InviteMiniProgramModel invite = new Gson().fromJson((String) ((List<?>) reply[0]).get(0), InviteMiniProgramModel.class);
        assertEquals(3, invite.type);
        assertEquals(UserHelper.getUserId().longValue(), invite.hUid);
        assertEquals(0, invite.cuid);

        dart.handleMessageFromDart("com.lorlanex.flutter/navigation", new MethodCall("appRedirect",
                Collections.singletonMap("url", "app://account/myInfo")), null);
        assertTrue("the page's link opens", app.await(3000, () -> app.top() instanceof UserInfoActivity));
    }
}
