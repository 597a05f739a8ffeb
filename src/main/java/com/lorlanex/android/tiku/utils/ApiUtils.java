package com.lorlanex.android.tiku.utils;

import com.lorlanex.android.tiku.data.ApiFactory;
import com.yy.android.educommon.log.Logger;

import io.reactivex.schedulers.Schedulers;

/**
 * Small fire-and-forget API calls made when a practice ends.
 */
public class ApiUtils {

    /**
     * Adds the seconds spent on a practice of the box to the user's practice time. The request
     * runs in the background; its answer and any failure are only logged.
     */
    public static void savePracticeDuration(String passport, long categoryId, long boxId, long seconds) {
        ApiFactory.getInstance().getJApi()
                .savePracticeDuration(passport, (int) categoryId, boxId, seconds)
                .subscribeOn(Schedulers.io())
                .subscribe(res -> Logger.d(ApiUtils.class, "savePracticeDuration " + res.isSuccessful()),
                        e -> Logger.e(ApiUtils.class, "savePracticeDuration", e));
    }
}
