package com.yy.android.educommon.widget;

/**
 * Moves a step-by-step guide on to its next step, or ends it.
 */
public interface GuideStepController extends GuideCallback {

    void onNext();
}
