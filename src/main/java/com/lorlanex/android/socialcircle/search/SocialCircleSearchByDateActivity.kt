/*
 * Lets the user pick a date range and a sort order for a circle search, then opens the date-based
 * result list with them. initView creates mSearchDateParams and wires the four click handlers.
 * initData then fills that object with a default range from the first of last month to now and
 * reports the page visit. The two date pickers and the sort toggle each write into this one shared
 * mSearchDateParams object and into the matching TextView, and the search click passes the object
 * on. Because initData reads mSearchDateParams, initView must run first.
 */
package com.lorlanex.android.socialcircle.search

import analytics.SocialCircleAnalytics
import android.content.Context
import android.content.Intent
import android.view.View
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.DateUtils2
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.databinding.SocialCircleActivitySearchByDateBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.model.SocialCircleRepository
import com.lorlanex.android.socialcircle.search.dialog.AHDatePickBottomDialog
import com.lorlanex.android.socialcircle.search.model.SearchDateParams
import de.greenrobot.event.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 按日期搜索页。
 *
 * 用户通过底部日期选择弹窗 [AHDatePickBottomDialog] 选择开始和截止日期，选择结果通过
 * lambda 回调更新 [mSearchDateParams] 和对应 TextView 的显示。页面默认填充上个月 1 号至当前时间，
 * 点击「搜索」后按当前排序方式和选定日期区间跳转结果列表。
 *
 * 页面通过 [Launcher.start] 启动，并通过 Intent Extra "intent_params" 传入 [SocialCircleParams]。
 *
 * @see BaseSocialCircleActivity 基类
 * @see SocialCircleSearchResultByDateActivity 按日期搜索结果列表，由本 Activity 跳转
 * @see AHDatePickBottomDialog 日期选择的底部弹窗
 * @see SearchDateParams 日期搜索参数
 */
