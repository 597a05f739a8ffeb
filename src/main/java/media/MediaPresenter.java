/*
 * Fetches a resource's subtitles on an IO thread with the current account token and delivers the
 * answer on the main thread. An answer is delivered only while the presenter is active; otherwise
 * it is dropped. The subscription is added to the presenter's composite subscription.
 */
package media;

import android.content.Context;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.lorlanex.android.studycenter.repo.StudyCenterResourceApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the subtitles of a video resource. */
public class MediaPresenter<V extends MediaListener.MediaEventListener> extends BasePresenter<V>
        implements MediaListener.Presenter<V> {

    private final StudyCenterResourceApi resourceApi;

    public MediaPresenter(StudyCenterResourceApi resourceApi) {
        this.resourceApi = resourceApi;
    }

    @Override
    public void getResource(Context context, long resourceId) {
        // The token is read when the call is made, not when the presenter is created.
        getCompositeSubscription().add(resourceApi.getVideoSubTitle(AccountUtils.getToken(), resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // An answer that arrives after the view stopped being active is discarded
                    // instead of being sent to it.
                    if (!isActive()) {
                        return;
                    }
                    // A successful response with no data still counts as a failure and is reported
                    // with the response's own exception.
                    if (res.isSuccessful() && res.data != null) {
                        getMvpView().onGetVideoSubTitleSuccess(resourceId, res.data.subTitle, res.data.subTitleUrl);
                    } else {
                        getMvpView().onGetVideoSubTitleFailed(resourceId, res.getHqException());
                    }
                }, e -> {
                    // Stream errors pass the same active check before they reach the view.
                    if (isActive()) {
                        getMvpView().onGetVideoSubTitleFailed(resourceId, e);
                    }
                }));
    }
}
