/*
 * Base fragment that reports screen tracking data, reruns a subclass refresh on resume when asked,
 * and clears Bridge-held state on destroy. getTrackProperties combines title(), the exam id from
 * AccountManager and an optional contentType.
 */
package com.lorlanex.android.base.module;

import android.text.TextUtils;

import com.lorlanex.android.platform.BaseFragment;
import com.livefront.bridge.Bridge;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

import account.AccountManager;

public class ModuleBaseFragment extends BaseFragment implements ScreenAutoTracker {

    /**
     * One-shot flag: the next onResume clears it and calls refreshDataOnResume once.
     */
    protected boolean needToRefreshOnResume = false;

    protected String getIntentIdString() {
        if (AccountManager.getInstance() != null) {
            return AccountManager.getInstance().getExamId(getContext());
        }
        return "";
    }

    @Override
    public String getScreenUrl() {
        // Canonical name of the runtime class, so each subclass reports as its own screen; it is
        // null for anonymous and local classes.
        return getClass().getCanonicalName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", title());
        properties.put("examinationID", getIntentIdString());
        // contentType is left out of the properties when it is null or empty, which it is by
        // default.
        if (!TextUtils.isEmpty(contentType())) {
            properties.put("contentType", contentType());
        }
        return properties;
    }

    protected String contentType() {
        return null;
    }

    protected String title() {
        return getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any state the Bridge library keeps for this fragment once it is destroyed.
        Bridge.clear(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needToRefreshOnResume) {
            needToRefreshOnResume = false;
            refreshDataOnResume();
        }
    }

    protected void refreshDataOnResume() {

    }
}
