package com.lorlanex.android.tiku.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.tiku.storage.CategoryManager;
import com.lorlanex.android.tiku.storage.DbProxy;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.function.BooleanSupplier;

import start.TestServer;

/** J01.12: the background service loads the exam list, then the chosen exam's question boxes. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static void runService(Application app) {
        Intent intent = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        Robolectric.buildService(MyIntentService.class, intent).create().startCommand(0, 1);
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    @Test
    public void loadsExamsThenTheChosenExamsBoxes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new DbProxy(app).init();
        MyIntentService.startLoadBaseData(app);
        runService(app);
        assertTrue(waitFor(() -> CategoryManager.getInstance().getCategory(101) != null));

        // After the exam is chosen the sync keeps that exam's boxes.
        UserHelper.saveUser(app, AccountRepository.getInstance().getAccountApi()
                .loginWithPassword("13900000002", "pass456").blockingFirst().getUser());
        SpStorage.getInstance().setSecondCategoryId(app, "101");
        MyIntentService.startSync(app);
        runService(app);
        assertTrue(waitFor(() -> {
            List<QuestionBox> boxes = SpStorage.getInstance().getQuestionBoxes(app, 101);
            return boxes != null && !boxes.isEmpty();
        }));
        assertFalse(SpStorage.getInstance().getQuestionBoxes(app, 101).isEmpty());
    }
}
