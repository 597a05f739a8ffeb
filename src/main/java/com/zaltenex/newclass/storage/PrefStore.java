/*
 * Wraps two private Android SharedPreferences files behind typed getters and setters: the one
 * returned by userPrefs and the one returned by commonPrefs. Apart from the methods that delegate
 * to PlayerPrefs, every method here reads or writes the common file. Each call fetches the file
 * again from BaseModule's application context, so the only state the class holds is the lazily
 * created singleton. Many keys embed AccountUtils.getUserId() or a goods, category, exam or course
 * id, which gives each such id its own value under one base name. Lists of ids are flattened into
 * comma-separated strings and parsed back on read, and objects are stored as JSON through
 * JsonUtils and read back through getObject. Nearly every write uses apply, which updates memory
 * at once and writes to disk later; the crash counter uses commit.
 */
package com.zaltenex.newclass.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.server.entity.CSCategoryTotalBean;
import com.velrono.data.server.entity.CSLastLearnTaskBean;
import com.velrono.data.server.entity.Course;
import com.velrono.data.server.entity.GiftCouponBean;
import com.velrono.data.server.entity.LastLearnUnitTask;
import com.velrono.data.server.entity.PatternStudySingleBean;
import com.velrono.data.server.entity.PrivateSchoolInfo;
import com.velrono.data.server.faq.entity.FaqServiceSecondCategoryBean;
import com.velrono.data.server.newgift.entity.GiftEntranceInfo;
import com.lorlanex.android.account.util.AccountUtils;
import com.zaltenex.newclass.utils.JsonUtils;
import com.google.gson.Gson;
import com.lorlanex.android.base.module.BaseModule;
import com.yy.android.educommon.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import parse.DataParseException;
import app.player.PlayerPrefs;

/**
 * Supplies BasePreferences with the two SharedPreferences files it works on; getObject, used below
 * to turn stored JSON back into objects, comes from that base class.
 */
public class PrefStore extends BasePreferences {
    /**
     * File names passed to Context.getSharedPreferences; MODE_PRIVATE keeps both files readable
     * only by this app.
     */
    private static final String USER_PREF_FILE = "preference.user";
    private static final String COMMON_PREF_FILE = "preference.common";

    /**
     * Key constants. Several are joined to a user, exam or goods id before use, so the key
     * actually stored is longer than the constant and differs per id.
     */
    private static final String KEY_LAUNCH_CHANNEL_EXAM_ID = "key_launch_channel_exam_id";
    private static final String KEY_LIVE_EXAM_ID = "key_live_exam_id";
    private static final String KEY_EXAM_GUIDANCE_TYPE = "key_exam_guidance_type";
    private static final String KEY_INTENT_EXAM_IDS = "key_intent_exam_ids";
    private static final String KEY_RELATED_EXAM_IDS = "key_related_exam_ids";


    private static final String KEY_IS_FIRST_OPEN_COURSE_DETAILS = "key_is_first_open_coursedetails";
    private static final String KEY_IS_FIRST_OPEN_COURSE_DETAILS_MORE = "key_is_first_open_coursedetails_more";
    private static final String KEY_IS_SECOND_OPEN_COURSE_DETAILS = "key_is_second_open_coursedetails";
    private static final String KEY_IS_EXIST_PRIVATE_SCHOOL = "key_exist_private_school";
    /**
     * Starts with an underscore because it is appended after the user id. For user id 7 the stored
     * key is "7_current_select_private_info".
     */
    private static final String KEY_CURRENT_SELECT_PRIVATE_SCHOOL_INFO = "_current_select_private_info";
    /**
     * Used with the user id appended, so each user keeps a separate exam id.
     */
    private static final String KEY_REPORT_PUSH_EXAMID = "key_report_push_examid";
    /**
     * Used with the exam id appended. For exam 5 the key is "key_exam_service_qqnum5".
     */
    private static final String KEY_EXAM_SERVICE_QQNUM = "key_exam_service_qqnum";
    private static final String KEY_USE_NEW_ONLINE_SERVICE = "key_use_new_online_service";
    private static final String KEY_FONT_SIZE_POSITION = "key_font_size_position";
    private static final String KEY_SHOW_SERVICE_PROTOCOL_DIALOG = "key_show_service_protocol_dialog";
    private static final String KEY_INVITE_ACTIVITY_RULE = "invite_activity_rule";
    private static final String KEY_SPLASH_IMAGE_PATH = "key_splash_image_path";
    private static final String KEY_SHOW_SPLASH_BANNER = "key_show_splash_banner";
    private static final String KEY_AD_PAGE_URL = "key_ad_page_url";
    private static final String KEY_LAST_UPDATE_SHOW_TIME = "key_last_update_show_time";
    private static final String KEY_CATEGORY_UPDATE_TIME = "key_category_update_time";
    private static final String KEY_ALLOW_BG_DOWNLOAD = "key_allow_bg_download";
    private static final String KEY_SUPPORT_PLAY_BACKGROUND = "key_support_play_background";
    private static final String KEY_AUTO_PLAY_LIST_VIDEO = "key_auto_play_list_video";
    private static final String KEY_AUTO_ENTER_PIP_ON_EXIT = "key_auto_enter_pip_on_exit";
    private static final String KEY_AUTO_PIP_HINT_PROMPTED = "key_auto_pip_hint_prompted";

    /**
     * Public, unlike the private keys, so code outside this class can pass it as a key to the
     * generic flag methods.
     */
    public static final String TAG_PACKAGE_AD_OPEN = "TAG_PACKAGE_AD_OPEN";
    private static final String KEY_COMMUNICATION_AUTHORIZATION_TIME = "key_communication_authorization_time";

    /**
     * Public for the same reason as TAG_PACKAGE_AD_OPEN: callers can hand it to methods that take
     * a key.
     */
    public static final String FIRST_OPEN_TAG = "TAG_FIRST_OPEN";
    /**
     * Holds a string set, not a joined string; it is read by getPushedMessageIds and replaced
     * whole by setPushedMessageIds.
     */
    private static final String KEY_PUSHED_MESSAGE_IDS = "key_pushed_message_ids";
    /**
     * Holds a comma-joined string written by joinInterestedExamIds and parsed by
     * getInterestedExamIds.
     */
    private static final String KEY_INTERESTED_EXAM_IDS = "key_interested_exam_ids";
    /**
     * Singleton slot filled on the first getInstance call.
     */
    private static PrefStore instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * instance holds no data of its own, because every value lives in the preference files.
     */
    public static PrefStore getInstance() {
        if (instance == null) {
            instance = new PrefStore();
        }
        return instance;
    }

