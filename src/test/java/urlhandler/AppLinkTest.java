package urlhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lorlanex.android.account.ui.modifypassword.ModifyPasswordActivity;
import com.lorlanex.android.account.ui.userinfo.UserInfoActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** J01.9: an app:// link from a banner, message or page opens the page its handler names. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {

    private Intent open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = Shadows.shadowOf(app);
        shadow.clearNextStartedActivities();
        AppRedirecter.redirect(app, url, "title", "page", "seat", "1");
        return shadow.getNextStartedActivity();
    }

    @Test
    public void inAppLinksOpenTheirPagesAlsoThroughTheLauncherLink() {
        Intent forced = open("app://account/modifyPassword?force=1");
        assertEquals(ModifyPasswordActivity.class.getName(), forced.getComponent().getClassName());
        assertTrue(forced.getBooleanExtra("extra_force", false));
        assertEquals(false, open("app://account/modifyPassword?force=yes").getBooleanExtra("extra_force", true));
        Intent nested = open("tiku://open?redirect=app://account/myInfo");
        assertEquals(UserInfoActivity.class.getName(), nested.getComponent().getClassName());
    }

    @Test
    public void aLinkNoHandlerKnowsOpensNothing() {
        assertNull(open("app://nowhere/page"));
        assertNull(open("tiku://open"));
    }
}
