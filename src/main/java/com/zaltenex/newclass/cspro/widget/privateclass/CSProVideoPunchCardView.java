/*
 * A TextView that stays hidden until setVideoData supplies the lesson's ids, then sends one
 * study-log record through the CSPro service on each tap. The tap disables the view, so repeat
 * taps send nothing while a request is pending. Success changes the label; a failed response or an
 * error enables the view again. The request runs on the io scheduler and its result on the main
 * thread. Its subscription lives in a CompositeDisposable that is cleared on ON_DESTROY, which
 * only happens after setLifecycle has registered the view.
 */
package com.zaltenex.newclass.cspro.widget.privateclass;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorlanex.android.account.util.AccountUtils;
import com.velrono.data.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The private class's clock-in button on the lesson video: a tap records the node studied
 * (complete) on the study path and the button shows it clocked in.
 */
public class CSProVideoPunchCardView extends TextView implements LifecycleObserver {

    /**
     * Holds the pending request so that clearing it on destroy drops a result that would otherwise
     * reach a destroyed view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int categoryId;
    private int goodsId;
    private long pathId;
    private int pathSource;
    private long productId;

    public CSProVideoPunchCardView(Context context) {
        this(context, null);
    }

    public CSProVideoPunchCardView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setTextColor(0xFFFFFFFF);
        // Hidden until setVideoData has supplied the ids that the request needs.
        setVisibility(GONE);
        setOnClickListener(v -> punch());
    }

    /**
     * Must be called for onDestroy to run at all.
     */
    public void setLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        disposables.clear();
    }

    public void resetPunchCardBtn() {
        setText("\u6253\u5361");
        setEnabled(true);
    }

    public void setVideoData(int categoryId, int stageId, int goodsId, long pathId, int pathSource, long productId,
                             Integer courseType, int sourceType, int nodeType) {
        this.categoryId = categoryId;
        this.goodsId = goodsId;
        this.pathId = pathId;
        this.pathSource = pathSource;
        this.productId = productId;
        // Stored values are read only when the view is tapped.
        setVisibility(VISIBLE);
    }

    private void punch() {
        // Stays disabled after success, so a clocked-in lesson can't be sent twice;
        // resetPunchCardBtn is the only way to enable it again.
        setEnabled(false);
        disposables.add(DataManager.getInstance().getCSProService().saveStudyLog(AccountUtils.getPassport(), categoryId, pathId, 1,
                        System.currentTimeMillis(), 1, 0, 0, 1, null, null, productId, pathSource, null, goodsId, pathId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.isSuccessful()) {
                        setText("\u5df2\u6253\u5361");
                    } else {
                        // An unsuccessful response leaves the label unchanged and allows another
                        // try.
                        setEnabled(true);
                    }
                }, e -> setEnabled(true)));
    }
}
