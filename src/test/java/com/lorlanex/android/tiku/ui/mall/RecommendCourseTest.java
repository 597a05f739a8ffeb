package com.lorlanex.android.tiku.ui.mall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.activity.ExcellentRecommendCourseActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/**
 * J15.4: the recommended-courses link, as a banner opens it, lists the goods of the recommendation group the server
 * holds (name, exam, selling points, price) under the link's title; a course opens its detail. The activity's
 * page lists its courses by name (on a tall screen, so the rows are laid out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecommendCourseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theGroupsCoursesAreListedAndOneOpens() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        AppRedirecter.redirect(app.top(), "app://redirect/recommendCourse?groupIds=9101&title=初级会计好课",
                null, "首页", "首页轮播图", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof RecommendCourseListActivity));
        assertNotNull("the link's title", app.find("初级会计好课"));
        assertTrue("the group's courses", app.await(5000, () -> app.find("初级会计实务精讲班") != null));
        assertNotNull(app.find("经济法基础冲刺班"));
        assertNotNull(app.find("名师精讲 | 考点串讲"));
        assertNotNull(app.find("¥1280"));

        app.tap("初级会计实务精讲班");
        assertTrue(app.await(5000, () -> app.top() instanceof GoodsDetailActivity));
        assertTrue("the course's detail", app.await(5000, () -> app.find("初级会计实务全部章节的精讲视频") != null));

        AppRedirecter.redirect(app.top(), "/excellentRecommendCourse?activityId=9101", null, "首页", "首页轮播图", "1");
        assertTrue("the activity's page stays open", app.await(5000, () -> app.top() instanceof ExcellentRecommendCourseActivity));
        assertTrue("the activity's courses", app.await(5000, () -> app.find("初级会计实务精讲班") != null));
        assertNotNull(app.find("经济法基础冲刺班"));
    }
}
