package com.lorlanex.android.socialcircle.post.column;

import static com.lorlanex.android.socialcircle.CircleStart.TEXT_POST;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.socialcircle.CircleStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HomeStart;
import start.TestServer;

/** J13.5: 专栏 lists the circle's columns (one a subject of the exam), the owner's post under the one it was filed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CircleColumnsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theColumnsListTheirPosts() throws Exception {
        HomeStart app = CircleStart.circle();
        app.tap("专栏");
        assertTrue(app.await(5000, () -> app.top() instanceof CircleColumnListActivity));
        assertTrue(app.await(5000, () -> app.find("初级会计实务（1）") != null));
        assertNotNull(app.find(TEXT_POST));
        assertNotNull(app.find("经济法基础（0）"));
    }
}
