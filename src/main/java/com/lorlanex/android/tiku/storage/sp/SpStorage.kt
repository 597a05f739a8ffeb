/*
 * Serves as the app's store of settings and small state in the private SharedPreferences file
 * "tiku_sp", which is separate from SharedPrefsHelper's "tiku_shared" file. Callers reach it
 * through the companion's single instance. That instance keeps no fields, so every getter reads
 * the file afresh and every setter writes with apply. Members without a Context parameter use
 * app(), which takes the context SharedPrefsHelper has recorded or found. Lists of question boxes
 * and saved records are stored as Gson JSON strings under keys that end in an id.
 */
package com.lorlanex.android.tiku.storage.sp

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.tiku.model.ChapterHomeworkRecord
import com.lorlanex.android.tiku.model.PaperExerciseRecord
import com.lorlanex.android.tiku.model.SplashBanner
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.utils.UserHelper

/**
 * The app's settings and small state in the private file "tiku_sp": the chosen exam (second
 * category) and question box, flags of guides and dialogs, and the question boxes of each exam.
 * The several names callers use for one value (e.g. the chosen exam id) read the same key.
 */
class SpStorage private constructor() {

    // ---- the chosen exam (second category) and question box ----

    fun getCurrentCategoryId(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)
    /**
     * Passing null removes the key in SharedPreferences, so afterwards the getters return their
     * defaults, "" for most of them.
     */
    fun setCurrentCategoryId(context: Context, id: String?) = putString(context, KEY_SECOND_CATEGORY_ID, id)
    /**
     * A null context falls back to the application context from app().
     */
    fun getSecondCategoryId(context: Context?): String = getString(context ?: app(), KEY_SECOND_CATEGORY_ID)
    fun setSecondCategoryId(context: Context, id: String?) = putString(context, KEY_SECOND_CATEGORY_ID, id)
    fun getSecondCategory(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)
    /**
     * Reads the same key as the getters around it but with the default "0": with no exam chosen
     * this returns "0", while getCurrentCategoryId returns "".
     */
    fun getCategoryId(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID, "0")
    fun getSelectedCategoryId(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)
    fun getSubjectId(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)
    fun getStoredId(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)
    fun getSavedCategoryId(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)
    fun getExamId(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)
    fun getGid(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)
    fun getCategory(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)
    fun getChannelCode(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)

    /** The chosen exam's id as stored, read before a new choice is stored. */
    fun getLastCategoryId(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)

    fun getSecondCategoryName(context: Context): String = getString(context, KEY_SECOND_CATEGORY_NAME)
    /**
     * A null name removes the key, and every name getter below then returns "".
     */
    fun setSecondCategoryName(context: Context, name: String?) = putString(context, KEY_SECOND_CATEGORY_NAME, name)
    fun getSubjectName(context: Context): String = getString(context, KEY_SECOND_CATEGORY_NAME)
    fun getCategoryName(context: Context): String = getString(context, KEY_SECOND_CATEGORY_NAME)
    fun getSelectedCategoryName(context: Context): String = getString(context, KEY_SECOND_CATEGORY_NAME)
    fun getExamName(context: Context): String = getString(context, KEY_SECOND_CATEGORY_NAME)
    fun getCurrentTikuName(context: Context): String = getString(context, KEY_SECOND_CATEGORY_NAME)

    /** The first-level category of the chosen question box. */
    fun getFirstCategoryId(context: Context?): String = getString(context ?: app(), KEY_BOX_CATEGORY_ID)
    /**
     * Both setters write the key that getFirstCategoryId reads.
     */
    fun setSelectedBoxCategoryId(context: Context, id: String?) = putString(context, KEY_BOX_CATEGORY_ID, id)
    fun setQuestionBoxCategoryId(context: Context, id: String?) = putString(context, KEY_BOX_CATEGORY_ID, id)

