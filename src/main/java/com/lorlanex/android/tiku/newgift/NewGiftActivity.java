/*
 * Adds poster sharing to the browse page. requestNewGift fetches the gift's poster info on an
 * RxJava io thread and handles the answer on the main thread. drawPoster gives that data to a
 * NewGiftShareContentView, whose image callback stores the bitmap, and both a loaded and a failed
 * image open the share popup. shareWechat and shareFriendCircle read posterBitmap: they send the
 * image when it is set and otherwise fall back to the page's title, description and URL.
 */
package com.lorlanex.android.tiku.newgift;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.didi.drouter.annotation.Router;
import com.lorlanex.android.platform.image.ImageLoadListener;
import com.lorlanex.android.platform.utils.ShareUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velrono.data.DataManager;
import com.yy.android.educommon.log.Logger;

import account.AccountManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The new-user gift page: a web page whose "share to get the gift" link (app://share with
 * from=xinrenlibao) asks for the gift's poster (/op/gift/getPosterInfo of the goods group and goods); the
 * poster drawn (NewGiftShareContentView) is what the share choices send. When the poster's pictures
 * can't be had, the page's link is shared instead.
 */
@Router(path = "/newGiftAct")
public class NewGiftActivity extends BrowseActivity {

    private String mGroupId;
    private String mGoodsId;
    private Bitmap posterBitmap;

    public void requestNewGift(String groupId, String goodsId) {
        mGroupId = groupId;
        mGoodsId = goodsId;
        // Cleared first so that a poster from an earlier request is not shared while this one is
        // loading or after it fails.
        posterBitmap = null;
        // Ids that are not all digits reach the server as 0 through toLong.
        getCompositeSubscription().add(DataManager.getInstance().getEduServerApi()
                .getGiftPosterInfo(AccountManager.getInstance().getToken(), toLong(mGroupId), toLong(mGoodsId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A successful status with no data also counts as a failure; the toast then
                    // shows the server message, or a generic failure text when that message is
                    // empty.
                    if (res.isSuccessful() && res.data != null) {
                        drawPoster(res);
                    } else {
                        ToastUtils2.show(this, TextUtils.isEmpty(res.getMessage()) ? "领取失败" : res.getMessage());
                    }
                }, e -> {
                    Logger.e(this, "new gift poster", e);
                    ToastUtils2.show(this, "领取失败，请稍后重试");
                }));
    }

    private void drawPoster(com.velrono.data.server.newgift.response.GiftPosterInfoRes res) {
        NewGiftShareContentView posterView = new NewGiftShareContentView(this);
        posterView.setOnLoadImageListener(new ImageLoadListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                posterBitmap = bitmap;
                showSharePopup();
            }

            @Override
            public void onLoadFailed() {
                // posterBitmap stays null here, so the popup's choices share the activity link
                // instead of an image.
                ToastUtils2.show(NewGiftActivity.this, "海报图片未能加载，改为分享活动链接");
                showSharePopup();
            }
        });
        posterView.setShareData(res.data);
    }

    private static long toLong(String value) {
        // Accepts only ASCII digits; "12" gives 12, while null, "", "-3" and "1a" all give 0.
        return value != null && value.matches("\\d+") ? Long.parseLong(value) : 0;
    }

    @Override
    protected void shareWechat() {
        // The poster image is preferred; without one, the page's share fields and the app icon are
        // sent as a link share.
        if (posterBitmap != null) {
            ShareUtils.shareImage(this, posterBitmap, SHARE_MEDIA.WEIXIN, null);
        } else {
            ShareUtils.share(this, SHARE_MEDIA.WEIXIN, shareTitle, shareDesc, shareUrl, getApplicationInfo().icon);
        }
    }

    @Override
    protected void shareFriendCircle() {
        if (posterBitmap != null) {
            ShareUtils.shareImage(this, posterBitmap, SHARE_MEDIA.WEIXIN_CIRCLE, null);
        } else {
            ShareUtils.share(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle, shareDesc, shareUrl, getApplicationInfo().icon);
        }
    }
}
