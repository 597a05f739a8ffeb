/*
 * Builds property maps for analytics events and sends each one through trackEvent, which copies
 * the map into a JSONObject and passes it to the shared SensorsDataAPI instance. The events are
 * search box clicks, banner clicks, search result clicks and recommended course clicks. Every
 * banner helper funnels into trackClickBanner, passing 0 or null for the strategy fields it lacks
 * so those keys are left out. Some helpers take the exam from the caller, and others read the
 * current user's exam id and name from AccountManager. Every method is @JvmStatic, so Java code
 * can call it on the class directly.
 */
package analytics2

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject
import account.AccountManager

object EventTracker {

    @JvmStatic
    @JvmOverloads
    fun trackClickSearchBox(context: Context?, belongPage: String, examId: Int, examName: String) {
        // The capacity of 5 is only an initial sizing hint for the three entries added here.
        val map = HashMap<String, Any>(5)
        map["belongPage"] = belongPage
        // The exam id is sent as a string, so 12 becomes "12".
        map["examinationID"] = examId.toString()
        map["examinationName"] = examName
        trackEvent(context, "clickSearchBox", map)
    }

    /**
     * 点击banner图
     *
     * @param belongPage   所属页面
     * @param belongBlock  所属区块
     * @param bannerName   banner 名称
     * @param targetUrl    跳转链接
     * @param bannerNum    banner 编号
     * @param strategId    技巧id
     * @param strategName  技巧名称
     * @param strategBelongExam  所属考试名称
     * @param strategSortNum  技巧排序号
     * @param examId       考试id
     * @param examName     考试名称
     */
    @JvmStatic
    @JvmOverloads
         fun trackClickBanner(context: Context,
                                    belongPage: String, belongBlock: String,
                                    bannerName: String?, targetUrl: String?, bannerNum: String?,
                                    strategId: Int=0, strategName: String?, strategBelongExam: String?, strategSortNum: Int=0,
                                    examId: Int,
                                    examName: String?) {
        // The capacity of 4 is only a hint; the map can hold up to 11 entries and grows as needed.
        val map = HashMap<String, Any>(4)
        map["belongPage"] = belongPage
        map["belongBlock"] = belongBlock
        // Null banner fields become empty strings, so these three keys are present in every
        // clickBanner event.
        map["bannerName"] = bannerName ?: ""
        map["targetUrl"] = targetUrl ?: ""
        map["bannerNum"] = bannerNum ?: ""
        // Strategy fields are added only when set: ids and sort numbers must be above 0 and names
        // must be non-null. Wrappers passing 0 or null therefore omit the key entirely. Unlike
        // examinationID, these numbers stay Ints.
        if (strategId>0)
            map["strategId"] = strategId
        if (strategName!=null)
            map["strategName"] = strategName
        if (strategBelongExam!=null)
            map["strategBelongExam"] = strategBelongExam
        if (strategSortNum>0) {
            map["strategSortNum"] = strategSortNum
        }
        // examinationID and examinationName are always sent; a null name becomes "".
        map["examinationID"] = examId.toString()
        map["examinationName"] = examName ?: ""

        trackEvent(context, "clickBanner", map)
    }

    /**
     * 与trackClickBanner的区别在于trackBanner会默认填充上当前用户的examName和examId
     */
    @JvmStatic
    @JvmOverloads
    fun trackBanner(context: Context,
                    belongPage: String, belongBlock: String,
                    bannerName: String?, targetUrl: String?, bannerNum: String?) {
        // No strategy data is passed here, so the event has no strategy keys. The exam id comes
        // from AccountManager and is converted with toInt, and the exam name is looked up by a
        // second getExamId call.
        trackClickBanner(context, belongPage,belongBlock
        ,bannerName,targetUrl,bannerNum,
                0, null,null, 0,
                AccountManager.getInstance().getExamId(context).toInt(),
                AccountManager.getInstance().getExamName(AccountManager.getInstance().getExamId(context)))
    }
@JvmStatic
    @JvmOverloads
    fun trackBannerClickWithUrl(context: Context,
                               belongPage: String, belongBlock: String,
                               bannerName: String?, targetUrl: String,
                               bannerNum: String, examId: Int, examName: String?) {
        // This wrapper uses the exam supplied by the caller and includes no strategy fields.
        trackClickBanner(context, belongPage,belongBlock
                ,bannerName,targetUrl,bannerNum,
                0, null,null, 0,
                examId,examName)
    }
    @JvmStatic
    @JvmOverloads
    fun trackBannerClickWithStrategy(context: Context,
                                              belongPage: String, belongBlock: String,
                                              bannerName: String?, targetUrl: String,
                                              bannerNum: String, strategId: Int, strategName: String?, strategBelongExam: String?, strategSortNum: Int) {
        // The strategy fields pass through unchanged, while the exam comes from the current
        // account as in trackBanner.
        trackClickBanner(context, belongPage,belongBlock
                ,bannerName,targetUrl,bannerNum,
                strategId, strategName, strategBelongExam, strategSortNum,
                AccountManager.getInstance().getExamId(context).toInt(),AccountManager.getInstance().getExamName(AccountManager.getInstance().getExamId(context)))
    }