    fun getSelectedBoxId(context: Context): String = getString(context, KEY_BOX_ID)
    fun setSelectedBoxId(context: Context, id: String?) = putString(context, KEY_BOX_ID, id)
    fun getQuestionBoxId(context: Context): String = getString(context, KEY_BOX_ID)
    fun setQuestionBoxId(context: Context, id: String?) = putString(context, KEY_BOX_ID, id)
    fun getCurrentBoxId(context: Context): String = getString(context, KEY_BOX_ID)
    fun getBoxId(context: Context): String = getString(context, KEY_BOX_ID)
    /**
     * Defaults to "0" when no box is stored, where getBoxId returns "".
     */
    fun getDefaultBoxId(context: Context): String = getString(context, KEY_BOX_ID, "0")
    fun getConfig(context: Context): String = getString(context, KEY_BOX_ID)
    /** The chosen box as the goods the app sells (a box is bought as a product). */
    fun getGoodsId(context: Context): String = getString(context, KEY_BOX_ID)

    /** Comma-separated ids of the question boxes the user chose. */
    fun setQuestionBoxIds(context: Context, ids: String?) = putString(context, KEY_BOX_IDS, ids)

    /**
     * The key joins the prefix and the exam id, e.g. exam 35 uses "question_boxes_35", so each
     * exam keeps its own list.
     */
    fun getQuestionBoxes(context: Context, secondCategoryId: Int): List<QuestionBox> =
        getList(context, KEY_BOXES_PREFIX + secondCategoryId)

    fun getQuestionBoxList(context: Context, secondCategoryId: Int): List<QuestionBox> =
        getQuestionBoxes(context, secondCategoryId)

    /**
     * A Long id forms the same key as an Int with the same value, so 35L reads the list written
     * for 35.
     */
    fun getQuestionBoxesFor(context: Context, secondCategoryId: Long): List<QuestionBox> =
        getList(context, KEY_BOXES_PREFIX + secondCategoryId)

    /**
     * A null list is stored as "[]", which getList reads back as an empty list; any earlier list
     * for the exam is replaced.
     */
    fun setQuestionBoxes(context: Context, secondCategoryId: Int, boxes: List<QuestionBox>?) =
        putString(context, KEY_BOXES_PREFIX + secondCategoryId, GSON.toJson(boxes ?: emptyList<QuestionBox>()))

    fun getSelectedQuestionBoxes(context: Context, secondCategoryId: Int): List<QuestionBox> =
        getList(context, KEY_BOXES_PREFIX + secondCategoryId)

    /**
     * Writes the same key as setQuestionBoxes, so each of the two setters replaces the other's
     * list.
     */
    fun setSelectedQuestionBoxes(context: Context, secondCategoryId: Int, boxes: List<QuestionBox>?) =
        putString(context, KEY_BOXES_PREFIX + secondCategoryId, GSON.toJson(boxes ?: emptyList<QuestionBox>()))

    /**
     * The stored text is parsed as an Int: "12" gives 12, while "" or text that is not a number
     * gives 0.
     */
    fun getCourseId(context: Context): Int = getString(context, "course_id").toIntOrNull() ?: 0
    fun getCurrentCourseId(context: Context): String = getString(context, "course_id")
    fun getAreaId(context: Context): String = getString(context, "area_id", "0")
    fun getChapterId(context: Context): String = getString(context, "chapter_id", "0")
    fun getLastChapterId(context: Context): String = getString(context, "chapter_id", "0")
    /** The exam (second-level category) whose chapter practice runs: the chosen one. */
    fun getWelsaNexId(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID, "0")
    /**
     * Unlike getWelsaNexId above, this has no "0" default and returns "" when no exam is chosen.
     */
    fun getMyMockId(context: Context): String = getString(context, KEY_SECOND_CATEGORY_ID)

    // ---- the signed-in user ----

    fun getUserId(context: Context): String = UserHelper.getUserId(context).toString()
    fun getUserIdStr(context: Context): String = UserHelper.getUserId(context).toString()
    fun getUid(context: Context): String = UserHelper.getUserId(context).toString()
    fun getToken(context: Context): String = UserHelper.getUserPassport(context)
    /**
     * Returns "" when UserHelper gives no user or the user has no nickname.
     */
    fun getUserName(context: Context): String = UserHelper.getUser(context)?.nickName ?: ""
    fun setDevToken(context: Context, token: String?) = putString(context, "dev_token", token)

