/*
 * Signs in, opens the Mine tab's favorites, and checks the list three ways: row order by on-screen
 * position, the review screen reached from the older row, and deletion in edit mode checked
 * against the server's own record. The server is started once for the class, then two startup
 * dialogs are dismissed before any navigation. Rows are located by their text, then by walking up
 * the view tree to the row that holds a named control. The final check reads the server's
 * favorites directly, so it holds only after the list has refreshed.
 */
package com.lorlanex.android.tiku.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Set;

import start.HomeStart;
import start.TestServer;

/**
 * J08.3: the Mine tab's favorites list the user's collected questions newest first, with type, question and
 * chapter; one reviewed shows the answer the user gave; in edit mode a chosen favorite is deleted: the row goes and
 * the server no longer holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class FavoritesTest {
    private static final String NEWEST = "【单选题】初级会计实务练习题 2-2：4 加 4 等于多少？";
    private static final String OLDER = "【单选题】初级会计实务练习题 1-2：3 加 2 等于多少？";

    @BeforeClass
    public static void startServer() throws Exception {
        // BeforeClass runs once before every test in the class, so the server is up before the app
        // first sends a request.
        TestServer.start();
    }

    @SuppressWarnings("unchecked")
    private static Set<Long> favorites() throws Exception {
        // Looks up stubserver.StubServer by name and calls its static favorites(long) with 1001;
        // the cast is unchecked, so a different return type only fails when the set is compared.
        return (Set<Long>) Class.forName("stubserver.StubServer").getMethod("favorites", long.class).invoke(null, 1001L);
    }

    @Test
    public void favoritesShowNewestFirstAndEditModeDeletesOne() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        // The "×" popup and then the update tip appear asynchronously, so each is awaited before
        // it is tapped.
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        app.tap("我的收藏");
        assertTrue(app.await(5000, () -> app.top() instanceof MyCollectionActivity));
        assertTrue(app.await(5000, () -> app.find(NEWEST) != null));
        View newest = app.find(NEWEST);
        View older = app.find(OLDER);
        assertNotNull(older);
        int[] a = new int[2];
        int[] b = new int[2];
        // getLocationOnScreen fills [x, y], so a smaller y means the row is drawn higher on the
        // screen.
        newest.getLocationOnScreen(a);
        older.getLocationOnScreen(b);
        assertTrue("newest first", a[1] < b[1]);
        assertNotNull(app.find("第2章 初级会计实务（2）"));

        View seen = older;
        // Climbs parents from the question's text until an ancestor's subtree holds the tv_see
        // view, which is that row's own review link; the id is resolved by name at run time.
        while (seen.findViewById(seen.getResources().getIdentifier("tv_see", "id", seen.getContext().getPackageName())) == null) {
            seen = (View) seen.getParent();
        }
        seen.findViewById(seen.getResources().getIdentifier("tv_see", "id", seen.getContext().getPackageName())).performClick();
        assertTrue("the favorite reviewed", app.await(5000, () -> app.top()
                instanceof com.lorlanex.android.tiku.activity.CollectionActivityV2 && app.find("user_answer_text") != null));
        assertEquals("the answer the user gave", "C",
                ((android.widget.TextView) app.find("user_answer_text")).getText().toString());
        // Finishing the review screen and settling returns the favorites list to the top, so 编辑
        // can be found.
        app.top().finish();
        app.settle(300);

        app.tap("编辑");
        View row = newest;
        // The same climb as for the review link, here for the row's cb_select box after edit mode
        // is entered.
        while (row.findViewById(row.getResources().getIdentifier("cb_select", "id", row.getContext().getPackageName())) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(row.getResources().getIdentifier("cb_select", "id", row.getContext().getPackageName())).performClick();
        app.tap("tv_delete");
        assertTrue("the row goes", app.await(5000, () -> app.find(NEWEST) == null));
        assertNotNull(app.find(OLDER));
        // Only 90002 remains, so deleting in the app removed exactly one entry on the server.
        assertEquals(Set.of(90002L), favorites());
    }
}