    @JvmStatic
    @JvmOverloads
    fun trackBannerWithExam(context: Context,
                            belongPage: String, belongBlock: String,
                               bannerName: String?, targetUrl: String?,
                               bannerNum: String?, strategId: Int,
                               strategName: String?, strategBelongExam: String?,
                               examId: Int, examName: String?) {
        // strategSortNum is fixed at 0, so it is never sent from this path.
        trackClickBanner(context, belongPage,belongBlock
                ,bannerName,targetUrl,bannerNum,
                strategId, strategName, strategBelongExam, 0,
                examId,examName)
    }

    @JvmStatic
    @JvmOverloads
    fun trackBannerWithStrategyUrl(context: Context,
                        belongPage: String, belongBlock: String,
                        bannerName: String?, targetUrl: String?,
                        bannerNum: String?, strategName: String?,
                        strategBelongExam: String?,
                        examId: Int, examName: String?) {
        // strategId and strategSortNum are 0, so only the strategy name and exam name can appear
        // among the strategy keys.
        trackClickBanner(context, belongPage,belongBlock
                ,bannerName,targetUrl,bannerNum,
                0, strategName, strategBelongExam, 0,
                examId,examName)
    }



    /**
     * 点击搜索结果，考试信息取当前用户的
     *
     * @param clickNumber  点击搜索结果序号，第几个
     * @param keyword      搜索关键词
     * @param resultType   搜索结果分类
     * @param contentId    内容ID
     * @param contentName  内容名称
     */
    @JvmStatic
    @JvmOverloads
    fun trackSearchResult(context: Context?, keyword: String, clickNumber: Int, resultType: String, contentId: Long, contentName: String) {
        // This overload takes the exam from the current account; a null exam name is sent as "".
        val map = HashMap<String, Any>(5)
        map["keyword"] = keyword
        // The click position and content id are sent as strings, so position 3 becomes "3".
        map["clickNumber"] = clickNumber.toString()
        map["resultType"] = resultType
        map["contentID"] = contentId.toString()
        map["contentName"] = contentName
        val examId = AccountManager.getInstance().getExamId(context)
        map["examinationID"] = examId.toString()
        val examName = AccountManager.getInstance().getExamName(examId)
        map["examinationName"] = examName ?: ""
        trackEvent(context, "searchResult", map)
    }

    /**
     * 搜索结果
     *
     * @param clickNumber 搜索结果序号，第几个
     * @param keyword     搜索关键词
     * @param resultType  搜索结果分类
     * @param contentId   内容id
     * @param contentName 内容名称
     * @param examId      考试id
     * @param examName    考试名称
     */
    @JvmStatic
    @JvmOverloads
    fun trackSearchResult(context: Context?, keyword: String, clickNumber: Int, resultType: String, contentId: Long,
                          contentName: String, examId: Int, examName: String) {
        // This overload sends the caller's exam id and name as given, with no AccountManager
        // lookup.
        val map = HashMap<String, Any>(5)
        map["keyword"] = keyword
        map["clickNumber"] = clickNumber.toString()
        map["resultType"] = resultType
        map["contentID"] = contentId.toString()
        map["contentName"] = contentName
        map["examinationID"] = examId.toString()
        map["examinationName"] = examName
        trackEvent(context, "searchResult", map)
    }

    /**
     *
     * @param eventName 事件名称
     * @param params    事件属性
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(context: Context?, eventName: String?, params: Map<String, Any?>) {
        // Each map entry is put into the JSONObject; with org.json, putting a null value removes
        // the key, so null-valued entries never reach the SDK.
        try {
            val jsonObject = JSONObject()
            for (key in params.keys) {
                jsonObject.put(key, params[key])
            }

            // context is not used on this path; the event goes to the SDK's shared instance.
            SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
        } catch (e: JSONException) {
            // A JSONException from put ends the method before track is called, so that event is
            // not sent. Other exceptions propagate to the caller.
            e.printStackTrace()
        }
    }

    /**
     * A tap on a recommended course: the course, where it sits, and the recommendation strategy
     * that put it there (null when none did).
     */
    @JvmStatic
    fun trackRecommendCourseClick(context: Context?, courseId: Int, belongPage: String, belongBlock: String,
                                  courseName: String, strategy: com.velrono.data.server.mall.bean.StrategyBean?,
                                  position: Int, extra: String) {
        // The map allows null values, so a missing strategy leaves these keys null and trackEvent
        // drops them.
        val map = HashMap<String, Any?>()
        map["courseId"] = courseId.toString()
        map["belongPage"] = belongPage
        map["belongBlock"] = belongBlock
        map["courseName"] = courseName
        // The strategy id is stringified, while strategySortNum keeps whatever type the bean
        // holds.
        map["strategyId"] = strategy?.id?.toString()
        map["strategyName"] = strategy?.name
        map["strategyBelongExam"] = strategy?.strategyBelongExam
        map["strategySortNum"] = strategy?.strategySortNum
        // position is sent as a number, whereas courseId above is sent as a string.
        map["position"] = position
        map["extra"] = extra
        trackEvent(context, "clickRecommendCourse", map)
    }
}