    // ---- start-up state ----

    fun isAppUsed(context: Context): Boolean = getBoolean(context, "app_used", false)
    fun setAppUsed(context: Context, used: Boolean) = putBoolean(context, "app_used", used)
    fun needInitData(context: Context): Boolean = getBoolean(context, "need_init_data", true)
    fun setNeedInitData(context: Context, need: Boolean) = putBoolean(context, "need_init_data", need)
    /**
     * needInitData defaults to true, so on a fresh install this is false until
     * setNeedInitData(false) is called.
     */
    fun isBaseDataLoaded(context: Context): Boolean = !needInitData(context)
    fun isVersionUpdated(context: Context): Boolean = getBoolean(context, "version_updated", false)
    fun setVersionUpdated(context: Context, updated: Boolean) = putBoolean(context, "version_updated", updated)
    fun setLastUpdateInfo(context: Context, info: String?) = putString(context, "last_update_info", info)
    fun setChapterUpdateTime(context: Context, time: String?) = putString(context, "chapter_update_time", time)
    fun setKnowledgeUpdateTime(context: Context, time: String?) = putString(context, "knowledge_update_time", time)
    fun isDataMigrated(context: Context): Boolean = getBoolean(context, "data_migrated", false)
    /**
     * Only ever sets the flag to true; nothing here clears it.
     */
    fun setDataMigrated(context: Context) = putBoolean(context, "data_migrated", true)

    /** The splash banner saved for the exam, or null. */
    fun getSplashBanner(context: Context, categoryId: String?): SplashBanner? {
        val json = getString(context, "splash_banner_$categoryId")
        // With no saved banner the stored text is "", giving null; a null categoryId forms the key
        // "splash_banner_null" through Kotlin's string template.
        return if (json.isEmpty()) null else GSON.fromJson(json, SplashBanner::class.java)
    }

    fun getPendingPaperInfo(context: Context): String = getString(context, "pending_paper_info")
    fun setPendingPaperInfo(context: Context, value: String?) = putString(context, "pending_paper_info", value)
    fun getPendingQrKnowledge(context: Context): String = getString(context, "pending_qr_knowledge")
    fun setPendingQrKnowledge(context: Context, value: String?) = putString(context, "pending_qr_knowledge", value)
    fun getPendingQrSolution(context: Context): String = getString(context, "pending_qr_solution")
    fun setPendingQrSolution(context: Context, value: String?) = putString(context, "pending_qr_solution", value)

    // ---- exercise settings ----

