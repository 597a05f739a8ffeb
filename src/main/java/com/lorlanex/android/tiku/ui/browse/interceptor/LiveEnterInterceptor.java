/*
 * Turns course player links carrying a positive cid into a native live room entry. It returns true
 * at once and fetches the goods live detail for that course on an IO thread. The live room is
 * entered on the main thread from the response fields, so the WebView never loads the link even if
 * the request later fails. Links without a positive cid fall through to normal loading.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.velrono.data.DataManager;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.response.GoodsLiveDetailRes;
import com.lorlanex.android.liveplatform.LiveRouter;
import com.lorlanex.android.platform.utils.UriUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 进入直播拦截
 */
public class LiveEnterInterceptor implements UrlInterceptor {

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        if (url.contains("v.courses.example/course/m")) {
            Uri uri = Uri.parse(url);
            // The cid is read with UriUtils, and only a value above zero starts the request.
            int courseId = UriUtils.getIntQueryParameter(uri, "cid");
            if (courseId > 0) {
                // The request carries the current user's authorization. The subscription result is
                // not kept, so nothing here cancels it if the page closes first.
                DataManager.getInstance().getLiveInfoApi().getGoodsLiveDetail(courseId, UserHelper.getAuthorization())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<GoodsLiveDetailRes>() {

                            @Override
                            public void onNext(GoodsLiveDetailRes response) {
                                // Entry needs a non-null successful response with data, and a
                                // context that is an Activity. If any check fails, the response is
                                // dropped silently.
                                if (response != null
                                        && response.isSuccessful()
                                        && response.data != null
                                        && context instanceof Activity) {
                                    GoodsLiveDetailBean data = response.data;
                                    // The zero arguments are fixed here. The remaining ids and
                                    // names come from the response, with the requested courseId
                                    // passed last.
                                    LiveRouter.enterLive((Activity) context,
                                            0L,
                                            0L,
                                            data.lessonId,
                                            data.liveTheme,
                                            data.roomId,
                                            data.liveLessonId,
                                            data.secondCategoryId,
                                            data.secondCategoryName,
                                            data.liveLessonName,
                                            data.goodsId,
                                            data.liveProductId,
                                            0L,
                                            courseId);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are only logged; the user sees no message, and the link
                                // has already been consumed.
                                Logger.e(this, "HttpEnterLiveInterceptor: ", e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // Returned before the network call finishes, so interception does not depend on
                // whether the live detail loads.
                return true;
            }
        }
        return false;
    }
}
