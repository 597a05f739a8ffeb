/*
 * Works out a 16:9 full-screen size from the screen's longer side as the width and its shorter
 * side as the height. The dimension that is too large for 16:9 is shrunk to fit.
 */
package com.zaltenex.newclass.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.Pair;

import com.lorlanex.android.playercontroller.CommonVideoView;
import com.lorlanex.android.platform.utils.DensityUtils;

/** The size of a video's view in full screen: the screen, kept to 16:9 inside it. */
public final class VideoSizeUtils {

    private VideoSizeUtils() {
    }

    public static Pair<Integer, Integer> calculateVideoSize(Context context, int portraitWidth, int portraitHeight, CommonVideoView videoView) {
        Point screen = new Point();
        DensityUtils.getScreenSize(context, screen);
        int width = Math.max(screen.x, screen.y);
        int height = Math.min(screen.x, screen.y);
        // For a 2340x1080 screen, 21060 > 17280, so the width becomes 1080*16/9 = 1920. For
        // 1280x800, 11520 < 12800, so the height becomes 720.
        if (width * 9 > height * 16) {
            width = height * 16 / 9;
        } else {
            height = width * 9 / 16;
        }
        return new Pair<>(width, height);
    }
}