    fun getQuestionNum(context: Context): Int = getInt(context, "question_num", DEFAULT_QUESTION_NUM)
    fun setQuestionNum(context: Context, num: Int) = putInt(context, "question_num", num)
    fun loadQuestionNum(context: Context): Int = getQuestionNum(context)
    fun saveQuestionNum(context: Context, num: Int) = setQuestionNum(context, num)
    fun getSavedNumber(context: Context): Int = getQuestionNum(context)
    fun getUndoMode(context: Context): Int = getInt(context, "undo_mode", 0)
    fun setUndoMode(context: Context, mode: Int) = putInt(context, "undo_mode", mode)
    fun isPromptEnabled(context: Context): Boolean = getBoolean(context, "prompt_enabled", true)
    fun setPromptEnabled(context: Context, enabled: Boolean) = putBoolean(context, "prompt_enabled", enabled)
    fun isPushEnabled(context: Context): Boolean = getBoolean(context, "push_enabled", true)
    fun setPushEnabled(context: Context, enabled: Boolean) = putBoolean(context, "push_enabled", enabled)
    fun getSolutionOption(context: Context): Int = getInt(context, "solution_option", 0)
    fun setTheme(context: Context, theme: Int) = putInt(context, "theme", theme)
    fun isRequestNumTipUnmarked(context: Context): Boolean = getBoolean(context, "request_num_tip_unmarked", true)
    fun setRequestNumTipUnmarked(context: Context, unmarked: Boolean) = putBoolean(context, "request_num_tip_unmarked", unmarked)
    fun setAnswerCardShowing(context: Context, showing: Boolean) = putBoolean(context, "answer_card_showing", showing)
    fun setAnswerCardShown(context: Context, shown: Boolean) = putBoolean(context, "answer_card_shown", shown)
    fun setDraleLorSubmitted(context: Context, submitted: Boolean) = putBoolean(context, "dralelor_submitted", submitted)
    fun setWelsaNexSubmitted(context: Context, submitted: Boolean) = putBoolean(context, "welsanex_submitted", submitted)
    fun setHasSubmitted(context: Context, submitted: Boolean) = putBoolean(context, "good_questions_submitted", submitted)
    fun getHversion(context: Context): String = getString(context, "hversion")
    fun getAppSource(context: Context): String = getString(context, "app_source")
    fun getBindCode(context: Context): String = getString(context, "bind_code")
    fun getLiveBannerUrl(context: Context): String = getString(context, "live_banner_url")
    fun getRecordIdsToDelete(context: Context): String = getString(context, "record_ids_to_delete")
    fun getShareTimes(context: Context): Int = getInt(context, "share_times", 0)
    /**
     * Reads the count and writes it plus one, e.g. 3 becomes 4; apply updates the in-memory copy
     * at once, so the next read already sees 4.
     */
    fun updateShareTimes(context: Context) = putInt(context, "share_times", getShareTimes(context) + 1)
    fun getNewGiftShowCount(context: Context): Int = getInt(context, "new_gift_show_count", 0)
    fun setNewGiftShowCount(context: Context, count: Int) = putInt(context, "new_gift_show_count", count)
    fun getLastBannerShowTime(context: Context): Long = getLong(context, "last_banner_show_time", 0L)
    fun setLastBannerShowTime(context: Context, time: Long) = putLong(context, "last_banner_show_time", time)

    /**
     * True only when the key exists in "tiku_sp", whatever its value.
     */
    fun contains(context: Context, key: String): Boolean = prefs(context).contains(key)
    /**
     * Behaves like the companion's putBoolean: writes with apply.
     */
    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    // ---- values read without a context (the application's) ----

    fun getCategoryId(): String = getCategoryId(app())

    /**
     * This and the following members take no Context and always go through app(), so they throw
     * when the reflective lookup of the application fails.
     */
    fun getAssistantTipShownTime(): Long = getLong(app(), "assistant_tip_shown_time", 0L)
    fun setAssistantTipShownTime(time: Long) = putLong(app(), "assistant_tip_shown_time", time)
    fun getDayExerciseShowTime(): Long = getLong(app(), "day_exercise_show_time", 0L)
    fun setDayExerciseShowTime(time: Long) = putLong(app(), "day_exercise_show_time", time)
    fun setDayExerciseSubmitTime(time: Long) = putLong(app(), "day_exercise_submit_time", time)
    fun getNotificationTipsShowTime(): Long = getLong(app(), "notification_tips_show_time", 0L)
    fun setNotificationTipsShowTime(time: Long) = putLong(app(), "notification_tips_show_time", time)
    fun getLastSyncTime(): Long = getLong(app(), "last_sync_time", 0L)
    fun setLastSyncTime(time: Long) = putLong(app(), "last_sync_time", time)
    /**
     * Defaults to 5 when no count has been saved.
     */
    fun getDailyExerciseCount(): Int = getInt(app(), "daily_exercise_count", 5)
    fun setDailyExerciseCount(count: Int) = putInt(app(), "daily_exercise_count", count)
    fun getSortMode(): Int = getInt(app(), "sort_mode", 0)
    fun getUserClockInData(): String = getString(app(), "home_clock_in_data")
    /**
     * Both properties return the same string as getUserClockInData.
     */
    val clockInInfo: String get() = getUserClockInData()
    val clockInJson: String get() = getUserClockInData()
    /**
     * Writes the key that resetCategoryState removes when the exam changes.
     */
    fun saveHomeClockInData(json: String?) = putString(app(), "home_clock_in_data", json)
    fun setHomeDayExerciseCache(json: String?) = putString(app(), "home_day_exercise_cache", json)
    fun hasShownChapterGuide(): Boolean = getBoolean(app(), "chapter_guide_shown", false)
    fun setChapterGuideShown() = putBoolean(app(), "chapter_guide_shown", true)
    fun hasShownGuide(): Boolean = getBoolean(app(), "good_questions_guide_shown", false)
    fun setGuideShown() = putBoolean(app(), "good_questions_guide_shown", true)
    fun isHomeGuideShown(): Boolean = getBoolean(app(), "home_guide_shown", false)
    fun setHomeGuideShown() = putBoolean(app(), "home_guide_shown", true)
    fun isSelectGuideShown(): Boolean = getBoolean(app(), "select_guide_shown", false)
    fun setSelectGuideShown() = putBoolean(app(), "select_guide_shown", true)
    fun isChapterSelectNumGuideShown(): Boolean = getBoolean(app(), "chapter_select_num_guide_shown", false)
    fun setChapterSelectNumGuideShown() = putBoolean(app(), "chapter_select_num_guide_shown", true)
    fun isDownloadEntryClicked(): Boolean = getBoolean(app(), "download_entry_clicked", false)
    fun setDownloadEntryClicked() = putBoolean(app(), "download_entry_clicked", true)
    /**
     * One flag per video tag, e.g. tag 7 uses "active_questions_finished_7"; a tag with no stored
     * flag reads false.
     */
    fun isActiveQuestionsFinished(videoTagId: Long): Boolean = getBoolean(app(), "active_questions_finished_$videoTagId", false)
    /**
     * Widens to Long so Int and Long tags with the same value share one key.
     */
    fun isActiveQuestionsFinished(videoTagId: Int): Boolean = isActiveQuestionsFinished(videoTagId.toLong())
    /**
     * Keyed by chapter, so each chapter's flag is written separately.
     */
    fun setExerciseFinishReached(reached: Boolean, chapterId: Int) = putBoolean(app(), "exercise_finish_reached_$chapterId", reached)

