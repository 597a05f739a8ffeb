package com.zaltenex.newclass.cspro.v2.studyplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import start.HomeStart;
import start.TestServer;

/**
 * J10.2: a course the user has no study plan for: after the first visit's guide, the home's task queue asks the
 * server whether this is the user's first planning of the goods and welcomes them to it, for the subject on screen
 * even when the other subject's page hears first that it has no plan; 制定学习计划 opens the study setting.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProStudySettingWelcomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aFirstPlanningIsWelcomed() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");
        stubserver.CourseApi.giveCourse("13800000001", 3501, "初级会计实务精讲班", 101, 30);
        // The subject pages' plan requests are held, then answered last asked first: the off-screen 经济法基础's first.
        List<Runnable> held = Collections.synchronizedList(new ArrayList<>());
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(work -> {
            if (Arrays.stream(new Throwable().getStackTrace()).anyMatch(e -> e.getClassName().endsWith("CSProPlanningFragment"))) {
                held.add(0, work);
            } else {
                io.scheduleDirect(work);
            }
        }));
        CSProNewHomeActivity.Launcher.start(app.top(), 3501, "初级会计实务精讲班", 101,
                System.currentTimeMillis() + 30 * 86400000L, 0, 0, 0, "初级会计职称", 1);
        assertTrue(app.await(5000, () -> app.find("开始学习") != null && held.size() >= 4));
        app.settle(500);
        RxJavaPlugins.setIoSchedulerHandler(null);
        Executors.newSingleThreadExecutor().execute(() -> new ArrayList<>(held).forEach(Runnable::run));
        app.tap("开始学习");
        for (int step = 1; step <= 4; step++) {
            app.tap("iv_guide_image");
        }

        assertTrue("the welcome", app.await(5000, () -> app.top() instanceof CSProV7StudySettingWelcomeActivity
                && app.find("欢迎加入初级会计实务精讲班，先制定一份适合你的学习计划吧。") != null));
        assertEquals("the subject on screen", "初级会计实务", ((TextView) app.find("study_list_title_view")).getText().toString());
        app.tap("制定学习计划");
        assertTrue("the study setting", app.await(5000, () -> app.top() instanceof CSProV7StudySettingActivity));
    }
}
