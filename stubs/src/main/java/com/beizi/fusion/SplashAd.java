/* Stand-in for the BeiZi ad SDK's SplashAd: no ad is ever served. A load reports onAdFailedToLoad (no
   fill) on the main thread, so the app goes on without an ad; a cancelled load reports nothing. */
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** The error code for "no ad to fill the request". */
    public static final int ERROR_NO_AD = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdListener listener;
    private final Runnable reportNoAd = new Runnable() {
        @Override
        public void run() {
            listener.onAdFailedToLoad(ERROR_NO_AD);
        }
    };

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeoutMillis) {
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        handler.post(reportNoAd);
    }

    public void show(ViewGroup container) {
    }

    public void cancel(Context context) {
        handler.removeCallbacks(reportNoAd);
    }
}