    /**
     * Holds the single instance, the keys and the helpers that every member calls; each helper
     * opens the file by name on every call.
     */
    companion object {
        private const val PREFS = "tiku_sp"
        private const val KEY_SECOND_CATEGORY_ID = "second_category_id"
        private const val KEY_SECOND_CATEGORY_NAME = "second_category_name"
        private const val KEY_BOX_CATEGORY_ID = "box_category_id"
        private const val KEY_BOX_ID = "box_id"
        private const val KEY_BOX_IDS = "box_ids"
        private const val KEY_BOXES_PREFIX = "question_boxes_"
        private const val DEFAULT_QUESTION_NUM = 10
        // One Gson instance serves all lists and records.
        private val GSON = Gson()

        // The constructor is private, so this is the only instance; getInstance, get and shared
        // all return it.
        @JvmField
        val instance = SpStorage()

        @JvmStatic
        fun getInstance(): SpStorage = instance

        @JvmStatic
        fun get(): SpStorage = instance

        @JvmStatic
        fun shared(): SpStorage = instance

        // Delegates to SharedPrefsHelper, which throws IllegalStateException when it cannot find
        // the application.
        private fun app(): Context = SharedPrefsHelper.appContext()

        // Every read and write passes through here, so all of them use the one "tiku_sp" file.
        private fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        // SharedPreferences.getString may return null, so the default is applied again to keep the
        // result non-null.
        private fun getString(context: Context, key: String, def: String = ""): String =
            prefs(context).getString(key, def) ?: def

        private fun putString(context: Context, key: String, value: String?) {
            // apply writes to disk in the background, and readers in the same process see the new
            // value at once.
            prefs(context).edit().putString(key, value).apply()
        }

        private fun getInt(context: Context, key: String, def: Int): Int = prefs(context).getInt(key, def)
        private fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()
        private fun getLong(context: Context, key: String, def: Long): Long = prefs(context).getLong(key, def)
        private fun putLong(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()
        private fun getBoolean(context: Context, key: String, def: Boolean): Boolean = prefs(context).getBoolean(key, def)

        private fun getList(context: Context, key: String): List<QuestionBox> {
            val json = getString(context, key)
            // When nothing is stored, or the key was removed, an empty list is returned without
            // calling Gson.
            if (json.isEmpty()) return ArrayList()
            // Gson returns null for the JSON text "null", which also becomes an empty list;
            // malformed JSON is not caught here, so Gson's exception reaches the caller.
            return GSON.fromJson(json, object : TypeToken<List<QuestionBox>>() {}.type) ?: ArrayList()
        }

        // An unset key reads false, the same as isFlagSet.
        @JvmStatic
        fun getBoolean(context: Context, key: String): Boolean = getBoolean(context, key, false)

        // Gives callers a way to write a flag without an instance; it writes with apply, like the
        // instance's putBoolean.
        fun putBoolean(context: Context, key: String, value: Boolean) =
            prefs(context).edit().putBoolean(key, value).apply()

        @JvmStatic
        fun isFlagSet(context: Context, key: String): Boolean = getBoolean(context, key, false)

        /** The paper last worked on in the exam for the paper type, 0 when none. */
        @JvmStatic
        fun getRecordPaperId(context: Context, categoryId: Long, type: Int): Long =
            getLong(context, "record_paper_id_${categoryId}_$type", 0L)

        // A null file name forms the key "pdf_read_page_null"; a file with no saved page starts at
        // page 0.
        @JvmStatic
        fun getPdfReadPage(context: Context, fileName: String?): Int = getInt(context, "pdf_read_page_$fileName", 0)

        // Overwrites the page saved for the file.
        @JvmStatic
        fun savePdfReadPage(context: Context, fileName: String?, page: Int) =
            putInt(context, "pdf_read_page_$fileName", page)

        /** The chapter record an earlier version kept here for the box, or null. */
        @JvmStatic
        fun getChapterHomeworkRecord(context: Context, boxId: Long): ChapterHomeworkRecord? {
            val json = getString(context, "chapter_homework_record_$boxId")
            // An empty string means no record was saved, so null is returned without calling Gson.
            return if (json.isEmpty()) null else GSON.fromJson(json, ChapterHomeworkRecord::class.java)
        }

        // Removing the key makes getChapterHomeworkRecord return null for that box.
        @JvmStatic
        fun clearChapterHomeworkRecord(context: Context, boxId: Long) =
            prefs(context).edit().remove("chapter_homework_record_$boxId").apply()

        /** The daily-practice record kept here for the box, or null. */
        @JvmStatic
        fun getDailyHomeworkRecord(context: Context, boxId: Long): com.lorlanex.android.tiku.model.HomeworkRecord? {
            val json = getString(context, "daily_homework_record_$boxId")
            // Follows the same empty-means-null rule as the other record getters, and Gson builds
            // a new HomeworkRecord from the stored JSON.
            return if (json.isEmpty()) null else GSON.fromJson(json, com.lorlanex.android.tiku.model.HomeworkRecord::class.java)
        }

        /** The paper record of the type an earlier version kept here for the box, or null. */
        @JvmStatic
        fun getPaperExerciseRecord(context: Context, boxId: Long, type: Int): PaperExerciseRecord? {
            val json = getString(context, "paper_exercise_record_${boxId}_$type")
            // Keyed by box and paper type, e.g. box 8 with type 2 reads
            // "paper_exercise_record_8_2".
            return if (json.isEmpty()) null else GSON.fromJson(json, PaperExerciseRecord::class.java)
        }

        // Removes only the record for this box and type, leaving the other types of the box.
        @JvmStatic
        fun clearPaperExerciseRecord(context: Context, boxId: Long, type: Int) =
            prefs(context).edit().remove("paper_exercise_record_${boxId}_$type").apply()


        /**
         * After a switch of exam (whose id the caller has just stored): forgets what belonged to the
         * previous exam, its last chapter practice, mock exam and home clock-in data.
         */
        @JvmStatic
        fun resetCategoryState() {
            // All three keys are removed in one edit and applied together.
            prefs(app()).edit().remove("welsanex_id").remove("my_mock_id").remove("home_clock_in_data").apply()
        }

        /** The exam page hides its back button while no exam has been chosen. */
        @JvmStatic
        fun shouldHideBack(): Boolean = getString(app(), KEY_SECOND_CATEGORY_ID).isEmpty()
    }
}
