package com.lorlanex.android.tiku.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.storage.CategoryManager;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.HomeStart;
import start.TestServer;

/**
 * J01.12: the app's own start runs the background service: on consent it keeps the exam list before any page asks
 * for it; once the user has signed in and chosen an exam, the home has it keep the chosen exam's question boxes
 * with their chapters, each with its question count.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theStartLoadsExamsThenTheChosenExamsBoxes() throws Exception {
        HomeStart app = new HomeStart();
        app.launch();
        app.settle(500);
        app.tap("同意");
        assertTrue("the exam list is kept on consent", app.await(2000, () -> CategoryManager.getInstance().getCategory(101) != null));

        app.settle(4000);
        app.type("et_phone", "13800000001");
        app.tap("获取验证码");
        app.type("et_verify_code", (String) Class.forName("stubserver.StubServer")
                .getMethod("smsCode", String.class).invoke(null, "13800000001"));
        app.tap("btn_finish");
        app.settle(1500);
        app.tap("初级会计职称");
        app.settle(1500);
        app.tap("初级会计实务题库");
        app.tap("完成");
        assertTrue(app.await(5000, () -> app.top() instanceof HomeActivity));
        assertTrue("the chosen box's chapters are kept", app.await(5000, () -> ChapterStorage.getInstance().getChapters()
                .stream().anyMatch(chapter -> "第1章 初级会计实务（1）".equals(chapter.name))));
        Chapter first = ChapterStorage.getInstance().getChapters().stream()
                .filter(chapter -> "第1章 初级会计实务（1）".equals(chapter.name)).findFirst().get();
        assertEquals("the chapter's question count, as the server sends it", Integer.valueOf(3), first.questionTotal);
        assertEquals("a top-level chapter", Long.valueOf(0), first.parentId);
    }
}
