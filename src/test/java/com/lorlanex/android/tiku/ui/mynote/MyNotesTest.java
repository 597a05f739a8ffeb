/*
 * Signs in the seeded user, dismisses the two start-up dialogs, opens 我的笔记 from the Mine tab,
 * likes the user's note and then deletes it. After the list shows its empty state, the test reads
 * the notes the server keeps for each user by reflection, so the delete is proven on the server
 * side and not just on the screen.
 */
package com.lorlanex.android.tiku.ui.mynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Set;

import start.HomeStart;
import start.TestServer;

/**
 * J08.5: the Mine tab's notes show the user's own notes on the subject's questions (not another user's), with
 * their likes (点赞 counts the user's like); deleting one removes it from the list and from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class MyNotesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Calls the server's static notes(long) by reflection and returns the ids of the notes kept
     * for that user id; the cast is unchecked because invoke returns Object.
     */
    @SuppressWarnings("unchecked")
    private static Set<Long> notes(long userId) throws Exception {
        return (Set<Long>) Class.forName("stubserver.StubServer").getMethod("notes", long.class).invoke(null, userId);
    }

    @Test
    public void myNotesListOwnNotesAndDeleteOne() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.find("×") != null));
        app.tap("×");
        assertTrue(app.await(10000, () -> app.find("btn_update_tip_no") != null));
        app.tap("btn_update_tip_no");

        app.tap("我的");
        app.tap("我的笔记");
        assertTrue(app.await(5000, () -> app.top() instanceof MyNoteActivity));
        assertTrue(app.await(5000, () -> app.find("有借必有贷，借贷必相等。") != null));
        // Before the user's own like, the single note's like count shows as the text "1".
        assertNotNull("liked once", app.find("1"));
        assertNull("another user's note", app.find("先看题干再看选项。"));

        app.tap("tv_like");
        assertTrue("liked by the user too", app.await(5000, () -> app.find("2") != null));

        app.tap("delete_view");
        assertTrue("the note goes", app.await(5000, () -> app.find("有借必有贷，借贷必相等。") == null));
        assertNotNull(app.find("暂无笔记"));
        // User 1001 had one note, so its set is empty after the delete, while user 1002's ids 8002
        // and 8003 must be untouched.
        assertEquals(Set.of(), notes(1001));
        assertEquals("the other user's note and reply stay", Set.of(8002L, 8003L), notes(1002));
    }
}
