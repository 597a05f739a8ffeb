/*
 * Signed in as the circle's owner, opens the circle by route and checks the column list. It then
 * renames the entrance, renames a column and creates a new one, checking each name on the screen
 * it returns to. Each column row shows its name followed by its post count in full-width
 * parentheses, so one match checks both name and count.
 */
package com.lorlanex.android.socialcircle.post.column;

import static com.lorlanex.android.socialcircle.CircleStart.TEXT_POST;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.socialcircle.mall.MallCircleIntroduceActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/** J13.5: 专栏 lists the circle's columns (one a subject of the exam), the owner's post under the one it was filed in;
 *  the owner renames the entrance and a column and makes one, and the list shows the new names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CircleColumnsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theColumnsListTheirPosts() throws Exception {
        // The circle's owner (小王), who may name its columns.
        HomeStart app = HomeStart.signedIn("13900000002");
        AppRedirecter.redirect(app.top(), "/circleIntroduce?circleId=101&circleName=初级会计职称", "初级会计学习圈", "首页",
                "banner", "1");
        assertTrue(app.await(5000, () -> app.top() instanceof MallCircleIntroduceActivity));
        app.tapWhenShown("专栏");
        assertTrue(app.await(5000, () -> app.top() instanceof CircleColumnListActivity));
        // 初级会计实务 holds the one post and 经济法基础 none; the counts come from the full-width
        // parentheses after each name.
        assertTrue(app.await(5000, () -> app.find("初级会计实务（1）") != null));
        assertNotNull(app.find(TEXT_POST));
        assertNotNull(app.find("经济法基础（0）"));

        app.tap("修改名称");
        assertTrue(app.await(5000, () -> app.top() instanceof CircleColumnEntranceNameEditorActivity));
        app.type("content_edit_text", "学习专栏");
        app.tap("save_button");
        // Saving returns to the list, where the entrance's new name is looked for.
        assertTrue(app.await(5000, () -> app.top() instanceof CircleColumnListActivity));
        assertNotNull("the entrance's new name", app.find("学习专栏"));
        app.tap("管理专栏");
        assertTrue(app.await(5000, () -> app.top() instanceof CircleColumnManagerActivity));
        // 编辑 is tapped on the first match found; the count of 1 on the renamed column below shows
        // it is the column that holds the post.
        app.tap("编辑");
        assertTrue(app.await(5000, () -> app.top() instanceof CircleColumnInfoEditorActivity));
        app.type("content_edit_text", "实务精讲");
        app.tap("save_button");
        assertTrue(app.await(5000, () -> app.top() instanceof CircleColumnManagerActivity));
        assertTrue("the manager shows the new name", app.await(3000, () -> app.find("实务精讲") != null));
        app.tap("新建专栏");
        assertTrue(app.await(5000, () -> app.top() instanceof CircleColumnInfoEditorActivity));
        app.type("content_edit_text", "考前冲刺");
        app.tap("save_button");
        assertTrue(app.await(5000, () -> app.top() instanceof CircleColumnManagerActivity));
        assertTrue("the manager lists the new column", app.await(3000, () -> app.find("考前冲刺") != null));
        // Back from the manager to the list, which must reflect both changes made in the manager.
        app.top().onBackPressed();
        assertTrue("the list shows the new column", app.await(5000, () -> app.find("考前冲刺（0）") != null));
        // The renamed column keeps its post, so its count stays at 1 under the new name.
        assertNotNull("and the renamed one", app.find("实务精讲（1）"));
    }
}
