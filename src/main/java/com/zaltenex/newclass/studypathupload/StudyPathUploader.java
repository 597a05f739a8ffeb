/*
 * Sends one study log for the current play position each time upload is called, reading the
 * resource, position, speed and ids from the StudyPathProvider. The request runs on the io
 * scheduler and is added to the caller's CompositeDisposable, so disposing that container disposes
 * pending uploads. The response code is only logged.
 */
package com.zaltenex.newclass.studypathupload;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.account.util.AccountUtils;
import com.velrono.data.DataManager;
import com.yy.android.educommon.log.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends each action on the play page as a study log of the node's resource: the action, the speed
 * and the position reached (s), so the study path knows where the user is.
 */
public class StudyPathUploader implements TabSelector {

    private final StudyPathProvider provider;
    private final CompositeDisposable disposables;

    public StudyPathUploader(Context context, StudyPathProvider provider, CompositeDisposable disposables) {
        this.provider = provider;
        this.disposables = disposables;
    }

    @Override
    public void upload(int triggerType, boolean playing) {
        long resourceId = provider.getResourceId();
        // Nothing is sent without a positive resource id, or when the play source is 0.
        if (resourceId <= 0 || provider.getPlaySource() == 0) {
            return;
        }
        String speed = provider.getSpeed();
        Float rate = null;
        // An empty or non-numeric speed is sent as null; for example, "1.5" becomes 1.5f.
        if (!TextUtils.isEmpty(speed)) {
            try {
                rate = Float.valueOf(speed);
            } catch (NumberFormatException e) {
                rate = null;
            }
        }
        String action = provider.getActionName();
        // Dividing the position by 1000 gives whole seconds; for example, 65400 gives 65.
        disposables.add(DataManager.getInstance().getCSProService().saveStudyLog(AccountUtils.getPassport(), 0, resourceId, 1,
                        System.currentTimeMillis(), 0, 0, provider.getCurrentPosition() / 1000, provider.getSourceType(), rate,
                        null, provider.getProductId(), provider.getPlaySource(), null, provider.getGoodsId(), (long) provider.getNodeId())
                .subscribeOn(Schedulers.io())
                .subscribe(res -> Logger.info(this, "keepon study path " + action + " code=" + res.getStatusCode()),
                        e -> Logger.e(this, "keepon study path upload failed", e)));
    }
}
