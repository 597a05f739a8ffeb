/*
 * Builds one home-screen card group: a ViewPager with a page per exam card and a TabLayout for
 * tabs, where card types 0, 1 and 2 each get their own click target, count text, countdown and
 * action button. bind compares the incoming data with the last model as Gson JSON, and only when
 * they differ does bindItemModel build tab titles, inflate the pages through createPageViews and
 * install a new ExamPagerAdapter and page-change listener. Each page's bean is stored as a tag on
 * its time view and its binding is kept in itemBindings. refreshCards uses both to re-run the
 * time-dependent binders against the current clock without rebuilding any page. Actions that need
 * outside work go to the CardActionListener.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.ExamGroupItemBinding
import app.ui.binding.HomeItemExamBinding
import app.mall.viewholder.MockSubjectViewHolder
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.platform.widgets.CenterImageSpan
import com.lorlanex.android.platform.widgets.text.GradientTagSpan
import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean
import com.lorlanex.android.tiku.ui.home.index.response.MockSubjectBean
import com.lorlanex.android.tiku.ui.home.index.widget.AutoHeightViewPager
import com.lorlanex.android.tiku.ui.dralelor.detail.DraleLorActivity
import com.lorlanex.android.tiku.ui.dralelor.report.MockReportActivity
import com.lorlanex.android.tiku.ui.monthly.MonthlyWeeklyPaperActivity
import com.lorlanex.android.tiku.ui.monthly.v2.MonthlyExamActivityV2
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2
import com.lorlanex.android.tiku.ui.weeklytest.WeeklyTestActivity
import com.lorlanex.android.tiku.utils.TimeStringUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Holds the pager for one group row. The listener receives reservation and apply requests raised
 * by the action buttons.
 */
