/*
 * Runs one server check, when the observed lifecycle reaches ON_CREATE, for whether the goods and
 * product include the bulletQuestion feature, and reports the result through
 * FeatureChecker.Callback. The request runs on the io scheduler and reports on the main thread.
 * ON_DESTROY disposes it, so a late answer is not delivered after the page is gone.
 */
package feature;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorlanex.android.account.util.AccountUtils;
import com.velrono.data.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server, once its page is created, whether the course's goods include the in-video
 * questions feature, and tells the callback; the question ends with the page.
 */
public class FeatureObserver implements LifecycleObserver {

    private static final String FEATURE_BULLET_QUESTION = "bulletQuestion";

    private final int goodsId;
    private final long productId;
    private final FeatureChecker.Callback callback;
    private Disposable request;

    public FeatureObserver(Context context, int goodsId, long productId, FeatureChecker.Callback callback) {
        this.goodsId = goodsId;
        this.productId = productId;
        this.callback = callback;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void check() {
        request = DataManager.getInstance().getStudyCenterApi().hasGoodsFeature(AccountUtils.getToken(), goodsId, productId, FEATURE_BULLET_QUESTION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.isSuccessful()) {
                        // A null data field counts as false rather than as a failure.
                        callback.onCheckSuccess(Boolean.TRUE.equals(res.data));
                    } else {
                        // A response the server marks unsuccessful goes to onCheckFailure with its
                        // own exception. A transport error gets there through the second subscribe
                        // argument.
                        callback.onCheckFailure(res.getHqException());
                    }
                }, callback::onCheckFailure);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void release() {
        if (request != null) {
            request.dispose();
        }
    }
}
