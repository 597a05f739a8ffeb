package com.zaltenex.newclass.video;

import android.content.Context;

/** What a study-centre player gives the pages that show it. */
public interface VideoPlayerCallback {

    /** The position (ms) a new item starts at when it has none of its own. */
    long getPlayPosition();

    /** The page now showing the player. */
    void attachContext(Context context);
}
