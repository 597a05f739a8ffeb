/*
 * Watches a screen's lifecycle and sends one share task report on its first resume. On a
 * successful answer it shows the given message as a toast, and failures are only logged. On
 * destroy it unregisters itself and cancels a report still in flight. Registering while the owner
 * is already resumed makes the lifecycle replay onResume at once, so the report goes out then.
 */
package com.velrono.data.server.integration.share;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lorlanex.android.platform.utils.ToastUtils2;
import com.velrono.data.server.integration.IntegrationDataManager;
import com.yy.android.educommon.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reports a finished share as the user's share task once the screen is back in front (the user
 * returns from the app shared to), shows the given message when the report succeeds, and stops
 * observing when the screen is destroyed.
 */
public class NotifyShareTaskObserver implements DefaultLifecycleObserver {

    private final long userId;
    private final String type;
    private final String contentType;
    private final String task;
    private final int objId;
    private final String successMessage;
    /**
     * Set on the first resume and never cleared, so each observer instance sends the report at
     * most once, even over later resumes.
     */
    private Disposable disposable;

    public NotifyShareTaskObserver(long userId, String type, String contentType, String task, int objId, String successMessage) {
        this.userId = userId;
        this.type = type;
        this.contentType = contentType;
        this.task = task;
        this.objId = objId;
        this.successMessage = successMessage;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (disposable != null) {
            return;
        }
        // Only an owner that is itself a Context, such as an Activity, can show the toast; a
        // Fragment owner is not a Context, so no message appears for it.
        final Context context = owner instanceof Context ? (Context) owner : null;
        disposable = IntegrationDataManager.getInstance().getIntegrationApi()
                .notifyShareTask(userId, type, contentType, task, objId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The toast needs a successful response, a context and a non-empty message;
                    // otherwise the result is ignored.
                    if (res != null && res.isSuccessful() && context != null && !TextUtils.isEmpty(successMessage)) {
                        ToastUtils2.showMessage(context, successMessage);
                    }
                }, throwable -> Logger.e(this, "notify share task failed", throwable));
    }

    /**
     * The other lifecycle callbacks are left empty, because only resume and destroy matter here.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Unregistering stops further callbacks, and disposing cancels a pending report so its
        // callback, which holds the Context, cannot run after destroy.
        owner.getLifecycle().removeObserver(this);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
