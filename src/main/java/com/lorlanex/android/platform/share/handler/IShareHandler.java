package com.lorlanex.android.platform.share.handler;

import android.graphics.Bitmap;

import com.lorlanex.android.platform.model.ShareChannel;

/**
 * Shares to a chosen channel what the callback gives when asked (the picture or the link).
 */
public interface IShareHandler {

    interface Callback {
        Bitmap getShareBitmap();

        String getShareUrl();
    }

    void handleShare(ShareChannel channel, Callback callback);
}
