package com.lorlanex.android.platform.share;

import com.lorlanex.android.platform.model.ShareChannel;
import com.lorlanex.android.platform.share.handler.IShareHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share task's callbacks, heard by the window that started the share.
 */
public interface DayExerciseTask {

    interface Callback {
        /** A channel was chosen; the handler is about to share to it. */
        void onShareClick(IShareHandler handler, ShareChannel channel);

        void onShareSuccess(SHARE_MEDIA media);

        void onPublishToCommunityClick(String bottomContent);

        /** The share is over, sent or not. */
        void onShareFinished();
    }
}