class SocialCircleSearchByDateActivity :
    BaseSocialCircleActivity<SocialCircleActivitySearchByDateBinding, SocialCircleParams>(
        R.layout.social_circle_activity_search_by_date
    ) {

    /**
     * 日期搜索参数。
     *
     * 封装开始/截止时间戳、开始/截止日期文本和排序方式，
     * 点击「搜索」跳转 [SocialCircleSearchResultByDateActivity] 时传递。
     */
    lateinit var mSearchDateParams: SearchDateParams

    /**
     * @details 启动入口。
     *
     * 创建 Intent、放入 [SocialCircleParams] Extra，然后启动本页面。
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Context, params: SocialCircleParams) {
            val intent = Intent(context, SocialCircleSearchByDateActivity::class.java)
            // The params go under "intent_params"; this key must match wherever the extra is read
            // back.
            intent.putExtra("intent_params", params)
            context.startActivity(intent)
        }
    }

    private fun initPlaceholder() {
    }

    /**
     * @details 初始化日期默认值。
     *
     * 计算上个月 1 号 0 点及当前时间的时间戳，
     * 格式化为 yyyy/M/d 格式的日期字符串后更新开始和截止日期文本，
     * 同步填充 mSearchDateParams。
     */
    private fun initDefaultDates() {
        // The current time is taken once and used for both the end timestamp and the end text, so
        // the two always agree.
        val now = System.currentTimeMillis()
        // This works in the device's default time zone. Stepping back one month, then setting day
        // 1 and zeroing every time field, gives the start of the first day of the previous month.
        // In the first month of a year, the month step also rolls the year back.
        val firstOfLastMonth = Calendar.getInstance().apply {
            add(Calendar.MONTH, -1)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        // The default texts use yyyy/M/d without zero padding, while the pickers write yyyy/MM/dd.
        // So a single-digit month shows as 3 here and as 03 after the user picks a date.
        val formatter = SimpleDateFormat("yyyy/M/d", Locale.getDefault())
        val nowDate = formatter.format(Date(now))
        val startDate = formatter.format(Date(firstOfLastMonth))

        binding.tvStartDate.text = startDate
        binding.tvEndDate.text = nowDate
        // This throws UninitializedPropertyAccessException if initView has not yet assigned
        // mSearchDateParams.
        mSearchDateParams.startTime = firstOfLastMonth
        mSearchDateParams.endTime = now
        mSearchDateParams.startDate = startDate
        mSearchDateParams.endDate = nowDate

        // These lines write the two timestamps and the two date texts to standard output.
        println("当前时间戳: $now")
        println("上个月1号时间戳: $firstOfLastMonth")
        println("当前日期 (yyyy/M/d): $nowDate")
        println("上个月1号日期 (yyyy/M/d): $startDate")
    }

    /**
     * @details 初始化数据。
     *
     * 填充默认日期，获取当前用户在社群中的角色和特殊标识，
     * 上报按日期搜索页的访问。
     */
    override fun initData() {
        initDefaultDates()

        val activity = requireActivity()
        // mParams must be non-null here, or !! throws. The circle id is reported as a string, and
        // a missing classId is reported as an empty string.
        val socialCircleId = mParams!!.socialCircleId.toString()
        val classId = mParams!!.classId.orEmpty()
        val userInfo = SocialCircleRepository.getInstance()
            .getUserInfo(mParams!!.socialCircleId)
        // If there is no user info for this circle, or the identity lookup returns null, the
        // reported identity is an empty string.
        val identity = if (userInfo != null)
            SocialCircleAnalytics.getUserIdentity(userInfo.role, userInfo.specialTag).orEmpty() else ""
        SocialCircleAnalytics.trackSearchByDatePage(activity, socialCircleId, classId, true, identity)
    }

    /**
     * @details 初始化视图。
     *
     * 设置状态栏参数，创建搜索参数，并绑定点击事件：
     * 「搜索」按钮、排序切换、开始/截止日期。
     */
    override fun initView() {
        setStatusBarParamGetter(StatusBarParamGetter())

        // The object is created before the listeners are set, so every handler below, and
        // initDefaultDates, has an object to write into.
        mSearchDateParams = SearchDateParams()

        binding.tvSearch.setOnClickListener { onSearchClick(it) }
        binding.layoutSort.setOnClickListener { onToggleOrderClick(it) }
        binding.layoutStartDate.setOnClickListener { onStartDateClick(it) }
        binding.layoutEndDate.setOnClickListener { onEndDateClick(it) }
    }

    /**
     * @details 处理搜索按钮点击。
     *
     * 启动结果列表 [SocialCircleSearchResultByDateActivity]，
     * 传递当前社群参数和本页面的日期搜索参数。
     *
     * @param[view] 点击的 View
     */
    private fun onSearchClick(view: View) {
        // The object itself is passed, so the result page gets whatever the pickers and the toggle
        // last wrote.
        SocialCircleSearchResultByDateActivity.start(
            this, mParams!!, mSearchDateParams
        )
    }

    /**
     * @details 处理排序切换点击。
     *
     * 切换排序图标的选中状态，并在 0 和 1 之间切换 [SearchDateParams.order]。
     */
    private fun onToggleOrderClick(view: View) {
        binding.ivSort.isSelected = !binding.ivSort.isSelected
        // Any non-zero order becomes 0, and 0 becomes 1; for example 0 → 1 → 0 over two taps. The
        // icon's selected state flips on each tap along with it.
        mSearchDateParams.order = if (mSearchDateParams.order != 0) 0 else 1
    }

    /**
     * @details 处理开始日期点击。
     *
     * 弹出底部开始日期选择弹窗，用户选择日期后通过 lambda 回调接收选中的时间戳，
     * 调用 onStartDateSelected 更新参数和 UI。
     */
    private fun onStartDateClick(view: View) {
        // Each click builds a new dialog, and its title is the only difference from the end-date
        // dialog.
        AHDatePickBottomDialog(
            this,
            "选择开始日期"
        ) { millis ->
            onStartDateSelected(millis)
        }.showAtBottom()
    }

    /**
     * @details 处理开始日期选择回调。
     *
     * 更新 [SearchDateParams.startTime] 和 startDate，
     * 并以 yyyy/MM/dd 格式更新开始日期文本。
     *
     * @param[millis] 用户选择的日期时间戳
     */
    private fun onStartDateSelected(millis: Long) {
        // The timestamp and the text are set from the same millis, so they stay in step; only the
        // start side changes.
        mSearchDateParams.startTime = millis
        val dateStr = DateUtils2.format(java.util.Date(millis), "yyyy/MM/dd")
        mSearchDateParams.startDate = dateStr
        binding.tvStartDate.text = dateStr
    }

    /**
     * @details 处理截止日期点击。
     *
     * 弹出底部截止日期选择弹窗。用户选择日期后回调更新参数和 UI。
     */
    private fun onEndDateClick(view: View) {
        AHDatePickBottomDialog(
            this,
            "选择截止日期"
        ) { millis ->
            onEndDateSelected(millis)
        }.showAtBottom()
    }

    /**
     * @details 处理截止日期选择回调。
     * @param[millis] 用户选择的日期时间戳
     */
    private fun onEndDateSelected(millis: Long) {
        // This mirrors onStartDateSelected for the end side, so endTime, endDate and the end
        // TextView all come from the same millis.
        mSearchDateParams.endTime = millis
        val dateStr = DateUtils2.format(java.util.Date(millis), "yyyy/MM/dd")
        mSearchDateParams.endDate = dateStr
        binding.tvEndDate.text = dateStr
    }

    /**
     * @details Activity 销毁时注销 EventBus。
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * @details 处理 EventBus 消息。
     *
     * 仅比较消息类型是否为 `social_circle_edit_column_name`，不做其他处理。
     */
    override fun onEventMainThread(msg: AppMessage) {
        super.onEventMainThread(msg)
        msg.type == "social_circle_edit_column_name"
    }

    /**
     * @details 状态栏参数获取器。
     *
     * 将 root view 作为状态栏内边距应用目标，并禁用 keyBar。
     */
    inner class StatusBarParamGetter : AltStatusBarParamGetter() {
        /**
         * Status-bar padding is applied to the whole root layout, and keyBarEnable returns false.
         */
        override fun getViewSetStatusBarPadding(): View {
            return binding.root
        }

        override fun keyBarEnable(): Boolean {
            return false
        }
    }
}
