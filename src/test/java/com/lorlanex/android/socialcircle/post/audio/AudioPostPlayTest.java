package com.lorlanex.android.socialcircle.post.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.socialcircle.CircleStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.HomeStart;
import start.TestServer;

/** J13.6: the circle's audio post plays on the player, its item showing 暂停 and the time played; the bar floating
 *  over the page opens the player page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AudioPostPlayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theAudioPostPlays() throws Exception {
        HomeStart app = CircleStart.circle();
        View item = (View) app.find("ivPlay").getParent();
        app.tap("ivPlay");
        assertTrue(app.await(5000, () -> SocialCircleAudioPlayManager.getInstance().isPlaying()));
        assertTrue("the post's audio offers 暂停", app.await(3000,
                () -> item.findViewById(R.id.ivPause).getVisibility() == View.VISIBLE));
        TextView time = item.findViewById(R.id.tvTime);
        assertTrue("the time played moves on", app.await(3000, () -> !"00:00".contentEquals(time.getText())));
        app.tap("audio_flow_title");
        assertTrue(app.await(5000, () -> app.top() instanceof AudioPlayControlActivity));
        assertNotNull(app.find("第一章重点串讲.mp3"));
        assertTrue("it goes on", app.await(3000, () -> app.find("00:03") != null));

        // With 自动播放下一个 on, as the play list shows by default, 下一个 on the only item says it is the last.
        app.tap("audio_list");
        assertTrue(((android.widget.CompoundButton) app.find("switch_auto_play_next")).isChecked());
        app.tap("iv_close");
        app.tap("next");
        assertEquals("当前已是最后一个！", ShadowToast.getTextOfLatestToast());
    }
}
