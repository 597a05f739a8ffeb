/*
 * Declares a progress callback that receives a spent time and a total, plus a nested host
 * interface that supplies a Context, a request API and a data presenter.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.content.Context;

import com.lorlanex.android.tiku.net.request.base.BaseRequest2;

import callback.DataCallback;

public interface BrushRankCallback {

    public interface BrushRankHost {
        public Context getContext();

        public BaseRequest2 getRequestApi();

        public DataCallback getPresenter();
    }

    public void onProgress(final long spend, final int total);

}
