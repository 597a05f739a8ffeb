/*
 * Paging fragment base that adds screen tracking on top of BasePageDataFragmentV2. The screen URL
 * is the runtime class's canonical name, and the tracking properties hold a title and the exam id
 * from AccountManager. The title comes from trackPageTitle when a subclass gives one, else from
 * the class's simple name.
 */
package com.lorlanex.android.base.module;

import android.text.TextUtils;

import com.lorlanex.android.platform.mvp.page.BasePageDataFragmentV2;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

import account.AccountManager;

public abstract class ModuleBasePageDataFragment<T, M> extends BasePageDataFragmentV2<T, M> implements ScreenAutoTracker {

    /**
     * Returns an empty string when there is no AccountManager instance.
     */
    protected String getIntentIdString() {
        if (AccountManager.getInstance() != null) {
            return AccountManager.getInstance().getExamId(getContext());
        }
        return "";
    }

    @Override
    public String getScreenUrl() {
        return getClass().getCanonicalName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", title());
        properties.put("examinationID", getIntentIdString());
        return properties;
    }

    protected String title() {
        // A null or empty trackPageTitle falls back to the simple class name.
        if (!TextUtils.isEmpty(trackPageTitle())) {
            return trackPageTitle();
        }

        return getClass().getSimpleName();
    }

    /**
     * Empty by default, so the class name is used unless a subclass overrides this.
     */
    protected String trackPageTitle() {
        return "";
    }
}
