/*
 * Renders one live-lesson card in a RecyclerView and routes its two tap targets. bind stores the
 * bean as the tag of the row and of the action button, then fills the live badge, viewer or
 * booking count, cover image, category/time line, button state and badge title. Live versus not
 * live comes from LiveTimeUtils.isLiving on the bean's start and end times, recomputed in bind and
 * in the helpers that depend on it. The click listeners are attached once in init and read the
 * bean back from those tags, so a recycled holder always acts on its latest bean. Row taps open
 * the lesson detail screen, and button taps go to the caller-supplied bookClickCallback.
 */
package app.mall.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.mall.bean.StrategyBean
import com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity
import com.lorlanex.android.account.util.LoginUtils
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.DateUtils2
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.CenterImageSpan
import com.lorlanex.android.platform.widgets.CornerPosition
import account.AccountManager
import account.AccountNavigation
import app.ui.binding.MockItemLiveV2Binding
import java.text.DecimalFormat
import java.text.SimpleDateFormat

class LiveGoodsViewHolder(
    private val binding: MockItemLiveV2Binding,
    private val examId: Int,
    private val bookClickCallback: (GoodsLiveDetailBean) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both formats are created once per holder and reused on every bind. timeFormat gives
     * hour:minute for lessons starting today, and dateTimeFormat adds month and day otherwise.
     */
    private val timeFormat = SimpleDateFormat("HH:mm")
    private val dateTimeFormat = SimpleDateFormat("MM.dd HH:mm")

    init {
        // itemView is binding.root, whose tag bind sets, so this reads the bean of the latest
        // bind. A missing or foreign tag makes the as? cast yield null, and the tap does nothing.
        itemView.setOnClickListener {
            (it.tag as? GoodsLiveDetailBean)?.run {
                // Inside run, id is the bean's field, while it is still the clicked view that
                // supplies the context.
                GoodsLiveDetailActivity.start(it.context, id)
            }
        }
        // The button is disabled in the booked state (see bindActionButton), so this callback
        // fires only when the button offers booking or entering the live lesson.
        binding.tvState.setOnClickListener {
            (it.tag as? GoodsLiveDetailBean)?.run {
                bookClickCallback.invoke(this)
            }
        }
    }

    /**
     * Counts below 10000 print unchanged. Larger counts are divided by 10000 and shown with two
     * decimals plus the 万 unit: 12345 becomes 1.2345 and prints as 1.23万, and 10000 prints as
     * 1.00万.
     */
    private fun formatOnlineNum(num: Int): String {
        return if (num < 10000) {
            num.toString()
        } else {
            DecimalFormat("##.00").format(num / 10000.0) + "万"
        }
    }

    private fun handleLiveClick(bean: GoodsLiveDetailBean) {
        val liveStarted = LiveTimeUtils.isLiving(bean.startTime, bean.endTime)

        // 不在直播中
        if (!liveStarted) {
            AccountNavigation.openLiveDetail(itemView.context, bean.id)
            return
        }

        // 直播中，付费课且未订阅
        val isFreeLesson = bean.isFree()
        val isSubscribed = bean.isSubscribe()
        if (!isFreeLesson && !isSubscribed) {
            AccountNavigation.openLiveDetail(itemView.context, bean.id)
            return
        }

        // 进入直播间: (a) 免费课 不用购买不用订阅 直接可以进入直播间
        // (b) 付费课 已经购买 直接可以进入直播间
        if (AccountManager.getInstance().isLogin() || LoginUtils.isLogin(itemView.context) || itemView.context !is OneKeyLoginActivity) {
            val strategyBean: StrategyBean? = ExamChannelModel.getInstance().getStrategy(examId, 2)
            if (strategyBean != null) {
                LiveEnterStat.onEnterLive(itemView.context, "万人模考页", bean.getBelongSeatNum(),
                        bean.liveLessonId, bean.liveLessonName, bean.secondCategoryId, bean.secondCategoryName,
                        bean.categoryId, bean.categoryName, bean.teacherId, bean.teacherName,
                        bean.isSubscribe(), null, bean.isSummit(), bean.isFree(), bean.classId.toString(), bean.cname,
                        strategyBean.getId(), strategyBean.getName(), strategyBean.getStrategyBelongExam(), strategyBean.getStrategySortNum())
            } else {
                LiveEnterStat.onEnterLive(itemView.context, "万人模考页", bean.getBelongSeatNum(),
                        bean.liveLessonId, bean.liveLessonName, bean.secondCategoryId, bean.secondCategoryName,
                        bean.categoryId, bean.categoryName, bean.teacherId, bean.teacherName,
                        bean.isSubscribe(), null, bean.isSummit(), bean.isFree(), bean.classId.toString(), bean.cname)
            }
            val liveParams = LiveParams(bean.topId, bean.sid, bean.lessonId, bean.cname, bean.classId,
                    bean.liveLessonId, bean.liveProductId, bean.goodsId)
            LiveActivityProxy.startLive(itemView.context, liveParams)
        } else {
            if (itemView.context is OneKeyLoginActivity) {
                (itemView.context as OneKeyLoginActivity).toLogin()
            }
        }
    }

    /**
     * Summit is checked before free, so a free summit lesson still gets the summit badge. A free
     * non-summit lesson gets the bare title and returns early, and every other lesson gets the
     * excellent badge.
     */
    private fun setTitleWithBadge(context: Context, bean: GoodsLiveDetailBean) {
        val label: String
        val drawable: Drawable
        when {
            bean.isSummit() -> {
                label = "峰会"
                drawable = context.resources.getDrawable(R.mipmap.mall_live_auditorium_ic_live_summit)
            }
            bean.isFree() -> {
                binding.tvCourseName.text = bean.getTitle()
                return
            }
            else -> {
                label = "精品"
                drawable = context.resources.getDrawable(R.mipmap.mall_live_auditorium_ic_live_excellent)
            }
        }

        // The label words sit at the front, followed by a space and the title; the span set below
        // over the label's characters carries the badge drawable.
        val text = "$label ${bean.getTitle()}"
        val spannable = SpannableString(text)
        // A drawable's bounds start empty, so they are set to its intrinsic size before the span
        // uses it.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The text begins with the label, so this index is 0, and the span covers exactly the
        // label's characters. INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span,
        // while text after it does not.
        val align = text.indexOf(label)
        spannable.setSpan(CenterImageSpan(drawable), align, align + label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvCourseName.text = spannable
    }

    /**
     * Builds the category line. While live it is the alias alone. Otherwise it is the alias, " | "
     * and the start time followed by 开课, for example "alias | 14:30 开课" for a start today. On
     * another day the month and day come before the time.
     */
    private fun bindCategoryAndTime(bean: GoodsLiveDetailBean) {
        val categoryWithTime = StringBuilder(bean.getCategoryAlias())

        //设置直播时间
        val liveStarted = LiveTimeUtils.isLiving(bean.startTime, bean.endTime)
        if (!liveStarted) {
            categoryWithTime.append(" | ")

            if (DateUtils2.isToday(bean.startTime)) {
                categoryWithTime.append(timeFormat.format(bean.startTime))
                categoryWithTime.append(" 开课")
            } else {
                categoryWithTime.append(dateTimeFormat.format(bean.startTime))
                categoryWithTime.append(" 开课")
            }
        }
        binding.tvCategoryName.text = categoryWithTime.toString()
    }

    /**
     * Every branch sets text, selected and enabled together, so a recycled view keeps nothing from
     * its previous bean. Only the not-booked state is selected, and only the booked state is
     * disabled.
     */
    private fun bindActionButton(bean: GoodsLiveDetailBean) {
        val liveStarted = LiveTimeUtils.isLiving(bean.startTime, bean.endTime)
        if (liveStarted) {
            // 直播中：进入直播
            binding.tvState.isSelected = false
            binding.tvState.isEnabled = true
            binding.tvState.text = "进入直播"
        } else {
            if (bean.isSubscribe == 1) {
                // 已经预约：已预约
                binding.tvState.text = "已预约"
                binding.tvState.isSelected = false
                binding.tvState.isEnabled = false
            } else {
                // 未预约：立即预约
                binding.tvState.isSelected = true
                binding.tvState.isEnabled = true
                binding.tvState.text = "立即预约"
            }
        }
    }

    fun bind(bean: GoodsLiveDetailBean) {

        // Both tags are what the listeners from init read, so they are set first on every bind.
        binding.root.tag = bean
        binding.tvState.tag = bean

        // 直播中：显示正在直播，显示在线人数，不显示预约人数
        // 不在直播中：不显示正在直播，不显示在线人数，显示预约人数
        if (LiveTimeUtils.isLiving(bean.startTime, bean.endTime)) {
            binding.ivLiveStatus.visibility = View.VISIBLE
            binding.tvWatchingCount.visibility = View.VISIBLE

            binding.ivLiveStatus.setBackgroundResource(R.drawable.mall_shape_bg_living)
            // The living icon is loaded through Glide into ivLiveStatus, over the background shape
            // set just above.
            Glide.with(itemView.context)
                .load(R.mipmap.home_mall_ic_living)
                .into(binding.ivLiveStatus)
            // Gravity and padding are set on every live bind: 18dp start and 5dp end, converted to
            // pixels, with no vertical padding.
            binding.tvWatchingCount.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.tvWatchingCount.setPadding(
                DensityUtils.dip2px(itemView.context, 18f),
                0,
                DensityUtils.dip2px(itemView.context, 5f),
                0
            )
            binding.tvWatchingCount.text = "${formatOnlineNum(bean.liveOnlineNum)}观看"

            binding.tvBookCount.visibility = View.GONE
        } else {
            binding.ivLiveStatus.visibility = View.GONE
            binding.tvWatchingCount.visibility = View.GONE
            binding.tvBookCount.visibility = View.VISIBLE
            // The booked count comes from bean.total and shows only when the lesson is not live.
            binding.tvBookCount.text = "已预约:${bean.total}人"
        }


        // Set cover image
        val cornerRadius = DensityUtils.dip2px(itemView.context, 4f)
        val thumbRequest = Glide.with(itemView.context)
            .load(R.mipmap.home_mall_default_cover)
            .transform(CenterCrop(), CornerPosition(itemView.context, cornerRadius, 0))
        Glide.with(itemView.context)
            .load(bean.getTeacherLivePic())
            .transform(CenterCrop(), CornerPosition(itemView.context, cornerRadius, 0))
            .thumbnail(thumbRequest)
            .into(binding.ivLiveTeacherAvatar)

        bindCategoryAndTime(bean)

        binding.textTeacherName.text = "老师:${bean.getTeacherName()}"

        bindActionButton(bean)

        // itemView's context is used to look up the badge drawables.
        setTitleWithBadge(itemView.context, bean)
    }
}
