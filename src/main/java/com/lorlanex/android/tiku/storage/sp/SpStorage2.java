/*
 * Reads and writes a few flags, a set of ids and a JSON record in the private preferences file
 * "tiku_sp2" through one shared instance. Methods without a Context reach the file through
 * SharedPrefsHelper.appContext(), while the mock-record methods use the caller's context. Every
 * write uses apply, so it is queued rather than written before the call returns.
 */
package com.lorlanex.android.tiku.storage.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.storage.DraleLorHistory;
import com.lorlanex.android.tiku.storage.MockApplyRecord;

import java.util.HashSet;
import java.util.Set;

/**
 * Consent and records kept in the file "tiku_sp2".
 */
public class SpStorage2 {

    private static final String PREFS = "tiku_sp2";
    private static final String KEY_POLICY_AGREED = "policy_agreed";
    private static final Gson GSON = new Gson();
    private static final SpStorage2 INSTANCE = new SpStorage2();

    public static SpStorage2 getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(SharedPrefsHelper.appContext());
    }

    /** Whether the user accepted the privacy policy on the first start. */
    public boolean isPolicyAgreed() {
        return prefs().getBoolean(KEY_POLICY_AGREED, false);
    }

    /**
     * Reads the same key as isPolicyAgreed, so both answer false until setPolicyAgreed(true) has
     * run.
     */
    public boolean isPrivacyAgreed() {
        return isPolicyAgreed();
    }

    public void setPolicyAgreed(boolean agreed) {
        prefs().edit().putBoolean(KEY_POLICY_AGREED, agreed).apply();
    }

    public boolean isVideoGuideShown() {
        return prefs().getBoolean("video_guide_shown", false);
    }

    public void setVideoGuideShown() {
        prefs().edit().putBoolean("video_guide_shown", true).apply();
    }

    /** Ids of the live sections whose pop-up was shown already. */
    public Set<String> getOnLivePoppedSectionIds() {
        // Returns a copy because the set getStringSet hands back must not be modified, so callers
        // can edit the copy and pass it to setOnLivePoppedSectionIds. A missing key gives an empty
        // set.
        return new HashSet<>(prefs().getStringSet("on_live_popped_section_ids", new HashSet<>()));
    }

    public void setOnLivePoppedSectionIds(Set<String> ids) {
        prefs().edit().putStringSet("on_live_popped_section_ids", ids).apply();
    }

    public MockApplyRecord getMockApplyRecord(Context context) {
        // The record is kept as Gson JSON under "mock_apply_record", and a missing key gives null
        // rather than an empty record.
        String json = prefs(context).getString("mock_apply_record", null);
        return json == null ? null : GSON.fromJson(json, MockApplyRecord.class);
    }

    public void saveMockApplyRecord(Context context, MockApplyRecord record) {
        prefs(context).edit().putString("mock_apply_record", GSON.toJson(record)).apply();
    }

    /** The mock papers handed in on this device: the paper screen records each in the mock apply record at hand-in. */
    public DraleLorHistory getDraleLorHistory(Context context) {
        // Built from the stored mock record rather than its own key: null when no record was
        // saved, otherwise each item's id is added to the history's ids.
        MockApplyRecord record = getMockApplyRecord(context);
        if (record == null) {
            return null;
        }
        DraleLorHistory history = new DraleLorHistory();
        for (MockApplyRecord.MockApplyItem item : record.items) {
            history.ids.add(item.id);
        }
        return history;
    }
}
