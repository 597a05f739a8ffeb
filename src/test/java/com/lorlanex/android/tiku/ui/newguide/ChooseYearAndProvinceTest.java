package com.lorlanex.android.tiku.ui.newguide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import start.TestServer;

/** J01.5: a new user picks the exam year and province, and the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class ChooseYearAndProvinceTest {

    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void chosenYearAndProvinceReachTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User user = AccountRepository.getInstance().getAccountApi()
                .loginWithPassword("13900000002", "pass456").blockingFirst().getUser();
        UserHelper.saveUser(app, user);
        SpStorage.getInstance().setSecondCategoryId(app, "101");
        Activity activity = Robolectric.buildActivity(ChooseYearAndProvinceActivity.class).setup().get();
        RecyclerView provinces = activity.findViewById(R.id.province_recycler_view);
        for (int i = 0; i < 300 && (provinces.getAdapter() == null || provinces.getChildCount() < 2); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Next year, then the second province of the list.
        activity.findViewById(R.id.tv_2).performClick();
        activity.findViewById(R.id.tv_next).performClick();
        View second = provinces.getChildAt(1);
        String province = ((TextView) second).getText().toString();
        second.performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_complete).performClick();

        Intent task = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(task);
        Robolectric.buildService(MyIntentService.class, task).create().startCommand(0, 1);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        String info = "";
        for (int i = 0; i < 300 && !(info.contains(province) && info.contains(year)); i++) {
            Thread.sleep(10);
            info = new OkHttpClient().newCall(new Request.Builder()
                    .url(server + "/uc/user/info?passport=" + user.passport).build()).execute().body().string();
        }
        assertTrue(info, info.contains(province) && info.contains("\"examYear\":" + year));
    }
}
