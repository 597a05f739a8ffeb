/*
 * Holds one paper record read from JSON by Gson, with the paper's nested groups in groupList as
 * Group objects. Each property is bound to its JSON key through @SerializedName, so the JSON keys,
 * not the Kotlin names, decide the mapping. Every property is nullable and has a default, so
 * callers must handle null as well as the default.
 */
package com.lorlanex.android.tiku.data.equitycard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Paper(
    @SerializedName("analyseShowConfig")
    val analyseShowConfig: Int? = 0,
    @SerializedName("analyseShowEndTime")
    val analyseShowEndTime: String? = "",
    @SerializedName("analyseShowStartTime")
    val analyseShowStartTime: String? = "",
    @SerializedName("analysisVideos")
    val analysisVideos: String? = "",
    @SerializedName("answerTime")
    val answerTime: Int? = 0,
    @SerializedName("categoryId")
    val categoryId: Int? = 0,
    @SerializedName("categoryName")
    val categoryName: String? = "",
    @SerializedName("createBy")
    val createBy: Int? = 0,
    @SerializedName("createDate")
    val createDate: String? = "",
    @SerializedName("delFlag")
    val delFlag: String? = "",
    @SerializedName("endTime")
    val endTime: String? = "",
    @SerializedName("firstCategory")
    val firstCategory: Int? = 0,
    @SerializedName("groupList")
    val groupList: List<Group?>? = listOf(),
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("isNewRecord")
    val isNewRecord: Boolean? = false,
    @SerializedName("level")
    val level: Int? = 0,
    @SerializedName("month")
    val month: Int? = 0,
    @SerializedName("paperPassScore")
    val paperPassScore: Int? = 0,
    @SerializedName("paperScore")
    val paperScore: Int? = 0,
    @SerializedName("paperYear")
    val paperYear: Int? = 0,
    @SerializedName("peopleNum")
    val peopleNum: Int? = 0,
    @SerializedName("realPeopleNum")
    val realPeopleNum: Int? = 0,
    @SerializedName("relatedChapters")
    val relatedChapters: String? = "",
    @SerializedName("remark")
    val remark: String? = "",
    @SerializedName("remarks")
    val remarks: String? = "",
    @SerializedName("schId")
    val schId: Int? = 0,
    @SerializedName("secondCategory")
    val secondCategory: Int? = 0,
    @SerializedName("secondCategoryName")
    val secondCategoryName: String? = "",
    @SerializedName("sqlStr")
    val sqlStr: String? = "",
    @SerializedName("startTime")
    val startTime: String? = "",
    @SerializedName("state")
    val state: Int? = 0,
    @SerializedName("style")
    val style: Int? = 0,
    @SerializedName("textAnalyseConfig")
    val textAnalyseConfig: Int? = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("topSchId")
    val topSchId: Int? = 0,
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("updateBy")
    val updateBy: Int? = 0,
    @SerializedName("updateDate")
    val updateDate: String? = "",
    @SerializedName("userAnswerId")
    val userAnswerId: Int? = 0,
    @SerializedName("week")
    val week: Int? = 0,
    @SerializedName("year")
    val year: Int? = 0
)