class ExamCardViewHolder(val itemPosition: Int, val binding: ExamGroupItemBinding, private val listener: CardActionListener) :
    BaseViewHolder(binding.root) {

    /**
     * Last model passed to bindItemModel. bind serializes it and compares it with new data to skip
     * a rebuild when nothing changed.
     */
    var model: HomeClassifyExamModel? = null
    /**
     * One binding per page, in page order, filled by createPageViews. refreshCards walks this list
     * to rebind each page in place.
     */
    val itemBindings = mutableListOf<HomeItemExamBinding>()
    /**
     * Kept so that the next bindItemModel can remove it before adding a new one. Without this,
     * rebinding would stack listeners on the same pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Read from itemView on every access rather than stored, so it always matches the view's
     * current context.
     */
    private val context: Context
        get() = itemView.context

    /**
     * Serves prebuilt page views. The page object returned for each position is the view itself,
     * and titles and views are parallel lists indexed by position.
     */
    inner class ExamPagerAdapter(
        val titles: List<String>,
        val views: List<View>
    ) : PagerAdapter() {
        /**
         * The page count comes from titles, so views must have at least as many entries.
         * bindItemModel adds a title for every card and createPageViews a view for every card, so
         * both lists have equal length.
         */
        override fun getCount(): Int = titles.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            return views[position]
        }

        /**
         * POSITION_NONE makes ViewPager treat every page as changed on a data-set change, so all
         * pages are removed and instantiated again.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun getPageTitle(position: Int): CharSequence? = titles[position]

        /**
         * Identity comparison works because instantiateItem returns the same view object it added
         * to the container.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * Inflates one HomeItemExamBinding per card and returns the root views in card order. Null or
     * empty data returns an empty list before itemBindings is cleared, so bindings from an earlier
     * bind stay in that list.
     */
    private fun createPageViews(pager: AutoHeightViewPager, data: List<HomeExamCardBean>?): List<View> {
        val pageViews: MutableList<View> = ArrayList()
        if (data == null || data.isEmpty()) {
            return pageViews
        }
        itemBindings.clear()
        for (index in data.indices) {
            val examCardBean = data[index]
            val itemBinding = HomeItemExamBinding.inflate(LayoutInflater.from(itemView.context))
            // Each branch wires the type-specific clicks and texts and yields the two-character
            // tag shown before the card name. Any other type gets an empty tag and no click
            // handlers.
            val title = when (examCardBean?.type) {
                // 模考
                0 -> {
                    // Type 0 also stores its bean on the action button. The whole card opens the
                    // mock detail screen by its draleLorId.
                    itemBinding.btnApply.tag = examCardBean
                    itemBinding.root.setOnClickListener { view: View ->
                        DraleLorActivity.launch(view.context, examCardBean.mockSubject?.draleLorId)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    bindMockCard(itemBinding, examCardBean)
                    "模考"
                }
                // 月考
                1 -> {
                    // Type 1 always shows the completed count. The apply button is bound in
                    // monthly mode and the countdown runs to endTime.
                    itemBinding.tvApplyCount.text = examCardBean?.num.toString() + "人已完成练习"
                    bindApplyButton(itemBinding.btnApply, examCardBean, false)
                    bindEndCountdown(itemBinding, examCardBean)
                    itemBinding.root.setOnClickListener { view: View ->
                        MonthlyExamActivityV2.start(view.context, System.currentTimeMillis())
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    "月考"
                }
                // 周测
                2 -> {
                    itemBinding.root.setOnClickListener { view: View ->
                        WeeklyTestActivity.start(view.context)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    // Type 2 shows the reservation count before the test starts and the completed
                    // count after it.
                    if (examCardBean.isNotStart) {
                        itemBinding.tvApplyCount.text = examCardBean.reservationNum.toString() + "人已预约"
                    } else {
                        itemBinding.tvApplyCount.text = examCardBean.num.toString() + "人已完成测试"
                    }
                    bindApplyButton(itemBinding.btnApply, examCardBean, true)
                    bindStartCountdown(itemBinding, examCardBean)
                    "周测"
                }
                else -> ""
            }

            // 标题样式
            val realTitle = examCardBean?.name
            // The tag text is inserted in front of the name, and the gradient span is laid over
            // that prefix only.
            val spannableString = SpannableStringBuilder(realTitle)
            spannableString.insert(0, "  $title  ")
            val gradientTagSpan = GradientTagSpan(
                itemView.context, R.color.theme_primary_color, "  $title  ", DensityUtils.dp(
                    itemView.context, 16f
                )
            )
            gradientTagSpan.textPaintTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12f, itemView
                    .context.resources.displayMetrics
            )
            gradientTagSpan.rightMarginDpValue = DensityUtils.dp(context, 1f)
            gradientTagSpan.bgStartColor = ContextCompat.getColor(
                itemView.context, R.color.home_exam_type_tag_start_color
            )
            gradientTagSpan.bgEndColor = ContextCompat.getColor(
                itemView
                    .context, R.color.home_exam_type_tag_end_color
            )
            // The span end of 6 equals the prefix length when the tag is two characters, as for
            // types 0, 1 and 2: 2 spaces + 2 characters + 2 spaces = 6.
            spannableString.setSpan(
                gradientTagSpan,
                0,
                6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            itemBinding.tvTitle.text = spannableString
            // refreshCards reads this tag to recover the bean for each page.
            itemBinding.tvTime.setTag(R.id.home_exam_group_data, examCardBean)
            itemBindings.add(itemBinding)

            // 参加考试的学生头像
            loadImageGrid(
                itemBinding.ivAvatarMore, examCardBean.num,
                examCardBean.imgList,
                itemBinding.ivAvatar1, itemBinding.ivAvatar2,
                itemBinding.ivAvatar3, itemBinding.ivAvatar4
            )
            pageViews.add(itemBinding.root)
            // index matches the adapter position, because views are added to pageViews in the same
            // order.
            pager.setViewForPosition(itemBinding.root, index)
        }
        return pageViews
    }

    /**
     * Picks the button text, count text and time text from three time windows: before
     * mockStartTime, from mockStartTime up to mockEndTime, and at or after mockEndTime. After
     * that, examStatus == 1 replaces the button with a report link in every window.
     */
    private fun bindMockCard(itemBinding: HomeItemExamBinding, examCardBean: HomeExamCardBean) {
        val mockSubject = examCardBean.mockSubject
        // Converted once at bind time. The click lambdas below capture this value and do not
        // convert again.
        val draleLor = mockSubject.toDraleLor()
        val currentTime = System.currentTimeMillis()
        // Resets the white text and solid background first, because a rebind from refreshCards may
        // reuse a button that the applied-before-start branch turned gray.
        itemBinding.btnApply.setTextColor(Color.parseColor("#ffffffff"))
        itemBinding.btnApply.setBackgroundResource(R.drawable.dn_shape_btn_bg_solid)
        if (currentTime < mockSubject.mockStartTime) {
            // 预考
            itemBinding.tvApplyCount.text = examCardBean.num.toString() + "人已报名"
            // Before the start, an unapplied user sees the apply label. An applied user sees the
            // start label in gray, and tapping opens the detail screen instead.
            if (mockSubject.applyStatus == 0) {
                itemBinding.btnApply.text = "立即报名"
            } else {
                itemBinding.btnApply.text = "开始考试"
                itemBinding.btnApply.setTextColor(Color.parseColor("#9499A7"))
                itemBinding.btnApply.setBackgroundResource(R.drawable.mock_shape_btn_action_gray)
            }
            itemBinding.btnApply.setOnClickListener { v: View ->
                // 已报名则打开模考详情
                if (mockSubject.applyStatus != 0) {
                    DraleLorActivity.launch(v.context, mockSubject?.draleLorId)
                } else {
                    listener.onApplyDraleLor(mockSubject)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // "[icon]" is six characters, so the span 0..6 replaces exactly that placeholder with
            // the clock drawable and leaves the following space and label visible.
            val builder = SpannableStringBuilder("[icon] 距离考试还有:")
            val drawable = itemView.context.resources.getDrawable(R.mipmap.home_exam_ic_clock)
            drawable.setBounds(0, 0, DensityUtils.dp(14f), DensityUtils.dp(14f))
            val imageSpan = CenterImageSpan(drawable)
            builder.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The time difference is converted from milliseconds to whole seconds, rounding down,
            // before formatting. For example, 90,500 ms ahead gives 90 seconds.
            val diff = (mockSubject.mockStartTime - currentTime) / 1000
            builder.append(formatCountdown(diff))
            itemBinding.tvTime.text = builder
        } else if (currentTime >= mockSubject.mockStartTime && currentTime < mockSubject.mockEndTime) {
            //正在进行
            itemBinding.tvApplyCount.text = examCardBean.num.toString() + "人正在考试"
            if (mockSubject.applyStatus == 0) {
                itemBinding.btnApply.text = "立即报名"
            } else {
                itemBinding.btnApply.text = "开始考试"
            }
            // In this window, and after the end, an unapplied user is marked with
            // setResitApply(true) before the listener is asked to apply. The before-start window
            // delegates without that flag.
            itemBinding.btnApply.setOnClickListener { view: View ->
                if (mockSubject.applyStatus == 0) {
                    mockSubject.setResitApply(true)
                    listener.onApplyDraleLor(mockSubject)
                } else {
                    // draleLor is non-null asserted, so a null from toDraleLor throws here on
                    // click.
                    MockSubjectViewHolder.openDraleLor(itemBinding.btnApply.context, draleLor!!)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(
                    view
                )
            }
            // The status text goes through an HTML font tag, so the color comes from the markup
            // rather than from a span.
            itemBinding.tvTime.text = Html.fromHtml(wrapColorFont("考试进行中", "#FF1414"))

        } else {
            // 考试结束
            itemBinding.tvApplyCount.text = examCardBean.num.toString() + "人已完成考试"
            itemBinding.btnApply.text = "开始补考"
            itemBinding.btnApply.setOnClickListener { view: View ->
                if (mockSubject.applyStatus == 0) {
                    mockSubject.setResitApply(true)
                    listener.onApplyDraleLor(mockSubject)
                } else {
                    MockSubjectViewHolder.openDraleLor(itemBinding.tvTime.context, draleLor!!)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            itemBinding.tvTime.text = Html.fromHtml(wrapColorFont("考试已结束", "#000000"))
        }
        // Applied last, so the report button wins over whichever window text and click were set
        // above. The colors and background from that window are left unchanged.
        if (mockSubject.examStatus == 1) {
            itemBinding.btnApply.setText("查看报告")
            itemBinding.btnApply.setOnClickListener { v: View ->
                MockReportActivity.start(
                    v.context,
                    mockSubject.categoryId,
                    mockSubject.draleLorId,
                    mockSubject.mockApplyId,
                    false
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Used for type 1 cards. The countdown runs to endTime only, and startTime is not consulted.
     */
    private fun bindEndCountdown(itemBinding: HomeItemExamBinding, data: HomeExamCardBean) {
        val currentTime = System.currentTimeMillis()
        // Before endTime the countdown is shown. At or after endTime, timeView shows the end text.
        if (currentTime < data.endTime) {
            val builder = SpannableStringBuilder("[icon] 距本次测试结束还有：")
            // Whole seconds left until endTime feed formatCountdown.
            val diff = (data.endTime - currentTime) / 1000
            builder.append(formatCountdown(diff))
            val drawable = itemView.context.resources.getDrawable(R.mipmap.home_exam_ic_clock)
            drawable.setBounds(0, 0, DensityUtils.dp(14f), DensityUtils.dp(14f))
            val imageSpan = CenterImageSpan(drawable)
            // Same placeholder scheme as the mock card: characters 0..6 of "[icon]" become the
            // clock image.
            builder.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            itemBinding.tvTime.text = builder
        } else {
            itemBinding.tvTime.text = Html.fromHtml(wrapColorFont("考试已结束", "#000000"))
        }
    }

    /**
     * Chooses the button state in priority order: a non-empty answerId means a report exists;
     * otherwise a local record means continue; otherwise it is a fresh start or a weekly
     * reservation. Each branch installs its own click handler, replacing any earlier one.
     */
    private fun bindApplyButton(btnApply: TextView, data: HomeExamCardBean, isWeeklyTest: Boolean) {
        if (!data?.answerId.isNullOrEmpty()) {
            btnApply.text = "查看报告"
            btnApply.setOnClickListener { view: View ->
                PaperReportActivityV2.startWithOptions(
                    binding
                        .root.context, data.id.toString(), data.answerId
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else {
            // A local record offers to continue. The paper screen is opened with the fifth
            // argument true, and the fresh-start path below passes false.
            if (data.isHasRecordLocal) {
                // 有做题记录，继续做题
                btnApply.text = if (isWeeklyTest) "继续测试" else "继续练习"
                btnApply.setOnClickListener { view: View ->
                    if (data.id.toInt() == 0) {
                        ToastUtils2.show(binding.root.context, "暂无试题")
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    MonthlyWeeklyPaperActivity.start(
                        itemView.context,
                        data.id,
                        data.paperType,
                        false,
                        true,
                        if (isWeeklyTest) "周周测" else "月月考"
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            } else {
                // Only weekly cards distinguish not-started. A reserved card disables the button
                // so it cannot be tapped again, and an unreserved one stays enabled for reserving.
                if (isWeeklyTest) {
                    if (data.isNotStart) {
                        // 未开始
                        if (data.isReservation) {
                            // 已预约
                            btnApply.isEnabled = false
                            btnApply.text = "已预约"
                        } else {
                            btnApply.isEnabled = true
                            btnApply.text = "立即预约"
                        }
                    } else {
                        btnApply.isEnabled = true
                        btnApply.text = "开始练习"
                    }
                } else {
                    btnApply.text = "开始练习"
                }
                btnApply.setOnClickListener { view: View ->
                    if (data.isWeeklyTestType && data.isNotStart) {
                        if (data.isReservation) {
                            ToastUtils2.show(binding.root.context, "您已预约")
                        } else {
                            listener.onReserveWeeklyTest(data)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    if (data.id.toInt() == 0) {
                        ToastUtils2.show(binding.root.context, "暂无试题")
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return@setOnClickListener
                    }
                    // The last argument picks the paper label from isWeeklyTest, matching the
                    // button text chosen above.
                    MonthlyWeeklyPaperActivity.start(
                        itemView.context,
                        data.id,
                        data.paperType,
                        false,
                        false,
                        if (isWeeklyTest) "周周测" else "月月考"
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }

    /**
     * Used for type 2 cards. Strictly between startTime and endTime it counts down to the end and
     * makes the view visible. Before startTime it counts down to the start. Any other time,
     * including a clock exactly equal to startTime, hides the view while keeping its space.
     */
    private fun bindStartCountdown(itemBinding: HomeItemExamBinding, data: HomeExamCardBean) {
        val currentTime = System.currentTimeMillis()
        if (currentTime > data.startTime && currentTime < data.endTime) {
            val builder = SpannableStringBuilder("[icon] 距本次测试结束还有：")
            // Seconds remaining until endTime.
            val diff = (data.endTime - currentTime) / 1000
            builder.append(formatCountdown(diff))
            val drawable = itemView.context.resources.getDrawable(R.mipmap.home_exam_ic_clock)
            drawable.setBounds(0, 0, DensityUtils.dp(14f), DensityUtils.dp(14f))
            val imageSpan = CenterImageSpan(drawable)
            builder.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            itemBinding.tvTime.text = builder
            itemBinding.tvTime.visibility = View.VISIBLE
        } else if (currentTime < data.startTime) {
            val builder = SpannableStringBuilder("[icon] 距离考试还有:")
            val drawable = itemView.context.resources.getDrawable(R.mipmap.home_exam_ic_clock)
            drawable.setBounds(0, 0, DensityUtils.dp(itemView.context, 14f), DensityUtils.dp(itemView.context, 14f))
            val imageSpan = CenterImageSpan(drawable)
            builder.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Seconds remaining until startTime, in whole seconds.
            val diff = (data.startTime - currentTime) / 1000
            builder.append(formatCountdown(diff))
            itemBinding.tvTime.text = builder
        } else {
            // INVISIBLE keeps the view's space in the layout, so the card height does not change
            // when the countdown disappears.
            itemBinding.tvTime.visibility = View.INVISIBLE
        }
    }

    /**
     * Splits the seconds with TimeStringUtil.getLessTimeArray, then shows element 0 before the day
     * unit and elements 1 to 3 as a colon-joined, zero-padded group. Both number parts are colored
     * red, and the unit text keeps the default color.
     */
    private fun formatCountdown(totalSeconds: Long): CharSequence {
        val timeArray = TimeStringUtil.getLessTimeArray(totalSeconds)
        return SpannableStringBuilder().apply {
            append(SpannableString(timeArray[0].toString()).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFF1414")),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            append("天 ")
            // Each of the three fields is padded by TimeStringUtil.unitFormat and joined with
            // colons.
            append(SpannableString("${TimeStringUtil.unitFormat(timeArray[1])}:${TimeStringUtil.unitFormat(timeArray[2])}:${TimeStringUtil.unitFormat(timeArray[3])}").apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFF1414")),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        }
    }

    /**
     * Wraps the text in an HTML font tag for Html.fromHtml. The text and color are inserted as
     * given, without escaping.
     */
    private fun wrapColorFont(text: String, color: String): String {
        return "<font color=\"$color\">$text</font>"
    }

    /**
     * Builds the same countdown as HTML. When the day count is 0, the day part is dropped and the
     * colons get spaces around them. For example, [0, 1, 2, 3] gives "01 : 02 : 03" and [2, 1, 2,
     * 3] gives "2天 01:02:03", with the numbers in red.
     */
    fun buildCountdownHtml(timeArr: IntArray): String {
        return if (timeArr[0] == 0) {
            "<font color=\"#FF1414\"> ${timeArr[1].unitFormat()} : ${timeArr[2].unitFormat()}" +
                    " : ${timeArr[3].unitFormat()} </font> "
        } else {
            "<font color=\"#FF1414\">${timeArr[0]}</font>天" +
                    " <font color=\"#FF1414\">${timeArr[1].unitFormat()}:${timeArr[2].unitFormat()}:${timeArr[3].unitFormat()}</font> "
        }
    }

    /**
     * Pads to two digits with the default locale, so 5 becomes "05" and 12 stays "12". Three-digit
     * values are not truncated.
     */
    private fun Int.unitFormat(): String {
        return String.format("%02d", this)
    }

    /**
     * Shows up to imageViews.size avatars from urls in order, and shows the overflow avatar only
     * when userNum is above 5.
     */
    fun loadImageGrid(
        moreAvatar: ImageView?,
        userNum: Int,
        urls: List<String>,
        vararg imageViews: ImageView?
    ) {
        // With no image views there is nothing to fill, so the overflow avatar is hidden as well.
        if (imageViews.isEmpty()) {
            moreAvatar?.visibility = View.GONE
            return
        }
        // The threshold compares the user count, not the URL count. For example, 6 users show the
        // overflow view even when only 2 URLs exist.
        moreAvatar?.visibility = if (userNum > 5) View.VISIBLE else View.GONE
        for (i in imageViews.indices) {
            // Views beyond the URL list are hidden. For example, 2 URLs and 4 views load views 0
            // and 1 and hide views 2 and 3.
            if (i >= urls.size) {
                imageViews[i]?.visibility = View.GONE
            } else {
                imageViews[i]?.visibility = View.VISIBLE
                imageViews[i]?.let {
                    // Glide loads with the holder's context and center-crops into each visible
                    // avatar.
                    Glide.with(itemView.context)
                        .load(urls[i])
                        .centerCrop()
                        .into(it)
                }
            }
        }
    }

    /**
     * Re-runs only the clock-dependent binders for each page, using the bean stored on its time
     * view. Titles, avatars and card click handlers are left as createPageViews set them.
     */
    fun refreshCards() {
        for (itemBinding in itemBindings) {
            val data = itemBinding.tvTime.getTag(R.id.home_exam_group_data)
            if (data is HomeExamCardBean) {
                // Type 1 refreshes its countdown and button. Type 0 rebinds the whole mock card,
                // including the count text.
                when (data.type) {
                    0 -> bindMockCard(itemBinding, data)
                    1 -> {
                        bindEndCountdown(itemBinding, data)
                        bindApplyButton(itemBinding.btnApply, data, false)
                    }

                    2 -> {
                        // Only the reservation count is refreshed for type 2. The completed-count
                        // text set in createPageViews is not rewritten here.
                        if (data.isNotStart) {
                            itemBinding.tvApplyCount.text = data.reservationNum.toString() + "人已预约"
                        }
                        bindStartCountdown(itemBinding, data)
                        bindApplyButton(itemBinding.btnApply, data, true)
                    }
                }
            }
        }
    }

    override fun bind(data: Any?) {
        // serializeNulls makes fields that differ only by being null show up in the comparison.
        val gson = GsonBuilder().serializeNulls().create()
        // The equality shortcut applies only after a first bind. Identical JSON skips the rebuild,
        // which keeps the current pages and the selected tab.
        if (model != null) {
            if (gson.toJson(model) == gson.toJson(data)) {
                return
            }
        }
        // Data of any other type leaves the holder unchanged.
        if (data is HomeClassifyExamModel) {
            bindItemModel(data)
        }
    }

    /**
     * Stores the model, builds tab titles parallel to the cards, sizes the tab indicator, then
     * installs a new adapter and page listener. The titles and the page views are both built in
     * card order, so tab i labels page i.
     */
    fun bindItemModel(itemModel: HomeClassifyExamModel) {
        model = itemModel
        val titles: MutableList<String> = ArrayList()
        titles.clear()
        val cards = itemModel.cards
        if (cards != null) {
            for (card in cards) {
                // Types 0, 1 and 2 get a named tab title, other types an empty one. createPageViews
                // builds a page for every card.
                when (card.type) {
                    0 ->
                        titles.add("万人模考")

                    1 ->
                        titles.add("月月考")

                    2 ->
                        titles.add("周周测")

                    else ->
                        titles.add("")
                }
            }
        }

        // The selected-tab indicator is 25 dp only when there are two or more cards. With zero or
        // one card its width is 0.
        if (itemModel.cards.isNullOrEmpty()) {
            binding.tabLayout.setSelectedTabIndicatorWidth(0)
        } else if (itemModel.cards!!.size >= 2) {
            binding.tabLayout.setSelectedTabIndicatorWidth(DensityUtils.dp(25f))
        } else {
            binding.tabLayout.setSelectedTabIndicatorWidth(0)
        }

        // Pages are built before the adapter, so setViewForPosition has already registered each
        // view with the pager by the time the adapter is attached.
        val views = createPageViews(binding.viewPager, itemModel.cards)
        val adapter = ExamPagerAdapter(
            titles,
            views
        )
        binding.viewPager.adapter = adapter
        // Called after the adapter is set so the tabs take their text from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The old listener is removed before the new one is created, so only one height listener
        // stays attached across rebinds.
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Passes the newly selected position to AutoHeightViewPager.updateHeight, for
                // example position 1 when the second tab is selected.
                binding.viewPager.updateHeight(position)
            }
        }
        binding.viewPager.addOnPageChangeListener(pageChangeListener!!)
    }

    /**
     * 考试类型 Click 接口
     */
    interface CardActionListener {
        fun onMockSubjectClick(examBean: MockSubjectBean)

        /**
         * 预约周测
         */
        fun onReserveWeeklyTest(bean: HomeExamCardBean)

        /**
         * 报名模考
         */
        fun onApplyDraleLor(bean: MockSubjectBean)
    }
}
