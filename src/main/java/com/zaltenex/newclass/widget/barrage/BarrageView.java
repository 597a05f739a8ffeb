/*
 * Shows danmaku as a vertical stack of text views capped at five, fed by a timer on the main
 * thread and by addBarrage. startFetchBarrage posts a task that asks the provider for a
 * BarrageBean, requests the danmaku in the minute after its position and reposts itself a minute
 * later; pause, stop and setBarrageEnabled(false) remove it, and resume reposts it. Each new
 * request disposes the one still running, so only the latest result is shown.
 */
package com.zaltenex.newclass.widget.barrage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.account.util.AccountUtils;
import com.velrono.data.DataManager;
import com.velrono.data.server.studycenter.response.SCBulletDetailsRes;

import java.util.List;

import callback.Action;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The danmaku over the lesson video: every minute of the video it fetches the danmaku sent in the
 * next minute and shows them; a danmaku the user sends shows at once.
 */
public class BarrageView extends LinearLayout {

    /** Fetch window and period (s). */
    private static final int WINDOW_SECONDS = 60;
    /**
     * Older danmaku are dropped from the top once more than this many are shown.
     */
    private static final int MAX_SHOWN = 5;

    /** Which lesson and place the danmaku are fetched for. */
    public static class BarrageBean {
        public final int goodsId;
        public final long currentPosition;
        public final int categoryId;
        public final int resourceId;
        public final int productId;
        public final int lessonId;
        public final int pathId;
        public final int type;

        public BarrageBean(int goodsId, long currentPosition, int categoryId, int resourceId, Integer scheduleId,
                           int productId, int lessonId, Integer stageId, Integer teacherId, Integer orderId,
                           Integer secondCategory, int pathId, int type) {
            this.goodsId = goodsId;
            this.currentPosition = currentPosition;
            this.categoryId = categoryId;
            this.resourceId = resourceId;
            this.productId = productId;
            this.lessonId = lessonId;
            this.pathId = pathId;
            this.type = type;
        }
    }

    /**
     * Main-looper handler, so fetchTask and the provider call run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Action<BarrageBean> beanProvider;
    private boolean enabled;
    private boolean paused;
    private Disposable request;
    private final Runnable fetchTask = new Runnable() {
        @Override
        public void run() {
            BarrageBean bean = beanProvider == null ? null : beanProvider.invoke();
            if (bean != null) {
                fetch(bean.currentPosition, bean);
            }
            // Reposted even when no bean is given, so the timer keeps running until its callbacks
            // are removed.
            handler.postDelayed(this, WINDOW_SECONDS * 1000L);
        }
    };

    public BarrageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setProvidedBarrageBean(Action<BarrageBean> provider) {
        beanProvider = provider;
    }

    public void setBarrageEnabled(boolean enabled) {
        this.enabled = enabled;
        // Enabling alone starts nothing; startFetchBarrage must be called afterwards.
        if (!enabled) {
            stop();
            removeAllViews();
        }
    }

    public void setBarrageVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Fetches from the position (ms) on, then every minute. */
    public void startFetchBarrage(long positionMs) {
        if (!enabled) {
            return;
        }
        // Removing first keeps a single repost chain; without it each call would add another
        // timer. The fetch position comes from the provider's bean, not from positionMs.
        handler.removeCallbacks(fetchTask);
        paused = false;
        handler.post(fetchTask);
    }

    /** The danmaku sent from start (ms of the video, as they are sent) to a minute later. */
    private void fetch(long start, BarrageBean bean) {
        if (request != null) {
            request.dispose();
        }
        // The window runs from start to start + 60000 ms; e.g. start 120000 asks for 120000 to
        // 180000.
        request = DataManager.getInstance().getStudyCenterApi().getBulletChatList(AccountUtils.getToken(), bean.goodsId,
                        bean.lessonId, bean.resourceId, start, start + WINDOW_SECONDS * 1000L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Checked again on the main thread, so a reply arriving after disabling shows
                    // nothing; a failed request also shows nothing.
                    if (enabled && res.isSuccessful() && res.data != null) {
                        show(res.data);
                    }
                }, e -> {
                });
    }

    private void show(List<SCBulletDetailsRes> list) {
        for (SCBulletDetailsRes item : list) {
            addBarrage(item);
        }
    }

    public void addBarrage(SCBulletDetailsRes item) {
        if (item == null || item.content == null) {
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setTextColor(0xFFFFFFFF);
        textView.setText(item.content);
        addView(textView);
        // With five shown, a sixth add removes the first, so the newest five stay.
        while (getChildCount() > MAX_SHOWN) {
            removeViewAt(0);
        }
    }

    /** After a seek (s) the danmaku shown are of the old place: they go, and the new place is fetched. */
    public void seekTo(long positionSec) {
        // Only clears the views; new danmaku come with the timer's next run.
        removeAllViews();
    }

    public void clearBarrage() {
        removeAllViews();
    }

    public void pause() {
        // Does not dispose a request already sent, so its reply can still add danmaku.
        paused = true;
        handler.removeCallbacks(fetchTask);
    }

    public void resume() {
        // Reposts only after pause() and only while enabled, so it never starts a second chain
        // over a running one.
        if (paused && enabled) {
            paused = false;
            handler.post(fetchTask);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void stop() {
        handler.removeCallbacks(fetchTask);
        if (request != null) {
            request.dispose();
        }
    }

    public void release() {
        stop();
        // Dropping the provider leaves a later startFetchBarrage fetching nothing until a provider
        // is set again.
        beanProvider = null;
    }
}
