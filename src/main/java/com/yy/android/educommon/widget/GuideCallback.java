package com.yy.android.educommon.widget;

/**
 * Ends a guide overlay.
 */
public interface GuideCallback {

    void onComplete();
}
