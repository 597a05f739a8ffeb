/*
 * A shared start for the circle tests: it signs in, clicks into the pop-up banner dialog, and
 * returns once the circle's intro page shows TEXT_POST, so callers begin on a loaded post list.
 */
package com.lorlanex.android.socialcircle;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lorlanex.android.socialcircle.mall.MallCircleIntroduceActivity;
import com.lorlanex.android.tiku.widgets.BannerDialog;

import start.HomeStart;

/** For the circle's tests: the home screen, then the exam's circle its pop-up banner links, with its posts loaded. */
public final class CircleStart {
    /**
     * Public so other tests, such as the columns test, match the same post by its text.
     */
    public static final String TEXT_POST = "每天刷三十道题，错题当天复盘，考前再过一遍错题本。";

    private CircleStart() {
    }

    public static HomeStart circle() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        assertTrue(app.await(10000, () -> app.dialog() instanceof BannerDialog));
        ViewGroup content = app.dialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(app.await(5000, () -> app.top() instanceof MallCircleIntroduceActivity));
        // Waiting for this post, rather than only for the activity, is what makes sure the list
        // has loaded before callers tap in it.
        assertTrue(app.await(8000, () -> app.find(TEXT_POST) != null));
        return app;
    }
}