    @Override
    protected SharedPreferences userPrefs() {
        // Looked up on each call rather than cached. Context.getSharedPreferences returns the same
        // object for the same name within a process, so repeated calls share one in-memory copy of
        // the file.
        return BaseModule.getAppContext().getSharedPreferences(USER_PREF_FILE, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences commonPrefs() {
        return BaseModule.getAppContext().getSharedPreferences(COMMON_PREF_FILE, Context.MODE_PRIVATE);
    }

    /** The flag under key in the common preferences; false when unset. */
    public boolean getBoolean(String key) {
        return commonPrefs().getBoolean(key, false);
    }

    /**
     * 读取标志，若未设置则标记为已设置
     *
     * @return 调用前的标志值
     */
    public boolean checkAndMarkOnce(String tag) {
        // Returns the value from before the call. On the first call for a tag it reads false,
        // writes true and returns false; every later call returns true and writes nothing. apply
        // updates the in-memory copy at once, so a second call in the same process already sees
        // true.
        boolean firstOpen = commonPrefs().getBoolean(tag, false);
        if (!firstOpen) {
            commonPrefs().edit().putBoolean(tag, true).apply();
        }
        return firstOpen;
    }

    /**
     * Listeners are attached to the common file only, so changes to the user file are not
     * reported. SharedPreferences keeps listeners through weak references, so the caller must hold
     * its own reference or the listener can be dropped.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        commonPrefs().registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        commonPrefs().unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Uses commit instead of apply, so the new count is on disk by the time the method returns
     * rather than at some later point.
     */
    private void setAppCrashCount(int count) {
        commonPrefs().edit().putInt("app_crash_count", count).commit();
    }

    /**
     * Reads 0 when no crash has ever been recorded.
     */
    public int getAppCrashCount() {
        return commonPrefs().getInt("app_crash_count", 0);
    }

    /**
     * Read, add one, write. For example, a stored 2 becomes 3. The read and the write are separate
     * calls, not one atomic step.
     */
    public void increaseAppCrashCount() {
        setAppCrashCount(getAppCrashCount() + 1);
    }

    /**
     * Returns a new empty set when the key is unset. Android's documentation says the set returned
     * by getStringSet must not be modified, so to change it, build a new set and pass it to
     * setPushedMessageIds.
     */
    public Set<String> getPushedMessageIds() {
        return commonPrefs().getStringSet(KEY_PUSHED_MESSAGE_IDS, new HashSet<>(5));
    }

    /**
     * Replaces the whole stored set with the one passed in; it does not merge with the old one.
     */
    public void setPushedMessageIds(Set<String> pushedIds) {
        commonPrefs().edit().putStringSet(KEY_PUSHED_MESSAGE_IDS, pushedIds).apply();
    }

    /**
     * Reads true until markCourseDetailsNotFirstOpen writes false, so a fresh install counts as a
     * first open.
     */
    public boolean isFirstOpenCourseDetails() {
        return commonPrefs().getBoolean(KEY_IS_FIRST_OPEN_COURSE_DETAILS, true);
    }

    /**
     * Same pattern as isFirstOpenCourseDetails, under its own key: true until
     * markCourseDetailsMoreNotFirstOpen runs.
     */
    public boolean isFirstOpenCourseDetailsMore() {
        return commonPrefs().getBoolean(KEY_IS_FIRST_OPEN_COURSE_DETAILS_MORE, true);
    }

    /**
     * 记录用户已打开过课程详情
     */
    public void markCourseDetailsNotFirstOpen() {
        commonPrefs().edit().putBoolean(KEY_IS_FIRST_OPEN_COURSE_DETAILS, false).apply();
    }

    public void markCourseDetailsMoreNotFirstOpen() {
        commonPrefs().edit().putBoolean(KEY_IS_FIRST_OPEN_COURSE_DETAILS_MORE, false).apply();
    }

    /**
     * Writes false under the second-open key, which makes isSecondOpenCourseDetails return false
     * from then on.
     */
    public void markSecondOpenCourseDetailsDone() {
        commonPrefs().edit().putBoolean(KEY_IS_SECOND_OPEN_COURSE_DETAILS, false).apply();
    }

    /**
     * Defaults to true, so it reports a second open until markSecondOpenCourseDetailsDone has run
     * once.
     */
    public boolean isSecondOpenCourseDetails() {
        return commonPrefs().getBoolean(KEY_IS_SECOND_OPEN_COURSE_DETAILS, true);
    }

    public void setExistPrivateSchool(boolean isExist) {
        commonPrefs().edit().putBoolean(KEY_IS_EXIST_PRIVATE_SCHOOL, isExist).apply();
    }

    @Deprecated
    public void saveCurrentPrivateSchoolInfo(PrivateSchoolInfo info) {
        // Stored as JSON under the current user id followed by
        // KEY_CURRENT_SELECT_PRIVATE_SCHOOL_INFO, so switching users reads a different record.
        commonPrefs().edit().putString(AccountUtils.getUserId() + KEY_CURRENT_SELECT_PRIVATE_SCHOOL_INFO, JsonUtils.toJson(info)).apply();
    }

    @Deprecated
    public PrivateSchoolInfo getCurrentPrivateSchoolInfo() {
        try {
            // Reads with the same user-prefixed key as saveCurrentPrivateSchoolInfo. A
            // DataParseException is printed and turned into a null result.
            return getObject(AccountUtils.getUserId() + KEY_CURRENT_SELECT_PRIVATE_SCHOOL_INFO, PrivateSchoolInfo.class);
        } catch (DataParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isExistPrivateSchool() {
        // False until setExistPrivateSchool(true) is called.
        return commonPrefs().getBoolean(KEY_IS_EXIST_PRIVATE_SCHOOL, false);
    }

    public void setNeedUploadHistoryExamIds(boolean isNeed) {
        // A single global flag, not keyed by user.
        commonPrefs().edit().putBoolean("key_need_to_upload_history_exam_ids", isNeed).apply();
    }

    public boolean isNeedUploadHistoryExamIds() {
        return commonPrefs().getBoolean("key_need_to_upload_history_exam_ids", false);
    }

    /**
     * Keeps at most three ids, newest first. If the id is already in the list it is neither moved
     * nor added twice. For example, adding 4 to [5,7,9] gives [4,5,7,9], which is trimmed to
     * [4,5,7]; adding 7 to that leaves [4,5,7].
     */
    public void addHistoryExamId(int id) {
        LinkedList<Integer> historyExamIds = getHistoryExamIds();
        if (!historyExamIds.contains(id)) {
            historyExamIds.add(0, id);
        }
        // At most one id is removed here, because each call adds at most one; the oldest id at the
        // tail is the one dropped.
        if (historyExamIds.size() > 3) {
            historyExamIds.remove(historyExamIds.size() - 1);
        }

        saveHistoryExamIds(historyExamIds);
    }

    /**
     * Writes only a non-empty list. A null or empty list leaves the earlier stored value in place,
     * so this method cannot clear the history.
     */
    public void saveHistoryExamIds(List<Integer> historyIds) {
        String join = "";
        if (historyIds != null && historyIds.size() > 0) {
            // For example, [4,5,7] is stored as "4,5,7"; getHistoryExamIds splits on the same
            // comma.
            join = TextUtils.join(",", historyIds);
            commonPrefs().edit().putString("key_history_exam_ids", join).apply();
        }
    }

    @NonNull
    public LinkedHashSet<Integer> getInterestedExamIds() {
        LinkedHashSet<Integer> interestedExamIds = new LinkedHashSet<>();
        try {
            String examStr = commonPrefs().getString(KEY_INTERESTED_EXAM_IDS, "");
            if (TextUtils.isEmpty(examStr)) {
                return new LinkedHashSet<>();
            }
            // A value with no comma is one id, so "15" gives {15}.
            if (!examStr.contains(",")) {
                interestedExamIds.add(Integer.parseInt(examStr));
            } else {
                // Empty pieces are skipped, so "3,,8" gives {3, 8}. A repeated id is kept once
                // because the result is a set.
                String[] examIds = examStr.split(",");
                if (examIds != null) {
                    for (String examId : examIds) {
                        if (TextUtils.isEmpty(examId)) {
                            continue;
                        }
                        interestedExamIds.add(Integer.parseInt(examId));
                    }
                }
            }
        } catch (Exception e) {
            // A piece that is not a number ends parsing here. Ids parsed before it are still
            // returned, so "3,x,8" gives {3}.
            Logger.e(this, " PrefStore getInterestedExamIds ", e);
        }
        return interestedExamIds;
    }

    /**
     * Writes the result even when it is empty, so an empty or null set clears the stored ids. Null
     * and non-positive entries are dropped. For example, {3, -1, 8} is stored and returned as
     * "3,8".
     */
    public String joinInterestedExamIds(LinkedHashSet<Integer> linkedHashSet) {
        String join = "";
        if (linkedHashSet != null && linkedHashSet.size() > 0) {
            int index = 0;
            for (Integer entry : linkedHashSet) {
                if (entry != null && entry > 0) {
                    // The comma goes before every id except the first one kept, so a dropped
                    // leading entry does not leave a stray comma.
                    if (index > 0) {
                        join = join + ",";
                    }
                    join = join + entry;
                    index++;
                }
            }
        }
        commonPrefs().edit().putString(KEY_INTERESTED_EXAM_IDS, join).apply();
        return join;
    }

    /**
     * Returns null when unset, unlike getPushedMessageIds, so callers must check for null.
     */
    public Set<String> getIntentExamIds() {
        return commonPrefs().getStringSet(KEY_INTENT_EXAM_IDS, null);
    }

    /**
     * Replaces the whole set. getFirstIntentExamId reads from this set.
     */
    public void saveIntentExamIds(Set<String> examIds) {
        commonPrefs().edit().putStringSet(KEY_INTENT_EXAM_IDS, examIds).apply();
    }

    /**
     * Parses the "4,5,7" form written by saveHistoryExamIds into a list in the same order. Empty
     * or unset gives an empty list; a piece that is not a number stops parsing, and ids read
     * before it are kept.
     */
    public LinkedList<Integer> getHistoryExamIds() {
        LinkedList<Integer> historyIds = new LinkedList<>();
        try {
            String examStr = commonPrefs().getString("key_history_exam_ids", "");
            if (TextUtils.isEmpty(examStr)) {
                return new LinkedList<>();
            }
            String[] examIds = TextUtils.split(examStr, ",");
            for (String id : examIds) {
                historyIds.add(Integer.parseInt(id));
            }
        } catch (Exception e) {
            Logger.e(this, " PrefStore getHistoryExamIds ", e);
        }
        return historyIds;
    }

    /**
     * Same parsing as getHistoryExamIds, but under KEY_RELATED_EXAM_IDS, with the same empty and
     * failure rules.
     */
    public LinkedList<Integer> getRelatedExamIds() {
        LinkedList<Integer> relatedIds = new LinkedList<>();
        try {
            String examStr = commonPrefs().getString(KEY_RELATED_EXAM_IDS, "");
            if (TextUtils.isEmpty(examStr)) {
                return new LinkedList<>();
            }
            String[] examIds = TextUtils.split(examStr, ",");
            for (String id : examIds) {
                relatedIds.add(Integer.parseInt(id));
            }
        } catch (Exception e) {
            Logger.e(this, " PrefStore getHistoryExamIds ", e);
        }
        return relatedIds;
    }

    /**
     * Like saveHistoryExamIds, a null or empty list writes nothing, so the previous related ids
     * remain.
     */
    public void saveRelatedExamIds(List<Integer> relatedIds) {
        if (relatedIds != null && relatedIds.size() > 0) {
            commonPrefs().edit().putString(KEY_RELATED_EXAM_IDS, TextUtils.join(",", relatedIds)).apply();
        }
    }

    /**
     * One value per exam: the exam id is appended to the key constant.
     */
    public void saveExamServiceQqNum(int examId, String qqNum) {
        commonPrefs().edit().putString(KEY_EXAM_SERVICE_QQNUM + examId, qqNum).apply();
    }

    /**
     * Null when nothing was saved for that exam.
     */
    public String getExamServiceQqNum(int examId) {
        return commonPrefs().getString(KEY_EXAM_SERVICE_QQNUM + examId, null);
    }

    public void saveReportPushExamId(int examId) {
        // Keyed by the user id appended to the constant, so getReportPushExamId must be called
        // while the same user id is current.
        commonPrefs().edit().putInt(KEY_REPORT_PUSH_EXAMID + AccountUtils.getUserId(), examId).apply();
    }

    /** The goods whose sale entry the user was last offered. */
    public void saveWechatSaleGoodsId(int goodsId) {
        // Keyed per user id; this class has no reader for this key.
        commonPrefs().edit().putInt("wechat_sale_goods_id_" + AccountUtils.getUserId(), goodsId).apply();
    }

    public int getReportPushExamId() {
        // 0 when no exam id was saved for the current user id.
        return commonPrefs().getInt(KEY_REPORT_PUSH_EXAMID + AccountUtils.getUserId(), 0);
    }

    /**
     * 同意隐私协议
     */
    public void setAcceptPolicy(boolean isAgree) {
        // A single global flag, shared by all users, false until set.
        commonPrefs().edit().putBoolean("key_accept_policy", isAgree).apply();
    }

    public boolean isAcceptPolicy() {
        return commonPrefs().getBoolean("key_accept_policy", false);
    }

    /**
     * 激活
     */
    public void setActivated(boolean isActivated) {
        // Global like the policy flag; isActivated reads false until it is set.
        commonPrefs().edit().putBoolean("key_activated", isActivated).apply();
    }

    public boolean isActivated() {
        return commonPrefs().getBoolean("key_activated", false);
    }

    /**
     * 记录课程表是否有数据
     */
    public void saveScheduleExist(int exist) {
        // Stores an int flag per user id, not a boolean; getScheduleExist reads 0 when unset.
        commonPrefs().edit().putInt(AccountUtils.getUserId() + "key_schedule_exist", exist).apply();
    }

    public int getScheduleExist() {
        return commonPrefs().getInt(AccountUtils.getUserId() + "key_schedule_exist", 0);
    }

    /**
     * 将用户购买过的课程id记录下来
     */
    public void saveUserBoughtCourseIds(List<Integer> courseIds) {
        // Joins the ids with commas. For example, [1,2] is stored as "1,2" under the user id
        // followed by "user_bought_courseIds".
        commonPrefs().edit().putString(AccountUtils.getUserId() + "user_bought_courseIds", TextUtils.join(",", courseIds)).apply();
    }

    public String getUserBoughtCourseIds() {
        // Null when unset, whereas getUserBuyLiveCourseIds defaults to an empty string.
        return commonPrefs().getString(AccountUtils.getUserId() + "user_bought_courseIds", null);
    }

    public void saveUserBuyLiveCourseIds(String courseIds) {
        // Stores the caller's string unchanged; no joining or checking happens here.
        commonPrefs().edit().putString(AccountUtils.getUserId() + "user_buy_live_course_ids", courseIds).apply();
    }

    public String getUserBuyLiveCourseIds() {
        return commonPrefs().getString(AccountUtils.getUserId() + "user_buy_live_course_ids", "");

    }

    public String getAllBoughtIds() {
        // Joins the two per-user id strings. "1,2" and "5" give "1,2,5"; only "1,2" gives "1,2";
        // only "5" gives ",5", because the comma is added before the live ids whether or not
        // bought ids came first.
        String boughtIds = getUserBoughtCourseIds();
        String liveIds = getUserBuyLiveCourseIds();
        StringBuilder allBoughtIds = new StringBuilder();
        if (!TextUtils.isEmpty(boughtIds))
            allBoughtIds.append(boughtIds);
        if (!TextUtils.isEmpty(liveIds))
            allBoughtIds.append(",").append(liveIds);
        return allBoughtIds.toString();
    }

    /**
     * 将用户兑换过的课程id记录下来
     */
    public void addUserExchangeCourseId(int courseId) {
        // Ids are stored each followed by a comma, as "12,34,". An id is appended only if it is
        // not already one of the listed ids.
        String courseStr = courseId + ",";
        String currentCourseIds = getUserExchangeCourseIds();
        if (TextUtils.isEmpty(currentCourseIds)) {
            commonPrefs().edit().putString(AccountUtils.getUserId() + "user_exchange_courseIds", courseStr).apply();
        } else {
            // Wrapping both sides in commas makes the match whole-id. ",12,34," contains ",34," so
            // 34 is not added again, but it does not contain ",4," so 4 is appended, giving
            // "12,34,4,".
            if (!("," + currentCourseIds).contains("," + courseStr)) {
                String allCurrentCourses = currentCourseIds + courseStr;
                commonPrefs().edit().putString(AccountUtils.getUserId() + "user_exchange_courseIds", allCurrentCourses).apply();
            }
        }
    }

    public String getUserExchangeCourseIds() {
        return commonPrefs().getString(AccountUtils.getUserId() + "user_exchange_courseIds", null);
    }

    public void addUserStageCourseId(int stageCourseId) {
        // Uses the same "id," trailing-comma form as the exchange ids. For example, 12 then 34
        // gives "12,34,".
        String courseStr = stageCourseId + ",";
        String currentCourseIds = getUserStageCourseIds();
        if (TextUtils.isEmpty(currentCourseIds)) {
            commonPrefs().edit().putString(AccountUtils.getUserId() + "user_stage_courseIds", courseStr).apply();
        } else {
            // Appends "id," unless the stored text already contains that exact substring.
            if (!currentCourseIds.contains(courseStr)) {
                String allCurrentCourses = currentCourseIds + courseStr;
                commonPrefs().edit().putString(AccountUtils.getUserId() + "user_stage_courseIds", allCurrentCourses).apply();
            }
        }
    }

    public void addUserExchangeLiveCourseId(int courseId) {
        String courseStr = courseId + ",";
        String currentCourseIds = getUserExchangeLiveCourseIds();
        // One condition covers both cases: write when nothing is stored, or when the text does not
        // yet contain "id,".
        if (TextUtils.isEmpty(currentCourseIds) || !currentCourseIds.contains(courseStr)) {
            // When nothing is stored, the new text is just "id,"; otherwise "id," is appended to
            // what is there.
            String allCurrentCourses = (TextUtils.isEmpty(currentCourseIds) ? "" : currentCourseIds) + courseStr;
            commonPrefs().edit().putString(AccountUtils.getUserId() + "user_exchange_live_courseIds", allCurrentCourses).apply();
        }
    }

    public String getUserExchangeLiveCourseIds() {
        return commonPrefs().getString(AccountUtils.getUserId() + "user_exchange_live_courseIds", null);
    }

    public String getUserStageCourseIds() {
        return commonPrefs().getString(AccountUtils.getUserId() + "user_stage_courseIds", null);
    }

    public void setGoodsHavePrivateSchool(int goodsId, boolean isHavePrivate) {
        // Key layout is user id, goods id, then suffix. For user 7 and goods 3 the key is
        // "7_3_goodsId_have_private_school".
        commonPrefs().edit().putBoolean(AccountUtils.getUserId() + "_" + goodsId + "_goodsId_have_private_school", isHavePrivate).apply();
    }

    public boolean isGoodsHavePrivateSchool(int goodsId) {
        // False for any user and goods pair that was never set.
        return commonPrefs().getBoolean(AccountUtils.getUserId() + "_" + goodsId + "_goodsId_have_private_school", false);
    }

    public void setStudyCenterOutDayGoodsTime(long millisTime) {
        // Millisecond time stored per user id; getStudyCenterOutDayGoodsTime reads 0 when unset.
        commonPrefs().edit().putLong("study_center_out_day_goods_time_" + AccountUtils.getUserId(), millisTime).apply();
    }

    public long getStudyCenterOutDayGoodsTime() {
        return commonPrefs().getLong("study_center_out_day_goods_time_" + AccountUtils.getUserId(), 0);
    }

    public void setStudyCenterWelcomeTipsTime(long millisTime) {
        // Per-user time, like the out-day goods time, with 0 read back when unset.
        commonPrefs().edit().putLong("study_center_welcome_tips_time_" + AccountUtils.getUserId(), millisTime).apply();
    }

    public long getStudyCenterWelcomeTipsTime() {
        return commonPrefs().getLong("study_center_welcome_tips_time_" + AccountUtils.getUserId(), 0);
    }


    /**
     * 通用方法，将任意键的boolean值设为true
     *
     * @param key 键
     */
    public void markFlag(String key) {
        // Sets true only; to return a key to false, call removeKey or putBoolean.
        commonPrefs().edit().putBoolean(key, true).apply();
    }

    /**
     * 通用方法，获取任意的boolean值
     *
     * @param key 键
     * @return boolean
     */
    public boolean getBooleanByKey(String key) {
        // Behaves the same as getBoolean above: it reads the common file and returns false when
        // the key is unset.
        return commonPrefs().getBoolean(key, false);
    }

    /**
     * 通用方法，删除任意键
     *
     * @param key 键
     */
    public void removeKey(String key) {
        // Removing a key makes every getter fall back to its default, such as false or 0.
        commonPrefs().edit().remove(key).apply();
    }

    /**
     * 通用方法，用于保存任意的int值
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public void saveIntByKey(Context context, String key, int value) {
        // Writes to the common file under the exact key given, with no user id added.
        commonPrefs().edit().putInt(key, value).apply();
    }

    /**
     * 通用方法，获取任意的int值
     *
     * @param context 上下文
     * @param key     键
     * @return int
     */
    public int getIntByKey(Context context, String key) {
        // Returns 0 when unset, so 0 cannot be told apart from a stored 0.
        return commonPrefs().getInt(key, 0);
    }

    /** The category chosen under a key (0 when none was chosen). */
    public int getCategoryId(Context context, String key) {
        // Shares storage with getIntByKey, so a category id saved here can be read with either
        // method using the same key.
        return getIntByKey(context, key);
    }

    public void setCategoryId(Context context, String key, int categoryId) {
        // Goes through saveIntByKey, so it writes to the same common file and key.
        saveIntByKey(context, key, categoryId);
    }

    /**
     * 通用方法，用于保存任意的String值
     *
     * @param context 上下文
     * @param key     键
     * @param string  值
     */
    public void saveStringByKey(Context context, String key, String string) {
        // Pairs with getStringByKey, which reads back an empty string rather than null when unset.
        commonPrefs().edit().putString(key, string).apply();
    }

    /**
     * 通用方法，获取任意的String值
     *
     * @param context 上下文
     * @param key     键
     * @return string
     */
    public String getStringByKey(Context context, String key) {
        // An unset key reads as "".
        return commonPrefs().getString(key, "");
    }

    /**
     * 通用方法，用于保存任意的long值
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public void saveLongByKey(Context context, String key, long value) {
        // Pairs with getLongByKey, where the caller chooses the default.
        commonPrefs().edit().putLong(key, value).apply();
    }

    /**
     * 通用方法，用于保存任意的float值
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public void saveFloatByKey(Context context, String key, float value) {
        // Stored as a float; this class has no float reader, so read it through
        // commonPrefs().getFloat.
        commonPrefs().edit().putFloat(key, value).apply();
    }

    /**
     * 通用方法，用于保存任意的double值
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public void saveDoubleByKey(Context context, String key, double value) {
        // SharedPreferences has no double type, so the value is stored as text from
        // String.valueOf. Read it back with getStringByKey and Double.parseDouble.
        commonPrefs().edit().putString(key, String.valueOf(value)).apply();
    }

    /**
     * 通用方法，获取任意的long值
     *
     * @param context 上下文
     * @param key     键
     * @param value   默认值
     * @return long
     */
    public long getLongByKey(Context context, String key, long value) {
        // The third argument is the value returned when the key is unset.
        return commonPrefs().getLong(key, value);
    }

    public void saveCreditRatio(double ratio) {
        // Stored as text, the same way as saveDoubleByKey, and parsed back by getCreditRatio.
        commonPrefs().edit().putString("key_credit_ratio", String.valueOf(ratio)).apply();
    }

    public double getCreditRatio() {
        // An unset or empty value gives 0.0 before any parsing happens.
        String ratio = commonPrefs().getString("key_credit_ratio", "");
        if (TextUtils.isEmpty(ratio)) {
            return 0.0;
        }
        // The text was written by String.valueOf(double), so Double.valueOf reads it back to the
        // same number.
        return Double.valueOf(ratio);
    }

    public void setPopGuideRefundRestudy() {
        // Sets the flag to true only; there is no setter here that turns it back to false.
        commonPrefs().edit().putBoolean("pop_guide_refund_restudy", true).apply();
    }

    public boolean isPopGuideRefundRestudy() {
        return commonPrefs().getBoolean("pop_guide_refund_restudy", false);
    }

    /**
     * 保存注册活动优惠券
     */
    @Deprecated
    public void saveRegisterCouponBean(GiftCouponBean couponBean) {
        // Stored as JSON under one global key, not keyed by user.
        commonPrefs().edit().putString("pop_register_coupon_window_coupon_bean", JsonUtils.toJson(couponBean)).apply();
    }

    /**
     * 将一个字符串保存到list中，最多保留8个，最新的放在第一个
     *
     * @param key 存储的键
     * @param str 字符串
     * @return List<String>
     */
    public List<String> pushToStringList(String key, String str) {
        // Keeps at most eight entries, newest first, and moves a repeated entry to the front.
        // Stored "a,b,c" plus "b" gives [b,a,c]; stored eight entries plus a new "x" drops the
        // eighth and puts "x" first.
        String valueStr = commonPrefs().getString(key, null);

        List<String> returnList = new ArrayList<>(1);
        if (TextUtils.isEmpty(valueStr)) {
            returnList.add(str);
        } else {
            String[] valueArr = TextUtils.split(valueStr, ",");
            // The items are copied into an ArrayList because Arrays.asList returns a fixed-size
            // list, which would reject the remove and add calls below.
            returnList.addAll(Arrays.asList(valueArr));

            if (returnList.contains(str)) {
                // Removing an existing copy first keeps each entry once and lets it move to the
                // front.
                returnList.remove(str);
            }

            // After the removal step the list has either seven or eight entries; when it has
            // eight, index 7 is dropped so that adding the new entry keeps eight in total.
            if (returnList.size() == 8) {
                // 超出最大个数，则删除最后一个
                returnList.remove(7);
            }
            returnList.add(0, str);
        }
        // Entries are joined with commas, so an entry that contains a comma comes back as two
        // entries on the next read.
        valueStr = TextUtils.join(",", returnList);
        commonPrefs().edit().putString(key, valueStr).apply();
        return returnList;
    }

    /**
     * 存储字符串列表
     */
    public void saveStringList(String key, List<String> list) {
        String valueStr;
        // A null or empty list writes nothing, so this method cannot clear a stored list; use
        // removeKey for that.
        if (list != null && list.size() > 0) {
            valueStr = TextUtils.join(",", list);
            commonPrefs().edit().putString(key, valueStr).apply();
        }
    }

    public List<String> getStringList(String key) {
        String valueStr = commonPrefs().getString(key, null);
        // The empty case returns a new ArrayList that callers may change.
        if (TextUtils.isEmpty(valueStr)) {
            return new ArrayList<>(0);
        } else {
            // Arrays.asList gives a fixed-size list: callers may set items but cannot add or
            // remove them.
            return Arrays.asList(TextUtils.split(valueStr, ","));
        }
    }

    /**
     * 保存用户微信信息
     **/
    public void saveUserWeChat(String weChat) {
        // Stored per user id; getUserWeChat reads "" when unset.
        commonPrefs().edit().putString("user_we_chat_" + AccountUtils.getUserId(), weChat).apply();
    }

    /**
     * 得到用户微信信息
     **/
    public String getUserWeChat() {
        return commonPrefs().getString("user_we_chat_" + AccountUtils.getUserId(), "");
    }

    /**
     * 保存用户微信的详细信息
     **/
    public void saveUserWeChatDetailInfo(String weChatDetailInfo) {
        // Per-user string, with "" as the default, like the plain WeChat value.
        commonPrefs().edit().putString("user_we_chat_detail_info_" + AccountUtils.getUserId(), weChatDetailInfo).apply();
    }

    /**
     * 得到用户微信的详细信息
     **/
    public String getUserWeChatDetailInfo() {
        return commonPrefs().getString("user_we_chat_detail_info_" + AccountUtils.getUserId(), "");
    }

    public void saveWechatThirdLogin(long id, String info) {
        // Keyed by the id passed in, not by the current user id, so it can be read before or after
        // a user change.
        commonPrefs().edit().putString("wechat_third_login_" + id, info).apply();
    }

    public String getWechatThirdLogin(long id) {
        // Returns "" when nothing is stored for that id.
        return commonPrefs().getString("wechat_third_login_" + id, "");
    }

    /**
     * 标记XinrenGiftWindow已弹出
     */
    public void markXinrenGiftWindowShown() {
        // One-way global flag; isHavePopXinrenGiftWindow reads false until this runs.
        commonPrefs().edit().putBoolean("is_have_pop_xinren_gift_window", true).apply();
    }

    /**
     * 新人礼包是否已经弹出
     */
    public boolean isHavePopXinrenGiftWindow() {
        return commonPrefs().getBoolean("is_have_pop_xinren_gift_window", false);
    }

    public void setCsproBulletQuestion(boolean bulletQuestion) {
        commonPrefs().edit().putBoolean("cspro_bullet_question", bulletQuestion).apply();
    }

    public boolean isCsproBulletQuestion() {
        // Defaults to true, so it is on until set false.
        return commonPrefs().getBoolean("cspro_bullet_question", true);
    }

    public void setScBulletQuestion(long goodsId, boolean bulletQuestion) {
        // One value per goods id; isScBulletQuestion defaults to true for any goods never set.
        commonPrefs().edit().putBoolean("sc_bullet_question_" + goodsId, bulletQuestion).apply();
    }

    public boolean isScBulletQuestion(long goodsId) {
        return commonPrefs().getBoolean("sc_bullet_question_" + goodsId, true);
    }

    public boolean isCsproTopicSetAutoSettings() {
        // Per user id, false until set.
        return commonPrefs().getBoolean("cspro_topic_set_auto_settings_" + AccountUtils.getUserId(), false);
    }

    public void setCsproTopicSetAutoSettings(boolean topicSetAutoSettings) {
        commonPrefs().edit().putBoolean("cspro_topic_set_auto_settings_" + AccountUtils.getUserId(), topicSetAutoSettings).apply();
    }

    public void markCsproTopicSetGuideShown() {
        // One-way per-user flag read by isCsproTopicSetGuideShown.
        commonPrefs().edit().putBoolean("is_show_cspro_topic_set_guide_" + AccountUtils.getUserId(), true).apply();
    }

    public boolean isCsproTopicSetGuideShown() {
        return commonPrefs().getBoolean("is_show_cspro_topic_set_guide_" + AccountUtils.getUserId(), false);
    }

    public void setScCoursePlayNext(boolean scCoursePlayNext) {
        commonPrefs().edit().putBoolean("sc_course_play_next", scCoursePlayNext).apply();
    }

    public boolean isScCoursePlayNext() {
        // Defaults to true until set false.
        return commonPrefs().getBoolean("sc_course_play_next", true);
    }

    public void saveLastLoginTime() {
        // Stores the current wall-clock time in milliseconds when called; getLastLoginTime reads 0
        // before the first call.
        commonPrefs().edit().putLong("key_last_login_time", System.currentTimeMillis()).apply();
    }

    public long getLastLoginTime() {
        return commonPrefs().getLong("key_last_login_time", 0);
    }

    public void setDiscountNotice(boolean discountNotice) {
        commonPrefs().edit().putBoolean("discount_notice", discountNotice).apply();
    }

    public boolean isDiscountNotice() {
        // Defaults to true.
        return commonPrefs().getBoolean("discount_notice", true);
    }

    public void markScHomeGuideShown() {
        // Global one-way flag, not keyed by user.
        commonPrefs().edit().putBoolean("sc_home_guide", true).apply();
    }

    public boolean isScHomeGuide() {
        return commonPrefs().getBoolean("sc_home_guide", false);
    }

    public void markScGoodsGuideShown() {
        // Global one-way flag read by isScGoodsGuide.
        commonPrefs().edit().putBoolean("sc_goods_guide", true).apply();
    }

    public boolean isScGoodsGuide() {
        return commonPrefs().getBoolean("sc_goods_guide", false);
    }

    public void markSetTopGuideShown() {
        // Per-user one-way flag; the key carries the user id as a suffix.
        commonPrefs().edit().putBoolean("is_show_course_set_top_guide_" + AccountUtils.getUserId(), true).apply();
    }

    public boolean isCourseSetTopGuideShown() {
        return commonPrefs().getBoolean("is_show_course_set_top_guide_" + AccountUtils.getUserId(), false);
    }

    public void markCourseHideGuideShown() {
        // Per-user one-way flag, false until set.
        commonPrefs().edit().putBoolean("is_show_course_hide_guide_" + AccountUtils.getUserId(), true).apply();
    }

    public boolean isCourseHideGuideShown() {
        return commonPrefs().getBoolean("is_show_course_hide_guide_" + AccountUtils.getUserId(), false);
    }

    public void markSelectHideCourseGuideShown() {
        // Per-user one-way flag, false until set.
        commonPrefs().edit().putBoolean("select_hide_course_guide_" + AccountUtils.getUserId(), true).apply();
    }

    public boolean isSelectHideCourseGuideShown() {
        return commonPrefs().getBoolean("select_hide_course_guide_" + AccountUtils.getUserId(), false);
    }

    public void markTopUpGuideShownFor(int goodsId) {
        // Keyed by both user id and goods id, so the guide is tracked for each pair.
        commonPrefs().edit().putBoolean(AccountUtils.getUserId() + "_is_have_pop_top_up_guide_" + goodsId, true).apply();
    }

    public boolean isTopUpGuideShownFor(int goodsId) {
        return commonPrefs().getBoolean(AccountUtils.getUserId() + "_is_have_pop_top_up_guide_" + goodsId, false);
    }

    public void markUserVideoGuideShown() {
        // Per-user one-way flag.
        commonPrefs().edit().putBoolean("is_show_user_video_guide_" + AccountUtils.getUserId(), true).apply();
    }

    public boolean isUserVideoGuideShown() {
        return commonPrefs().getBoolean("is_show_user_video_guide_" + AccountUtils.getUserId(), false);
    }

    public void markHavePopTopUpGuide() {
        // A global flag with its own key, separate from the per-goods keys of
        // markTopUpGuideShownFor.
        commonPrefs().edit().putBoolean("is_have_pop_top_up_guide", true).apply();
    }

    public boolean isHavePopTopUpGuide() {
        return commonPrefs().getBoolean("is_have_pop_top_up_guide", false);
    }

    public void setScGoodsDetailActivityShown(int goodsId) {
        // Writes false, while isScGoodsDetailActivityShown defaults to true. So the check returns
        // true for a goods until this method runs for it, and false afterwards.
        commonPrefs().edit().putBoolean("sc_goods_detail_activity_" + goodsId, false).apply();
    }

    /** The goods detail's sale guide is done with; the same as marking it shown. */
    public void clearScGoodsDetailGuide(int goodsId) {
        setScGoodsDetailActivityShown(goodsId);
    }

    public boolean isScGoodsDetailActivityShown(int goodsId) {
        // Per goods id; true for any goods never passed to setScGoodsDetailActivityShown.
        return commonPrefs().getBoolean("sc_goods_detail_activity_" + goodsId, true);
    }

    /**
     * 开启关闭播放器退出时进入小窗口的入口
     */
    public void setAutoEnterPipOnExit(boolean auto) {
        // Off by default, since isAutoEnterPipOnExit reads false when unset.
        commonPrefs().edit().putBoolean(KEY_AUTO_ENTER_PIP_ON_EXIT, auto).apply();
    }

    public boolean isAutoEnterPipOnExit() {
        return commonPrefs().getBoolean(KEY_AUTO_ENTER_PIP_ON_EXIT, false);
    }

    /**
     * 是否已经提示过“自动进入小窗口”这个能力
     */
    public void setAutoPipHintPrompted(boolean prompted) {
        // False until set, so the hint counts as not yet given.
        commonPrefs().edit().putBoolean(KEY_AUTO_PIP_HINT_PROMPTED, prompted).apply();
    }

    public boolean isAutoPipHintPrompted() {
        return commonPrefs().getBoolean(KEY_AUTO_PIP_HINT_PROMPTED, false);
    }

    public void saveWeekDay(int weekDay) {
        // Global int; getWeekDay returns 7 when it was never saved.
        commonPrefs().edit().putInt("WEEK_DAY", weekDay).apply();
    }

    public int getWeekDay() {
        return commonPrefs().getInt("WEEK_DAY", 7);
    }

    /**
     * 判断是否是第一次播放音视频
     *
     * @return true- 第一次
     */
    public boolean isFirstPlayAd(long courseId) {
        // Per course id, true until clearFirstPlayAd runs for that course.
        return commonPrefs().getBoolean("key_is_first_play_ad_" + courseId, true);
    }

    /**
     * 清除课程第一次播放音视频的标志
     */
    public void clearFirstPlayAd(long courseId) {
        // Writes false rather than removing the key, so later reads for this course return false.
        commonPrefs().edit().putBoolean("key_is_first_play_ad_" + courseId, false).apply();
    }

    /**
     * 保存当前选中的二级分类信息
     */
    public void saveCurrentSecondCategory(Course category) {
        // Stored as JSON under the user id followed by "current_second_category".
        commonPrefs().edit().putString(AccountUtils.getUserId() + "current_second_category", JsonUtils.toJson(category)).apply();
    }

    public Course getCurrentSecondCategory() {
        try {
            // Reads with the same key as saveCurrentSecondCategory; a parse error is printed and
            // gives null.
            return getObject(AccountUtils.getUserId() + "current_second_category", Course.class);
        } catch (DataParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存当前选中的分类信息
     */
    public void saveCurrentCsCategoryInfo(CSCategoryTotalBean categoryTotalBean) {
        // JSON under a per-user key, read back by getCurrentCsCategoryInfo.
        commonPrefs().edit().putString(AccountUtils.getUserId() + "_current_select_cs_category_info", JsonUtils.toJson(categoryTotalBean)).apply();
    }

    public CSCategoryTotalBean getCurrentCsCategoryInfo() {
        try {
            // A DataParseException is printed and turned into null.
            return getObject(AccountUtils.getUserId() + "_current_select_cs_category_info", CSCategoryTotalBean.class);
        } catch (DataParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setLaunchChannelExamId(int examId) {
        // Global value; getLaunchChannelExamId reads 0 when unset.
        commonPrefs().edit().putInt(KEY_LAUNCH_CHANNEL_EXAM_ID, examId).apply();
    }

    public int getLaunchChannelExamId() {
        return commonPrefs().getInt(KEY_LAUNCH_CHANNEL_EXAM_ID, 0);
    }

    public void setLiveExamId(int examId) {
        // Global value, 0 when unset.
        commonPrefs().edit().putInt(KEY_LIVE_EXAM_ID, examId).apply();
    }

    public int getLiveExamId() {
        return commonPrefs().getInt(KEY_LIVE_EXAM_ID, 0);
    }

    public void saveExamTimeString(String examTimeString) {
        // Free text, with no parsing or checking; getExamTimeString returns null when unset.
        commonPrefs().edit().putString("key_exam_time_string", examTimeString).apply();
    }

    public String getExamTimeString() {
        return commonPrefs().getString("key_exam_time_string", null);
    }

    public void saveExamGuidanceType(int examGuidanceType) {
        // Per user id; getExamGuidanceType returns 1, not 0, when unset.
        commonPrefs().edit().putInt(AccountUtils.getUserId() + KEY_EXAM_GUIDANCE_TYPE, examGuidanceType).apply();
    }

    public int getExamGuidanceType() {
        return commonPrefs().getInt(AccountUtils.getUserId() + KEY_EXAM_GUIDANCE_TYPE, 1);
    }

    public void saveManualReportLogTime(Context context, long timeMillis) {
        // Stored under one global key, whatever context is passed.
        commonPrefs().edit().putLong("manual_report_log_time", timeMillis).apply();
    }

    public long getManualReportLogTime(Context context) {
        // 0 when no time was saved.
        return commonPrefs().getLong("manual_report_log_time", 0);
    }

    public boolean isExamH5AlreadyPopped() {
        // Per-user flag, false until setExamH5AlreadyPop(true).
        return commonPrefs().getBoolean(AccountUtils.getUserId() + "key_exam_h5_already_pop", false);
    }

    public void setExamH5AlreadyPop(boolean if_pop) {
        commonPrefs().edit().putBoolean(AccountUtils.getUserId() + "key_exam_h5_already_pop", if_pop).apply();
    }

    /**
     * 保存当前专项栏目
     */
    public void saveCurrentPatternBeanByIndexes(PatternStudySingleBean bean, int classPosition, int pos) {
        // Key is user id, then "_current_select_pattern_", then both indexes. For user 7, class 2
        // and position 5 it is "7_current_select_pattern_2_5".
        commonPrefs().edit().putString(AccountUtils.getUserId() + "_current_select_pattern_" + classPosition + "_" + pos, JsonUtils.toJson(bean)).apply();
    }

    public void saveCurrentPatternBean(PatternStudySingleBean bean, int pos) {
        // Single-index form, "7_current_select_pattern_5" for user 7 and position 5; it is read by
        // getCurrentPatternBeanByIndex.
        commonPrefs().edit().putString(AccountUtils.getUserId() + "_current_select_pattern_" + pos, JsonUtils.toJson(bean)).apply();
    }

    public PatternStudySingleBean getCurrentPatternBeanByIndex(int pos) {
        try {
            // Reads what saveCurrentPatternBean wrote for the same position; a parse error is
            // printed and gives null.
            return getObject(AccountUtils.getUserId() + "_current_select_pattern_" + pos, PatternStudySingleBean.class);
        } catch (DataParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public PatternStudySingleBean getCurrentPatternBeanByIndexes(int classPosition, int pos) {
        try {
            // Reads what saveCurrentPatternBeanByIndexes wrote for the same two indexes.
            return getObject(AccountUtils.getUserId() + "_current_select_pattern_" + classPosition + "_" + pos, PatternStudySingleBean.class);
        } catch (DataParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveSelectSecondCategoryId(int categoryId) {
        // A global value, not keyed by user; getSelectSecondCategoryId reads 0 when unset.
        commonPrefs().edit().putInt("key_select_second_category_id", categoryId).apply();
    }

    public int getSelectSecondCategoryId() {
        return commonPrefs().getInt("key_select_second_category_id", 0);
    }


    /**
     * 保存最近学习的任务
     */
    public void saveLastLearnUnitTask(int unitId, String categoryTotalBean, LastLearnUnitTask lastLearnUnitTask) {
        // Key is user id, unit id, "_last_learn_task_", then the string argument. For example,
        // user 7, unit 3 and "a" give "7_3_last_learn_task_a".
        commonPrefs().edit().putString(AccountUtils.getUserId() + "_" + unitId + "_last_learn_task_" + categoryTotalBean, JsonUtils.toJson(lastLearnUnitTask)).apply();
    }

    public LastLearnUnitTask getLastLearnUnitTask(int unitId, String categoryTotalBean) {
        try {
            // The same three-part key must be given as when saving; a parse error is printed and
            // gives null.
            return getObject(AccountUtils.getUserId() + "_" + unitId + "_last_learn_task_" + categoryTotalBean, LastLearnUnitTask.class);
        } catch (DataParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveQuestionSetSelectCategory(int categoryId) {
        // The user id is a suffix here, not a prefix.
        commonPrefs().edit().putInt("question_set_select_category" + AccountUtils.getUserId(), categoryId).apply();
    }

    public int getQuestionSetSelectCategory() {
        // 0 when no category was saved for the current user id.
        return commonPrefs().getInt("question_set_select_category" + AccountUtils.getUserId(), 0);
    }

    /**
     * 存储各个分类的最后一次学习任务
     *
     * @param categoryId        分类id
     * @param categoryTotalBean 学习任务
     */
    public void saveCategoryLastLearnTask(int categoryId, CSLastLearnTaskBean categoryTotalBean) {
        // JSON under a key of user id, category id and suffix.
        commonPrefs().edit().putString(AccountUtils.getUserId() + "_" + categoryId + "_category_last_learn_task", JsonUtils.toJson(categoryTotalBean)).apply();
    }

    /**
     * 获取各个分类的最后一次学习任务
     *
     * @param categoryId 分类id
     */
    public CSLastLearnTaskBean getCategoryLastLearnTask(int categoryId) {
        try {
            // Catches any Exception, not just DataParseException, logs it through Logger.logError
            // and returns null.
            return getObject(AccountUtils.getUserId() + "_" + categoryId + "_category_last_learn_task", CSLastLearnTaskBean.class);
        } catch (Exception e) {
            Logger.logError(this, e);
        }
        return null;
    }

    /**
     * 按categoryId缓存的提交题目筛选值
     */
    public void saveCategorySubmitQuestion(int categoryId, int isSubmitQuestion) {
        // Key is user id, category id, then "_category_submit_question"; getCategorySubmitQuestion
        // reads it back.
        commonPrefs().edit().putInt(AccountUtils.getUserId() + "_" + categoryId + "_category_submit_question", isSubmitQuestion).apply();
    }

    public int getCategorySubmitQuestion(int isSubmitQuestion) {
        // The argument fills the same place in the key as categoryId does in
        // saveCategorySubmitQuestion, so pass the category id to read back the saved value; it
        // returns 0 when unset.
        return commonPrefs().getInt(AccountUtils.getUserId() + "_" + isSubmitQuestion + "_category_submit_question", 0);
    }


    /**
     * 缓存Unit的最后一次学习任务
     *
     * @param categoryTotalBean 学习任务
     */
    public void saveUnitLastLearnTask(int selectPhase, CSLastLearnTaskBean categoryTotalBean) {
        // One JSON record per phase for each user id.
        commonPrefs().edit().putString(AccountUtils.getUserId() + "_" + selectPhase + "_unit_last_learn_task", JsonUtils.toJson(categoryTotalBean)).apply();
    }

    public CSLastLearnTaskBean getUnitLastLearnTask(int selectPhase) {
        try {
            // Any exception is logged and gives null.
            return getObject(AccountUtils.getUserId() + "_" + selectPhase + "_unit_last_learn_task", CSLastLearnTaskBean.class);
        } catch (Exception e) {
            Logger.logError(this, e);
        }
        return null;
    }

    public void setOpenRecommend(boolean open) {
        commonPrefs().edit().putBoolean("key_open_recommend", open).apply();
    }

    public boolean isOpenRecommend() {
        // Defaults to true.
        return commonPrefs().getBoolean("key_open_recommend", true);
    }

    public void setDeviceSettingMode(int mode) {
        // Stored through PlayerPrefs as the media play speed, not in either file of this class.
        PlayerPrefs.setMediaPlaySpeed(BaseModule.getAppContext(), mode);
    }

    public int getDeviceSettingMode() {
        // Reads the value that setDeviceSettingMode stored through PlayerPrefs.
        return PlayerPrefs.getMediaPlaySpeed(BaseModule.getAppContext());
    }


    public void setDeviceSettingFlag(int flag) {
        // Stored through PlayerPrefs as the video definition; getDefinition reads the same value.
        PlayerPrefs.setVideoDefinition(BaseModule.getAppContext(), flag);
    }

    public int getDeviceSettingFlag() {
        return PlayerPrefs.getVideoDefinition(BaseModule.getAppContext());
    }

    public void setEverShowVideoTipGuide() {
        // One-way flag, false until this runs.
        commonPrefs().edit().putBoolean("is_ever_show_video_tip_guide", true).apply();
    }

    public boolean isEverShowVideoTipGuide() {
        return commonPrefs().getBoolean("is_ever_show_video_tip_guide", false);
    }

    public void setAllowMobileNetPlay(boolean allow) {
        commonPrefs().edit().putBoolean("is_allow_mobile_net_play", allow).apply();
    }

    public boolean isAllowMobileNetPlay() {
        // Defaults to false; isMobileNetPlayAllowed reads the same key.
        return commonPrefs().getBoolean("is_allow_mobile_net_play", false);
    }

    public void setStopDownloadWhenPlaying(boolean stop) {
        commonPrefs().edit().putBoolean("key_play_video_stop_download", stop).apply();
    }

    public boolean isStopDownloadWhenPlaying() {
        // Defaults to true.
        return commonPrefs().getBoolean("key_play_video_stop_download", true);
    }

    public String getRomVersionName() {
        return commonPrefs().getString("rom_version_name", "");
    }

    public void saveRomVersionName(String rom_vsersion_name) {
        // An empty or null name is ignored, so an earlier stored name is never overwritten with
        // nothing.
        if (TextUtils.isEmpty(rom_vsersion_name)) {
            return;
        }
        commonPrefs().edit().putString("rom_version_name", rom_vsersion_name).apply();
    }

    public void setSchoolRemindType(boolean open) {
        commonPrefs().edit().putBoolean("school_remind_type", open).apply();
    }

    public boolean isSchoolRemindType() {
        // Defaults to true.
        return commonPrefs().getBoolean("school_remind_type", true);
    }

    public void setInitRemindSchool(boolean open) {
        commonPrefs().edit().putBoolean("is_init_remind_school", open).apply();
    }

    public boolean isInitRemindSchool() {
        // Defaults to true.
        return commonPrefs().getBoolean("is_init_remind_school", true);
    }

    public void setPlanningMakeUpReport(int goodsId, boolean open) {
        // One flag per goods id, true for any goods never set.
        commonPrefs().edit().putBoolean("cspro_planning_make_up_report_" + goodsId, open).apply();
    }

    public boolean isPlanningMakeUpReport(int goodsId) {
        return commonPrefs().getBoolean("cspro_planning_make_up_report_" + goodsId, true);
    }

    public void setCsproJumpAdmissionAssessment(boolean jump, int goodsId) {
        // The flag comes before the goods id in the argument list, while the getter takes only the
        // goods id.
        commonPrefs().edit().putBoolean("key_cspro_jump_admission_assessment_" + goodsId, jump).apply();
    }

    public boolean isCsproJumpAdmissionAssessment(int goodsId) {
        return commonPrefs().getBoolean("key_cspro_jump_admission_assessment_" + goodsId, false);
    }

    public void saveCsproAdmissionAssessment(long mLastUpdateTime) {
        // Stores a long time value under one global key; the getter reads 0 when unset.
        commonPrefs().edit().putLong("cspro_admission_assessment", mLastUpdateTime).apply();
    }

    public long getCsproAdmissionAssessment() {
        return commonPrefs().getLong("cspro_admission_assessment", 0);
    }

    public boolean isReviewAndPaperReportGuide() {
        // Set to true by markReviewAndPaperReportGuideShown; false before that.
        return commonPrefs().getBoolean("cspro_review_and_paper_report_guide", false);
    }

    public void setPushSwitch(Context context, boolean open) {
        // Per user id; isPushSwitchOn reads true when unset.
        commonPrefs().edit().putBoolean(AccountUtils.getUserId() + "_switch_push", open).apply();
    }

    public boolean isPushSwitchOn(Context context) {
        return commonPrefs().getBoolean(AccountUtils.getUserId() + "_switch_push", true);
    }

    public boolean isEverShowReviewReportGuide() {
        // Set by markReviewReportGuideShown; false until then.
        return commonPrefs().getBoolean("ever_show_review_report_guide", false);
    }

    public boolean isReviewQuestionReportViewed() {
        // Set by markReviewQuestionReportViewed; false until then.
        return commonPrefs().getBoolean("review_question_report_view", false);
    }

    public boolean isEverShowFeedbackTips() {
        return commonPrefs().getBoolean("ever_show_feedback_tips", false);
    }

    public void setEverShowFeedbackTips(boolean everShowFeedbackTips) {
        commonPrefs().edit().putBoolean("ever_show_feedback_tips", everShowFeedbackTips).apply();
    }

    public void markReviewAndPaperReportGuideShown() {
        // One-way: writes true under the key read by isReviewAndPaperReportGuide.
        commonPrefs().edit().putBoolean("cspro_review_and_paper_report_guide", true).apply();
    }

    public void markReviewReportGuideShown(boolean everShowReviewReportGuide) {
        commonPrefs().edit().putBoolean("ever_show_review_report_guide", true).apply();
    }

    public void markReviewQuestionReportViewed() {
        // One-way: writes true under the key read by isReviewQuestionReportViewed.
        commonPrefs().edit().putBoolean("review_question_report_view", true).apply();
    }

    public void saveSelectPhase(int examPhase, int selectPhase) {
        // Key is user id, "_select_phase_", then the exam phase, so each phase keeps its own
        // choice.
        commonPrefs().edit().putInt(AccountUtils.getUserId() + "_select_phase_" + examPhase, selectPhase).apply();
    }

    public int getSelectPhase(int examPhase) {
        // 0 when no phase was chosen for that exam phase.
        return commonPrefs().getInt(AccountUtils.getUserId() + "_select_phase_" + examPhase, 0);
    }

    public void saveSelectCalendarDate(long calendarTime) {
        commonPrefs().edit().putLong(AccountUtils.getUserId() + "_select_calendar_date", calendarTime).apply();
    }

    public long getSelectCalendarDate() {
        // Defaults to the time of the call, so an unset value reads as now rather than 0.
        return commonPrefs().getLong(AccountUtils.getUserId() + "_select_calendar_date", System.currentTimeMillis());
    }

    public void saveCurrentAppVersion(int version) {
        // Per user id; getCurrentAppVersion reads 0 when unset.
        commonPrefs().edit().putInt(AccountUtils.getUserId() + "_current_app_version", version).apply();
    }

    public int getCurrentAppVersion() {
        return commonPrefs().getInt(AccountUtils.getUserId() + "_current_app_version", 0);
    }

    public void saveSignStatus(int status) {
        // Per user id, 0 when unset.
        commonPrefs().edit().putInt(AccountUtils.getUserId() + "_sign_status", status).apply();
    }

    public int getSignStatus() {
        return commonPrefs().getInt(AccountUtils.getUserId() + "_sign_status", 0);
    }

    public void setLastPopKnowledgeDetailTime(long time) {
        // Per user id; the getter reads 0L when unset.
        commonPrefs().edit().putLong(AccountUtils.getUserId() + "_last_pop_knowledge_detail_time", time).apply();
    }

    public long getLastPopKnowledgeDetailTime() {
        return commonPrefs().getLong(AccountUtils.getUserId() + "_last_pop_knowledge_detail_time", 0L);
    }

    public void savePdfNumber(String unitId, int number) {
        // Keyed by the unit id string alone, with no user id.
        commonPrefs().edit().putInt("pdf_number_" + unitId, number).apply();
    }

    public int getPdfNumber(String unitId) {
        // 0 when no number was saved for the unit.
        return commonPrefs().getInt("pdf_number_" + unitId, 0);
    }

    public String getFaqGroupSecondCategoryList() {
        // Null when unset; the stored text is returned as saved.
        return commonPrefs().getString("faq_group_second_category_list_" + AccountUtils.getUserId(), null);
    }

    public void saveFaqGroupSecondCategoryList(String categoryList) {
        commonPrefs().edit().putString("faq_group_second_category_list_" + AccountUtils.getUserId(), categoryList).apply();
    }

    public void saveCurrentFaqGroupCategory(FaqServiceSecondCategoryBean faqServiceSecondCategoryBean) {
        // JSON under a key that ends with the user id.
        commonPrefs().edit().putString("current_select_faq_group_category" + AccountUtils.getUserId(), JsonUtils.toJson(faqServiceSecondCategoryBean)).apply();
    }

    public FaqServiceSecondCategoryBean getCurrentFaqGroupCategory() {
        try {
            // Any exception while reading is logged and gives null.
            return getObject("current_select_faq_group_category" + AccountUtils.getUserId(), FaqServiceSecondCategoryBean.class);
        } catch (Exception e) {
            Logger.logError(this, e);
        }
        return null;
    }

    public void saveNewGiftShowCount(int count) {
        // Per user id; the getter reads 0 when unset.
        commonPrefs().edit().putInt(AccountUtils.getUserId() + "_new_gift_show_count", count).apply();
    }

    public int getNewGiftShowCount() {
        return commonPrefs().getInt(AccountUtils.getUserId() + "_new_gift_show_count", 0);
    }

    public void incrementNewGiftCheckDrawCount() {
        // Read, add one, write. For example, 0 becomes 1 on the first call. The read and the write
        // are separate steps.
        int newGiftCheckDrawCount = getNewGiftCheckDrawCount();
        commonPrefs().edit().putInt(AccountUtils.getUserId() + "_new_gift_check_draw_count", newGiftCheckDrawCount + 1).apply();
    }

    public int getNewGiftCheckDrawCount() {
        return commonPrefs().getInt(AccountUtils.getUserId() + "_new_gift_check_draw_count", 0);
    }

    /**
     * 保存本地的课程逻辑计数
     */
    public void saveLocalLessonLogicCount(String localLessonLogicCount) {
        // The user id comes directly before the constant, with no separator between them.
        commonPrefs().edit().putString(AccountUtils.getUserId() + "LOCAL_LESSON_LOGIC_COUNT", localLessonLogicCount).apply();
    }

    /**
     * 获取本地的课程逻辑计数
     */
    public String getLocalLessonLogicCount() {
        // Null when unset.
        return commonPrefs().getString(AccountUtils.getUserId() + "LOCAL_LESSON_LOGIC_COUNT", null);
    }

    public void saveTotalTaskCountString(String totalTaskCount) {
        // Stored as given; getTotalTaskCountString returns null when unset.
        commonPrefs().edit().putString("key_total_task_count_string", totalTaskCount).apply();
    }

    public String getTotalTaskCountString() {
        return commonPrefs().getString("key_total_task_count_string", null);
    }

    public void saveCsCategoryInfos(String infos) {
        // Global text, null when unset.
        commonPrefs().edit().putString("key_cs_category_infos", infos).apply();
    }

    public String getCsCategoryInfos() {
        return commonPrefs().getString("key_cs_category_infos", null);
    }

    public void saveFontSizePosition(int position) {
        commonPrefs().edit().putInt(KEY_FONT_SIZE_POSITION, position).apply();
    }

    public int getFontSizePosition() {
        // Returns 3 when no position was saved.
        return commonPrefs().getInt(KEY_FONT_SIZE_POSITION, 3);
    }

    public void setShowServiceProtocolDialog(boolean isShow) {
        commonPrefs().edit().putBoolean(KEY_SHOW_SERVICE_PROTOCOL_DIALOG, isShow).apply();
    }

    public boolean isShowServiceProtocolDialog() {
        // Defaults to false.
        return commonPrefs().getBoolean(KEY_SHOW_SERVICE_PROTOCOL_DIALOG, false);
    }

    public void setShowFreeAiDialog(boolean isShow) {
        commonPrefs().edit().putBoolean("key_show_free_ai_dialog", isShow).apply();
    }

    public boolean isShowFreeAiDialog() {
        // Defaults to false.
        return commonPrefs().getBoolean("key_show_free_ai_dialog", false);
    }

    public boolean isLiveCalendarPermissionDenied() {
        // There is no setter for this key in this class; it reads false unless the key is written
        // through commonPrefs or putBoolean.
        return commonPrefs().getBoolean("live_calendar_permission_denied", false);
    }

    public void setUseNewOnlineService(boolean isUse) {
        commonPrefs().edit().putBoolean(KEY_USE_NEW_ONLINE_SERVICE, isUse).apply();
    }

    public boolean isUseNewOnlineService() {
        // Defaults to true.
        return commonPrefs().getBoolean(KEY_USE_NEW_ONLINE_SERVICE, true);
    }

    public void setLastAdDialogShowTime(long time) {
        commonPrefs().edit().putLong("last_ad_dialog_show_time", time).apply();
    }

    public long getLastAdDialogShowTime() {
        // 0 when no time was saved.
        return commonPrefs().getLong("last_ad_dialog_show_time", 0);
    }


    /**
     * 保存忽略的商品id
     */
    public void saveIgnoredCsproGoodsIds(Set<String> ignoredGoodsIds) {
        // Replaces the whole stored set.
        commonPrefs().edit().putStringSet("key_cspro_ingnore_goods_ids", ignoredGoodsIds).apply();
    }

    public Set<String> getIgnoredCsproGoodsIds() {
        // Returns a new empty set when unset. The set getStringSet returns should not be modified;
        // save a new set instead.
        return commonPrefs().getStringSet("key_cspro_ingnore_goods_ids", new HashSet<String>(5));
    }

    public void saveApkUpgradePath(String path) {
        // Stores the path as given; getApkUpgradePath reads "" when unset.
        commonPrefs().edit().putString("apk_upgrade_path", path).apply();
    }

    public String getApkUpgradePath() {
        return commonPrefs().getString("apk_upgrade_path", "");
    }

    public void saveNewVersionHasDownload(int version) {
        commonPrefs().edit().putInt("NEW_VERSION_HAS_DOWNLOAD", version).apply();
    }

    public int getNewVersionHasDownload() {
        // Defaults to -1, so a stored 0 can be told apart from "never saved".
        return commonPrefs().getInt("NEW_VERSION_HAS_DOWNLOAD", -1);
    }

    public void setLastUpdateShowTime(long lastUpdateShowTime) {
        // 0 when unset.
        commonPrefs().edit().putLong(KEY_LAST_UPDATE_SHOW_TIME, lastUpdateShowTime).apply();
    }

    public long getLastUpdateShowTime() {
        return commonPrefs().getLong(KEY_LAST_UPDATE_SHOW_TIME, 0);
    }

    public void setCategoryUpdateTime(long lastUpdateShowTime) {
        // The parameter is stored under the category update key, separate from the update show
        // time.
        commonPrefs().edit().putLong(KEY_CATEGORY_UPDATE_TIME, lastUpdateShowTime).apply();
    }

    public long getCategoryUpdateTime() {
        return commonPrefs().getLong(KEY_CATEGORY_UPDATE_TIME, 0);
    }

    public void saveInviteActivityRule(String json) {
        // Text stored as given; null when unset.
        commonPrefs().edit().putString(KEY_INVITE_ACTIVITY_RULE, json).apply();
    }

    public String getInviteActivityRule() {
        return commonPrefs().getString(KEY_INVITE_ACTIVITY_RULE, null);
    }

    public void saveIpInfo(String mIpInfo) {
        // Stored as given; null when unset.
        commonPrefs().edit().putString("key_ip_info", mIpInfo).apply();
    }

    public String getIpInfo() {
        return commonPrefs().getString("key_ip_info", null);
    }

    public void saveSplashImagePath(String mSplashImagePath) {
        // Null when no path was saved.
        commonPrefs().edit().putString(KEY_SPLASH_IMAGE_PATH, mSplashImagePath).apply();
    }

    public String getSplashImagePath() {
        return commonPrefs().getString(KEY_SPLASH_IMAGE_PATH, null);
    }

    public void setLastNotificationDialogShowTime(long time) {
        // 0 when unset.
        commonPrefs().edit().putLong("last_notification_dialog_show_time", time).apply();
    }

    public long getLastNotificationDialogShowTime() {
        return commonPrefs().getLong("last_notification_dialog_show_time", 0);
    }


    /**
     * 记录阶段报告的筛选值
     */
    public void setStagedFilterValue(int goodsId, int categoryId, long value) {
        // A zero or negative goods or category id writes nothing, so no key is ever built from
        // such ids.
        if (goodsId <= 0 || categoryId <= 0)
            return;
        // The literal "+" is part of the prefix. For user 7, goods 3 and category 4 the key is
        // "filter_staged_+7_3_4", and the getter must build the same text.
        String key = "filter_staged_+" + AccountUtils.getUserId() + "_" + goodsId + "_" + categoryId;
        commonPrefs().edit().putLong(key, value).apply();
    }

    public long getStagedFilterValue(int goodsId, int categoryId) {
        // No id check on read: invalid ids just miss and return 0.
        String key = "filter_staged_+" + AccountUtils.getUserId() + "_" + goodsId + "_" + categoryId;
        return commonPrefs().getLong(key, 0);
    }

    /**
     * 记录阶段报告完成状态的筛选条件
     */
    public void setStagedFinishFilter(int goodsId, int categoryId, boolean isFinish) {
        // Same guard as setStagedFilterValue: non-positive ids are ignored.
        if (goodsId <= 0 || categoryId <= 0)
            return;
        String key = "filter_staged_finish+" + AccountUtils.getUserId() + "_" + goodsId + "_" + categoryId;
        commonPrefs().edit().putBoolean(key, isFinish).apply();
    }

    public boolean isStagedFinishFilter(int goodsId, int categoryId) {
        // False for any pair never set, including the invalid ids that the setter refuses.
        String key = "filter_staged_finish+" + AccountUtils.getUserId() + "_" + goodsId + "_" + categoryId;
        return commonPrefs().getBoolean(key, false);
    }

    /**
     * 保存阶段报告的排序信息,升序和降序两种
     */
    public void setStagedSortDescFilter(int goodsId, int categoryId, boolean isDesc) {
        // Same guard; nothing is written for non-positive ids.
        if (goodsId <= 0 || categoryId <= 0)
            return;
        String key = "filter_staged_sort_desc+" + AccountUtils.getUserId() + "_" + goodsId + "_" + categoryId;
        commonPrefs().edit().putBoolean(key, isDesc).apply();
    }

    public boolean isStagedSortDescFilter(int goodsId, int categoryId) {
        // False when unset.
        String key = "filter_staged_sort_desc+" + AccountUtils.getUserId() + "_" + goodsId + "_" + categoryId;
        return commonPrefs().getBoolean(key, false);
    }

    public void setCommunicationAuthorizationTime(long time) {
        // Global long; the getter reads 0 when unset.
        commonPrefs().edit().putLong(KEY_COMMUNICATION_AUTHORIZATION_TIME, time).apply();
    }

    public long getCommunicationAuthorizationTime() {
        return commonPrefs().getLong(KEY_COMMUNICATION_AUTHORIZATION_TIME, 0);
    }

    public void setShowSplashBanner(boolean isShow) {
        commonPrefs().edit().putBoolean(KEY_SHOW_SPLASH_BANNER, isShow).apply();
    }

    public boolean isShowSplashBanner() {
        // Defaults to false.
        return commonPrefs().getBoolean(KEY_SHOW_SPLASH_BANNER, false);
    }

    public void setAdPageUrl(String mAdPageUrl) {
        commonPrefs().edit().putString(KEY_AD_PAGE_URL, mAdPageUrl).apply();
    }

    public String getAdPageUrl() {
        // Null when unset.
        return commonPrefs().getString(KEY_AD_PAGE_URL, null);
    }

    /**
     * 获取个人视频播放章节列表的老师
     *
     * @param goodsId 商品id
     * @return 老师id，默认为0
     */
    public int getCurrentSectionTeacher(long goodsId) {
        // Key is user id, "_current_section_teacher_", then goods id.
        return commonPrefs().getInt(AccountUtils.getUserId() + "_current_section_teacher_" + goodsId, 0);
    }

    /**
     * 保存个人视频播放章节列表的老师
     */
    public void saveCurrentSectionTeacher(long goodsId, int teacherId) {
        // Same key layout as getCurrentSectionTeacher, so the two must agree on the user id and
        // goods id.
        commonPrefs().edit().putInt(AccountUtils.getUserId() + "_current_section_teacher_" + goodsId, teacherId).apply();
    }

    public void setAllowBgDownload(boolean isAllow) {
        commonPrefs().edit().putBoolean(KEY_ALLOW_BG_DOWNLOAD, isAllow).apply();
    }

    public boolean isAllowBgDownload() {
        // Defaults to true.
        return commonPrefs().getBoolean(KEY_ALLOW_BG_DOWNLOAD, true);
    }

    /**
     * 是否支持后台播放
     */
    public void setSupportPlayBackground(boolean support) {
        commonPrefs().edit().putBoolean(KEY_SUPPORT_PLAY_BACKGROUND, support).apply();
    }

    public boolean isSupportPlayBackground() {
        // Defaults to true; isBackgroundPlayEnabled reads this same key.
        return commonPrefs().getBoolean(KEY_SUPPORT_PLAY_BACKGROUND, true);
    }

    public void setAutoPlayListVideo(boolean auto) {
        commonPrefs().edit().putBoolean(KEY_AUTO_PLAY_LIST_VIDEO, auto).apply();
    }

    public boolean isAutoPlayListVideo() {
        // Defaults to true; isAutoPlayNext and setAutoPlayNext use this same key.
        return commonPrefs().getBoolean(KEY_AUTO_PLAY_LIST_VIDEO, true);
    }

    public void setEditMode(boolean isEditMode) {
        // Per user id, false until set.
        commonPrefs().edit().putBoolean(AccountUtils.getUserId() + "is_edit_mode", isEditMode).apply();
    }

    public boolean isEditMode() {
        return commonPrefs().getBoolean(AccountUtils.getUserId() + "is_edit_mode", false);
    }

    public void setCastConfirmed(boolean isConfirmedCast) {
        commonPrefs().edit().putBoolean("key_cast_confirm", true).apply();
    }

    public boolean isCastConfirmed() {
        // False until setCastConfirmed is called.
        return commonPrefs().getBoolean("key_cast_confirm", false);
    }

    /** 下载章节的id start */
    public void addDownloadId(int chapterId) {
        // Ids are joined without a trailing comma: 4 alone is "4", then adding 9 gives "4,9". An
        // id already stored is appended again.
        String tempDownloadIds = commonPrefs().getString(AccountUtils.getUserId() + "key_download_ids", null);
        if (TextUtils.isEmpty(tempDownloadIds)) {
            tempDownloadIds = String.valueOf(chapterId);
        } else {
            tempDownloadIds += "," + chapterId;
        }
        commonPrefs().edit().putString(AccountUtils.getUserId() + "key_download_ids", tempDownloadIds).apply();
    }

    /**
     * Adds a whole array in the same "a,b" form, joined onto the existing text with one comma.
     */
    public void addDownloadIdArray(String[] chapterIds) {
        String tempDownloadIds = commonPrefs().getString(AccountUtils.getUserId() + "key_download_ids", null);
        if (TextUtils.isEmpty(tempDownloadIds)) {
            tempDownloadIds = TextUtils.join(",", chapterIds);
        } else {
            tempDownloadIds += "," + TextUtils.join(",", chapterIds);
        }
        commonPrefs().edit().putString(AccountUtils.getUserId() + "key_download_ids", tempDownloadIds).apply();
    }

    /**
     * Same as addDownloadIdArray for a list of integers; the text format is identical, so
     * consumeDownloadIds reads both alike.
     */
    public void addDownloadIdList(List<Integer> chapterIds) {
        String tempDownloadIds = commonPrefs().getString(AccountUtils.getUserId() + "key_download_ids", null);
        if (TextUtils.isEmpty(tempDownloadIds)) {
            tempDownloadIds = TextUtils.join(",", chapterIds);
        } else {
            tempDownloadIds += "," + TextUtils.join(",", chapterIds);
        }
        commonPrefs().edit().putString(AccountUtils.getUserId() + "key_download_ids", tempDownloadIds).apply();
    }

    /**
     * 读取下载章节的id，并清空记录
     */
    public String[] consumeDownloadIds() {
        // Reads the ids, then clears them before returning, so each stored id is handed out once.
        // Writing null with putString removes the key.
        String tempDownloadIds = commonPrefs().getString(AccountUtils.getUserId() + "key_download_ids", null);
        commonPrefs().edit().putString(AccountUtils.getUserId() + "key_download_ids", null).apply();

        if (!TextUtils.isEmpty(tempDownloadIds)) {
            // For example, "4,9" gives ["4","9"]; null is returned when nothing was stored.
            return TextUtils.split(tempDownloadIds, ",");
        } else {
            return null;
        }
    }

    public void clearDownloadIds() {
        // Clears without reading, by writing null, which removes the key.
        commonPrefs().edit().putString(AccountUtils.getUserId() + "key_download_ids", null).apply();
    }

    public void addBatchUpPrivateSchoolFinishedVideo(int videoId) {
        // Uses the trailing-comma form "12,34,". Each call appends, so a repeated id is stored
        // twice.
        String videos = commonPrefs().getString("key_batch_up_private_school_finish_video_ids" + AccountUtils.getUserId(), null);
        String toAdd;
        if (TextUtils.isEmpty(videos)) {
            toAdd = videoId + ",";
        } else {
            toAdd = videos + videoId + ",";
        }
        commonPrefs().edit().putString("key_batch_up_private_school_finish_video_ids" + AccountUtils.getUserId(), toAdd).apply();
    }

    public String getBatchUpPrivateSchoolFinishedVideos() {
        // Returns the raw "12,34," text, or null when nothing is stored.
        return commonPrefs().getString("key_batch_up_private_school_finish_video_ids" + AccountUtils.getUserId(), null);
    }

    public void clearBatchUpPrivateSchoolFinishedVideos() {
        // Writing null removes the key for the current user id.
        commonPrefs().edit().putString("key_batch_up_private_school_finish_video_ids" + AccountUtils.getUserId(), null).apply();
    }

    public boolean isBatchUpVideoFinished(int videoId) {
        String videoIdStr = videoId + ",";
        String videos = commonPrefs().getString("key_batch_up_private_school_finish_video_ids" + AccountUtils.getUserId(), null);
        // A plain substring test for "id," within the stored text; it is false when nothing is
        // stored.
        return !TextUtils.isEmpty(videos) && videos.contains(videoIdStr);

    }

    public void savePrivateSchoolRemindTime(int hour, int minute) {
        // Stored without zero padding, so 9 hours and 5 minutes become "9:5".
        commonPrefs().edit().putString("key_private_school_remind_time", hour + ":" + minute).apply();
    }

    public String getPrivateSchoolRemindTime() {
        return commonPrefs().getString("key_private_school_remind_time", null);
    }

    public void addPrivateSchoolFinishedVideo(int videoId) {
        // Same trailing-comma form as the batch list, under its own per-user key; duplicates are
        // appended.
        String videos = commonPrefs().getString("key_private_school_finish_video_ids" + AccountUtils.getUserId(), null);
        String toAdd;
        if (TextUtils.isEmpty(videos)) {
            toAdd = videoId + ",";
        } else {
            toAdd = videos + videoId + ",";
        }
        commonPrefs().edit().putString("key_private_school_finish_video_ids" + AccountUtils.getUserId(), toAdd).apply();
    }

    public boolean isPrivateSchoolVideoFinished(int videoId) {
        String videoIdStr = videoId + ",";
        String videos = commonPrefs().getString("key_private_school_finish_video_ids" + AccountUtils.getUserId(), null);
        if (TextUtils.isEmpty(videos)) {
            return false;
        } else {
            // The comma wrap makes the match whole-id. With "12,34," stored, 34 matches ",34," in
            // ",12,34," but 4 does not, because ",4," is absent.
            return ("," + videos).contains("," + videoIdStr);
        }
    }

    @Deprecated
    public void savePrivateSchoolInfos(String infos) {
        // Stored as given under one global key.
        commonPrefs().edit().putString("key_private_school_infos", infos).apply();
    }

    @Deprecated
    public String getPrivateSchoolInfos() {
        return commonPrefs().getString("key_private_school_infos", null);
    }

    public void saveDevToken(String token) {
        commonPrefs().edit().putString("key_dev_token", token).apply();
    }

    public String getDevToken() {
        // "" when unset.
        return commonPrefs().getString("key_dev_token", "");
    }

    public void saveTutorMessageUpdateTime(long isShow) {
        // Stores a long time, despite the parameter name; the getter reads 0 when unset.
        commonPrefs().edit().putLong("key_tutor_message_update_time", isShow).apply();
    }

    public long getTutorMessageUpdateTime() {
        return commonPrefs().getLong("key_tutor_message_update_time", 0);
    }

    public void saveGiftEntranceInfo(GiftEntranceInfo info) {
        // JSON under one global key, read by getGiftEntranceInfo.
        commonPrefs().edit().putString("key_gift_entrance_info", JsonUtils.toJson(info)).apply();
    }

    @Nullable
    public GiftEntranceInfo getGiftEntranceInfo() {
        try {
            // Parses with a new Gson rather than getObject. It returns null when nothing is
            // stored, and also when parsing fails, since the exception is logged and falls through
            // to null.
            String jsonData = commonPrefs().getString("key_gift_entrance_info", "");
            if (TextUtils.isEmpty(jsonData)) {
                return null;
            }
            return new Gson().fromJson(jsonData, GiftEntranceInfo.class);
        } catch (Exception e) {
            Logger.logError(this, e);
        }
        return null;
    }

    /**
     * 按id保存当前用户的字符串值
     */
    public void saveUserStringById(int id, String value) {
        // Key is the id followed directly by the user id, with no separator. For id 3 and user 7
        // the key is "37".
        commonPrefs().edit().putString("" + id + AccountUtils.getUserId(), value).apply();
    }

    public String getUserStringById(int id) {
        // Null when unset, using the same "id then user id" key.
        return commonPrefs().getString("" + id + AccountUtils.getUserId(), null);
    }

    public void removeUserStringById(int id) {
        // Builds the same key text as the other two methods, since string concatenation converts
        // each part with String.valueOf.
        commonPrefs().edit().remove(id + String.valueOf(AccountUtils.getUserId())).apply();
    }

    public void setLongPref(String keys, long time) {
        // Generic long setter; it is the same as putLong below.
        commonPrefs().edit().putLong(keys, time).apply();
    }

    public long getLongPref(String keys) {
        // Returns 0 when unset.
        return commonPrefs().getLong(keys, 0);
    }

    public String getSdCardPath() {
        // "" when no path was saved.
        return commonPrefs().getString("sd_card_path", "");
    }


    public void saveSdCardPath(String sdCardPath) {
        // Stored as given, with no check for an empty path.
        commonPrefs().edit().putString("sd_card_path", sdCardPath).apply();
    }

    public String getFirstIntentExamId() {
        // Goes through the singleton, which is this same object, to read the intent exam ids. It
        // returns "0" when the set is null or empty; otherwise it returns whichever element the
        // set's iterator yields first, with spaces trimmed.
        Set<String> examIds = getInstance().getIntentExamIds();
        String examId = "0";
        if (examIds != null && examIds.size() > 0) {
            for (String temp : examIds) {
                examId = temp;
                break;
            }
        }
        return examId.trim();
    }

    public void putBoolean(String key, boolean value) {
        // Generic boolean write to the common file; unlike markFlag, it can also store false.
        commonPrefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        // Returns 0L when unset.
        return commonPrefs().getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        // Same effect as setLongPref and saveLongByKey: a long stored under the exact key.
        commonPrefs().edit().putLong(key, value).apply();
    }

    /** The video definition chosen (1 super, 2 high, 3 standard). */
    public int getDefinition() {
        // Reads the same PlayerPrefs value as getDeviceSettingFlag.
        return PlayerPrefs.getVideoDefinition(BaseModule.getAppContext());
    }

    public boolean isAutoPlayNext() {
        // Alias for isAutoPlayListVideo, so both names read and write one key.
        return isAutoPlayListVideo();
    }

    public void setAutoPlayNext(boolean autoPlay) {
        // Writes KEY_AUTO_PLAY_LIST_VIDEO through setAutoPlayListVideo.
        setAutoPlayListVideo(autoPlay);
    }

    public boolean isBackgroundPlayEnabled() {
        // Alias for isSupportPlayBackground; the default is therefore true.
        return isSupportPlayBackground();
    }

    public void setBackgroundPlayEnabled(boolean enabled) {
        // Writes KEY_SUPPORT_PLAY_BACKGROUND through setSupportPlayBackground.
        setSupportPlayBackground(enabled);
    }

    public boolean isMobileNetPlayAllowed() {
        // Alias for isAllowMobileNetPlay, so it defaults to false.
        return isAllowMobileNetPlay();
    }
}
