package com.lorlanex.android.tiku.widgets;

/** Moves a GuideWindow on: to its next page, or to its end. */
public interface GuidePedometer {

    void onNext();

    void onComplete();
}
