/*
 * Stores the CSPro screens' one-time flags, guide and check marks, the last chosen category, the
 * FAQ category list and the report red-dot time in one private SharedPreferences file. Each value
 * lives under a key built from a fixed prefix and the ids passed in, so the same call with other
 * ids reads or writes a separate entry. Booleans read false until set, and every write uses apply,
 * so it is queued to disk without blocking the caller.
 */
package com.zaltenex.newclass.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrono.data.server.faq.response.FAQCategoryListRes

/**
 * The CSPro module's own flags and choices, kept in preferences: one-time guides and red dots per
 * user and course, the last chosen category of a course and the course's FAQ categories.
 */
object CSProSpHelper {
    private const val PREFS_NAME = "cspro_sp"
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000; the L suffix makes the product a Long.
     */
    private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * Going through applicationContext reaches the same file whichever Context the caller passes.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun getBoolean(context: Context, key: String) = prefs(context).getBoolean(key, false)

    private fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getFlag(context: Context, key: String?): Boolean = getBoolean(context, "flag_$key")

    @JvmStatic
    fun setFlag(context: Context, key: String?) = putBoolean(context, "flag_$key", true)

    @JvmStatic
    fun putFlag(context: Context, key: String?) = setFlag(context, key)

    @JvmStatic
    fun hasCheckHistoryErrorQuestion(context: Context, uid: Number?, goodsId: Number?): Boolean =
        getBoolean(context, "error_question_checked_${uid}_$goodsId")

    @JvmStatic
    fun setErrorQuestionChecked(context: Context, uid: Number?, goodsId: Number?, checked: Boolean) =
        putBoolean(context, "error_question_checked_${uid}_$goodsId", checked)

    @JvmStatic
    fun hasCheckHistoryErrorQuestion(context: Context, uid: Number?, goodsId: Number?, categoryId: Number?): Boolean =
        getBoolean(context, "error_question_checked_${uid}_${goodsId}_$categoryId")

    @JvmStatic
    fun setHasCheckHistoryErrorQuestion(context: Context, uid: Number?, goodsId: Number?, categoryId: Number?, checked: Boolean) =
        putBoolean(context, "error_question_checked_${uid}_${goodsId}_$categoryId", checked)

    /** Remembers the category last chosen on a course's home. */
    @JvmStatic
    fun saveLastCategoryId(context: Context, goodsId: Number?, categoryId: Long) {
        prefs(context).edit().putLong("last_category_id_$goodsId", categoryId).apply()
    }

    /** Marks that the course has been opened on this device. */
    @JvmStatic
    fun checkGoodsRecord(context: Context, goodsId: Number?) {
        // Reads first, so the entry is written only on the first call for a course; nothing here
        // resets it.
        if (!getBoolean(context, "goods_record_$goodsId")) {
            putBoolean(context, "goods_record_$goodsId", true)
        }
    }

    /** Keeps the course's FAQ categories so the FAQ can open on the current one. */
    @JvmStatic
    fun saveFaqCategories(context: Context, categories: List<FAQCategoryListRes.FAQCategory>?) {
        // A null list is stored as "[]"; the single key holds one list, so each save replaces the
        // previous one, whatever the course.
        prefs(context).edit().putString("faq_categories", Gson().toJson(categories ?: emptyList<Any>())).apply()
    }

    @JvmStatic
    fun hasFaqCategory(context: Context, categoryId: Int): Boolean = getFaqCategories(context).any { it.id == categoryId }

    /** The course's FAQ categories kept by saveFaqCategories, none before. */
    @JvmStatic
    fun getFaqCategories(context: Context): List<FAQCategoryListRes.FAQCategory> {
        val json = prefs(context).getString("faq_categories", null) ?: return emptyList()
        // Gson returns null for the JSON text "null"; that, like a missing entry, becomes an empty
        // list.
        return Gson().fromJson<List<FAQCategoryListRes.FAQCategory>>(
            json, object : TypeToken<List<FAQCategoryListRes.FAQCategory>>() {}.type
        ) ?: emptyList()
    }

    @JvmStatic
    fun isChapterConsolidateGuideShown(context: Context, uid: Number?, paperId: Number?): Boolean =
        getBoolean(context, "chapter_consolidate_guide_${uid}_$paperId")

    @JvmStatic
    fun setChapterConsolidateGuideShown(context: Context, uid: Number?, paperId: Number?) =
        putBoolean(context, "chapter_consolidate_guide_${uid}_$paperId", true)

    @JvmStatic
    fun isStudySettingWelcomeShown(context: Context, uid: Number?, goodsId: Number?): Boolean =
        getBoolean(context, "study_setting_welcome_${uid}_$goodsId")

    @JvmStatic
    fun setStudySettingWelcomeShown(context: Context, uid: Number?, goodsId: Number?, shown: Boolean) =
        putBoolean(context, "study_setting_welcome_${uid}_$goodsId", shown)

    @JvmStatic
    fun hasEverShowMemoryCardGuide1(context: Context, uid: Number?) = getBoolean(context, "memory_card_guide1_$uid")

    @JvmStatic
    fun hasEverShowMemoryCardGuide2(context: Context, uid: Number?) = getBoolean(context, "memory_card_guide2_$uid")

    @JvmStatic
    fun hasEverShowMemoryCardGuide3(context: Context, uid: Number?) = getBoolean(context, "memory_card_guide3_$uid")

    @JvmStatic
    fun setHasEverShowMemoryCardGuide1(context: Context, uid: Number?, shown: Boolean) =
        putBoolean(context, "memory_card_guide1_$uid", shown)

    @JvmStatic
    fun setHasEverShowMemoryCardGuide2(context: Context, uid: Number?, shown: Boolean) =
        putBoolean(context, "memory_card_guide2_$uid", shown)

    @JvmStatic
    fun setHasEverShowMemoryCardGuide3(context: Context, uid: Number?, shown: Boolean) =
        putBoolean(context, "memory_card_guide3_$uid", shown)

    /** The report red dot shows again one day after the day it was last shown. */
    @JvmStatic
    fun getReportRemindTime(context: Context, uid: Number?, courseId: Number?): Long {
        // 0 is the "never shown" value: no saved time gives 0, and so does a saved dayTime of 0.
        // Otherwise the result is the saved time plus one day, e.g. a saved 1,000,000 gives
        // 87,400,000.
        val shownDay = prefs(context).getLong("report_red_shown_${uid}_$courseId", 0L)
        return if (shownDay == 0L) 0L else shownDay + ONE_DAY_MILLIS
    }

    @JvmStatic
    fun saveReportRedShown(context: Context, uid: Number?, courseId: Number?, dayTime: Long) {
        prefs(context).edit().putLong("report_red_shown_${uid}_$courseId", dayTime).apply()
    }
}
