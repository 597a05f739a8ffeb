package com.lorlanex.android.tiku.ui.home.index.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivityV2;
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity;
import com.lorlanex.android.tiku.ui.dayexercise.DayExerciseClockSettingActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J03.5: the home feed's practice card shows the user's chapter progress as the server counts it from the user's
 * wrong and mastered questions (4 of the box's 9 answered, 1 of them right: 25%) and the day's clock-in; its daily
 * part 每日一练 (0/5 before a count is set) opens the daily practice, whose 打卡设置 sets the daily practice count on its
 * wheel; 继续刷题 opens the user's last practice (the server keeps the chapter last practised) at its question
 * count; started again, the card shows the day's goal as the count set, and its 章节练习 turns to the practice tab's chapters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PracticeCardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void practiceCardShowsProgressAndOpensDailyPractice() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        assertTrue("the practice card", app.await(5000, () -> app.find("tv_goon_exercise") != null));
        assertEquals("4/9", ((TextView) app.find("tv_goon_exercise")).getText().toString());
        assertEquals("25%", ((TextView) app.find("tv_right_percent")).getText().toString());
        assertEquals("the daily count's first choice, 5, before one is set", "今日未打卡 0/5",
                ((TextView) app.find("tv_day_exercise_desc")).getText().toString());

        app.tap("每日一练");
        assertTrue(app.await(5000, () -> app.top() instanceof CategoryDayExerciseActivity));
        app.tap("打卡设置");
        assertTrue(app.await(5000, () -> app.top() instanceof DayExerciseClockSettingActivity));
        assertNotNull(app.find("每日练习数量 5 题"));
        app.tap("每日练习数量");
        assertTrue("the count's wheel", app.await(5000, () -> app.find("wheelview_count") != null));
        // Dragged up three of the seven rows it shows: from 5 to 20.
        View wheel = app.find("wheelview_count");
        float row = wheel.getHeight() / 7f;
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 5 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, 100, 3 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 100, 2 * row, 0));
        app.tap("确定");
        assertTrue(app.await(5000, () -> app.find("每日练习数量 20 题") != null));
        app.top().finish();
        app.settle(300);
        app.top().finish();
        app.settle(300);

        app.tap("btn_goon_exercise");
        assertTrue("继续刷题 reopens the last practice's chapter", app.await(5000,
                () -> app.top() instanceof SelectQueNumForWelsaNexActivityV2 && app.find("第1章 初级会计实务（1）") != null));
        assertTrue("its 3 questions all answered (2 wrong, 1 mastered): none left", app.await(5000, () -> app.find("0/3") != null));

        app.relaunch();
        assertTrue("the day's goal is the count set", app.await(10000, () -> app.top() instanceof HomeActivity
                && app.top().findViewById(R.id.tv_day_exercise_desc) != null
                && "今日未打卡 0/20".contentEquals(((TextView) app.top().findViewById(R.id.tv_day_exercise_desc)).getText())));
        app.tapWhenShown("btn_update_tip_no");
        app.tap("章节练习");
        assertTrue("章节练习 turns to the practice tab's chapters", app.await(5000, () -> app.find("第1章 初级会计实务（1）") != null));
    }
}
