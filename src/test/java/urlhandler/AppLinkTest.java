package urlhandler;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.lorlanex.android.account.ui.modifypassword.ModifyPasswordActivity;
import com.lorlanex.android.tiku.activity.WelcomeActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J01.9: another app's launcher link (tiku://open?redirect=app://...), opened while the app runs, opens the page
 * the in-app link names through the link handlers; a link no handler knows leaves the home as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** Another app opens the link: the activity whose intent filter takes it (the launcher's splash) starts and passes. */
    private static void open(HomeStart app, String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo target = app.top().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        app.top().startActivity(intent);
        app.settle(300);
        assertTrue("past the splash", app.await(10000, () -> !(app.top() instanceof WelcomeActivity)));
    }

    @Test
    public void aLauncherLinkOpensThePageItsInAppLinkNames() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        open(app, "tiku://open?redirect=app://nowhere/page");
        assertTrue("nothing opens", app.top() instanceof HomeActivity);

        open(app, "tiku://open?redirect=app://account/modifyPassword?force=1");
        assertTrue(app.await(5000, () -> app.top() instanceof ModifyPasswordActivity));
        assertTrue("the forced mode", app.top().getIntent().getBooleanExtra("extra_force", false));
    }
}
