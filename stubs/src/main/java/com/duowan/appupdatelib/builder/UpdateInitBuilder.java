/* Stand-in for the app-update library's UpdateInitBuilder: one update check, with the notifier that shows it. */
package com.duowan.appupdatelib.builder;

import android.content.Context;

import com.duowan.appupdatelib.UpdateHelper;

import updatelistener.UpdateNotifier;

public class UpdateInitBuilder {
    private final Context context;
    private UpdateNotifier notifier;

    public UpdateInitBuilder(Context context) {
        this.context = context;
    }

    public UpdateInitBuilder setUpdateNotifier(UpdateNotifier notifier) {
        this.notifier = notifier;
        return this;
    }

    public UpdateInitBuilder build() {
        return this;
    }

    /** checkType 0: automatic check; 1: the user asked. */
    public void checkUpdate(int checkType) {
        UpdateHelper.INSTANCE.check(context, notifier, checkType == 1);
    }
}
