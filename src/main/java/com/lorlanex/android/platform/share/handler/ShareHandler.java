package com.lorlanex.android.platform.share.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.lorlanex.android.platform.model.ShareChannel;
import com.lorlanex.android.platform.share.DayExerciseTask;
import com.lorlanex.android.platform.utils.ClipboardUtils;
import com.lorlanex.android.platform.utils.ShareUtils;
import com.lorlanex.android.platform.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Carries out a share: copying the link and saving the picture to the album are done here; for
 * another channel the callback's onShareClick shares the picture or link through shareImage or
 * shareWeb. Each share ends with the callback's onShareFinished.
 */
public class ShareHandler implements IShareHandler {

    private final Context context;
    private final DayExerciseTask.Callback callback;

    private Activity activity;
    private Bitmap shareBitmap;

    public ShareHandler(Context context, DayExerciseTask.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** A handler for the share dialog page: the page it shares from and the picture it shares. */
    public ShareHandler(Activity activity, Bitmap shareBitmap, DayExerciseTask.Callback callback) {
        this(activity, callback);
        this.activity = activity;
        this.shareBitmap = shareBitmap;
    }

    public Activity getActivity() {
        return activity;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    /** The picture to the share platform. */
    public void share(Activity activity, Bitmap bitmap, SHARE_MEDIA media) {
        shareImage(activity, bitmap, media);
    }

    @Override
    public void handleShare(ShareChannel channel, IShareHandler.Callback shareCallback) {
        callback.onShareClick(this, channel);
        switch (channel) {
            case SHARE_COPY_LINK:
                ClipboardUtils.copyText(context, shareCallback.getShareUrl());
                ToastUtils.showToast(context, "链接已复制");
                break;
            case SHARE_SAVE_ALBUM:
                saveToAlbum(shareCallback.getShareBitmap());
                break;
            case SHARE_PUBLISH_TO_COMMUNITY:
                callback.onPublishToCommunityClick(null);
                break;
            default:
                // The listener told of the click above shares to the platform (shareImage and the like).
                return;
        }
        callback.onShareFinished();
    }

    private void saveToAlbum(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
        ToastUtils.showToast(context, uri != null ? "图片已保存到相册" : "保存失败");
    }

    /** A picture to a share platform: WeChat's go to its SDK, which reports the share's result. */
    public void shareImage(Context context, Bitmap bitmap, SHARE_MEDIA media) {
        if (bitmap != null && (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE)) {
            ShareUtils.shareImage((Activity) context, bitmap, media, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    callback.onShareSuccess(platform);
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                }
            });
        }
        callback.onShareFinished();
    }

    /** A mini-program card to WeChat. */
    public void shareMiniProgram(Context context, String userName, String title, String picUrl, String url,
                                 Bitmap userHead, boolean showWatermark) {
        callback.onShareFinished();
    }

    /** A web link to a share platform. */
    public void shareWeb(Context context, SHARE_MEDIA media, String title, String content, String url) {
        callback.onShareFinished();
    }
}
