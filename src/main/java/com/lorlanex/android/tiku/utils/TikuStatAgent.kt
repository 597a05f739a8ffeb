/*
 * Builds event payloads for question-bank study actions and sends each one through
 * SensorsTracker.onSensorsEvent under a fixed event name. Every method fills a LinkedHashMap so
 * properties keep their insertion order, and passes null as the first argument. answerAction
 * translates the paper's entry type into a reporting code through paperRealTypeToStatType before
 * sending.
 */
package com.lorlanex.android.tiku.utils

import android.text.TextUtils
import com.lorlanex.android.platform.stat.SensorsTracker
import kotlin.jvm.JvmOverloads

/**
 * 题库 统计事件
 */
object TikuStatAgent {
    /**
     * 当用户提交试卷或者结束做题时记录。
     *
     * @param secondCategoryId   班型id
     * @param secondCategoryName 班型名称
     * @param categoryId         阶段id
     * @param categoryName       学科名称
     * @param paperId            视屏试卷ID
     * @param paperName          视频试卷名称
     * @param paperRealType      试卷录题类型
     * @param score              得分
     * @param usetime            使用时间
     * @param answerNum          做题个数
     * @param startStudyTime     开始时间，精确到毫秒
     * @param endStudyTime       结束时间，精确到毫秒
     */
    fun answerAction(secondCategoryId: Int,
                     secondCategoryName: String = "",
                     categoryId: Int, categoryName: String = "",
                     paperId: Long, paperName: String = "",
                     paperRealType: Int,
                     score: Double, usetime: Long,
                     answerNum: Int,
                     startStudyTime: Long,
                     endStudyTime: Long) {
        // Numeric fields are stored as numbers here, unlike startTest and submitTest, which send
        // them as strings.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["secondCategoryId"] = secondCategoryId
        map["secondCategoryName"] = secondCategoryName
        map["categoryId"] = categoryId
        map["categoryName"] = categoryName
        map["paperId"] = paperId
        map["paperName"] = paperName
        // The raw entry type is never sent, only its mapped reporting code, with 0 for unknown
        // types.
        map["paperType"] = paperRealTypeToStatType(paperRealType)
        map["score"] = score
        map["usetime"] = usetime
        map["answerNum"] = answerNum
        map["startStudyTime"] = startStudyTime
        map["endStudyTime"] = endStudyTime
        // state is always 2 for this event, and callers cannot change it.
        map["state"] = 2
        SensorsTracker.onSensorsEvent(null, "answerAction", map)
    }

    /**
     * 做作业时触发的事件
     *
     * @param secondCategoryId   班型id
     * @param secondCategoryName 班型名称
     * @param categoryId         阶段id
     * @param categoryName       学科名称
     * @param objType            作业种类
     * @param score              得分
     * @param usetime            使用时间
     * @param startStudyTime     开始时间，精确到毫秒
     * @param endStudyTime       结束时间，精确到毫秒
     * @param objName            作业名称
     */
    @JvmOverloads
    fun homeworkAction(secondCategoryId: Int, secondCategoryName: String = "",
                       categoryId: Int, categoryName: String = "",
                       objType: Int = -1,
                       score: Double, usetime: Long,
                       startStudyTime: Long, endStudyTime: Long,
                       objName: String? = "") {
        // @JvmOverloads lets Java callers leave out the defaulted parameters, starting with
        // objName.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["secondCategoryId"] = secondCategoryId
        map["secondCategoryName"] = secondCategoryName
        map["categoryId"] = categoryId
        map["categoryName"] = categoryName
        map["objType"] = objType
        // studyType is a fixed label that callers cannot choose.
        map["studyType"] = "作业"
        map["score"] = score
        map["usetime"] = usetime
        map["startStudyTime"] = startStudyTime
        map["endStudyTime"] = endStudyTime
        map["state"] = 2
        // objName is added only when it is non-null and non-empty; otherwise the key is absent
        // rather than blank.
        if (!TextUtils.isEmpty(objName)) {
            map["objName"] = objName
        }
        SensorsTracker.onSensorsEvent(null, "homeworkAction", map)
    }

    /**
     * Null strings become empty strings so every key is present. exerciseAmount is sent as text,
     * so 20 becomes "20".
     */
    fun startTest(type: String?, name: String?, examinationID: String?, subjectName: String?,
                  subjectID: String?, exerciseAmount: Int) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["testType"] = type ?: ""
        map["examinationName"] = name ?: ""
        map["examinationID"] = examinationID ?: ""
        map["subjectName"] = subjectName ?: ""
        map["subjectID"] = subjectID ?: ""
        map["exerciseAmount"] = exerciseAmount.toString()
        SensorsTracker.onSensorsEvent(null, "startTest", map)
    }

    /**
     * Mirrors startTest and adds exerciseTime, which is also converted to text.
     */
    fun submitTest(type: String?, name: String?, examinationID: String?, subjectName: String?,
                   subjectID: String?, exerciseTime: Long, exerciseAmount: Int) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["testType"] = type ?: ""
        map["examinationName"] = name ?: ""
        map["examinationID"] = examinationID ?: ""
        map["subjectName"] = subjectName ?: ""
        map["subjectID"] = subjectID ?: ""
        map["exerciseTime"] = exerciseTime.toString()
        map["exerciseAmount"] = exerciseAmount.toString()
        SensorsTracker.onSensorsEvent(null, "submitTest", map)
    }

    /**
     * 题库Plus会员卡点击
     *
     * @param belongPage         所属页面
     * @param buttonName         按钮名称
     * @param examinationID      考试ID
     * @param examinationName    考试名称
     * @param isPlusCardMember   是否PlUS会员卡
     */
    @JvmOverloads
    fun tkPlusCardClick(belongPage: String = "", buttonName: String = "",
                        examinationID: Int, examinationName: String = "", isPlusCardMember: Boolean) {
        // In the payload, examinationID stays an Int and isPlusCardMember stays a Boolean.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["belongPage"] = belongPage
        map["buttonName"] = buttonName
        map["examinationID"] = examinationID
        map["examinationName"] = examinationName
        map["isPlusCardMember"] = isPlusCardMember
        SensorsTracker.onSensorsEvent(null, "tkPlusCardClick", map)
    }

    /**
     * 试卷录题类型转换为统计上报的试卷类型
     */
    private fun paperRealTypeToStatType(paperRealType: Int): Int {
        // Several entry types can share a code: 2 and 3 both report 2. In other cases, 5 reports 8
        // and 9 reports 5, so an entry type and its reporting code are not the same number. Any
        // value not listed reports 0.
        return when (paperRealType) {
            2, 3 -> 2
            4 -> 4
            5 -> 8
            9 -> 5
            10 -> 6
            8 -> 7
            else -> 0
        }
    }
}
