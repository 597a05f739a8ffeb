package com.lorlanex.android.tiku.ui.newguide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import start.HomeStart;
import start.TestServer;

/**
 * J01.5: a user who registers by SMS code and picks 教师资格证 gets the year and province page on the home, the years
 * first and then the provinces; the year and province picked reach the server through the app's service. The next
 * start signs in again without the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseYearAndProvinceTest {

    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void newUserPicksYearAndProvinceOnTheHome() throws Exception {
        HomeStart app = HomeStart.signedIn("13700000061", "教师资格证", "综合素质题库");
        assertTrue("the page pops up on the home", app.await(10000, () -> app.top() instanceof ChooseYearAndProvinceActivity));
        assertTrue("the year page, the provinces loaded", app.await(5000, () -> app.find("tv_next").isShown()
                && ((RecyclerView) app.find("province_recycler_view")).getAdapter() != null));
        assertNull("no provinces beside the years", app.find("上海"));
        app.tap("tv_2"); // next year
        app.tap("tv_next");
        assertTrue("the server's provinces", app.await(5000, () -> app.find("上海") != null));
        app.tap("上海");
        app.tap("tv_complete");
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        String info = new OkHttpClient().newCall(new Request.Builder().url(server + "/uc/user/info?passport="
                + UserHelper.getUserPassport(RuntimeEnvironment.getApplication())).build()).execute().body().string();
        assertTrue(info, info.contains("\"province\":\"上海\"") && info.contains("\"examYear\":" + year));

        app.relaunch();
        assertTrue("the next start's home", app.await(10000, () -> app.top() instanceof HomeActivity));
        app.settle(3000);
        assertFalse("not again at the next start", app.top() instanceof ChooseYearAndProvinceActivity);
    }
}
