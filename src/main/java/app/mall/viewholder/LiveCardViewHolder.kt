/*
 * Binds a live-lesson card on the mock exam page and routes its taps. bind uses the current time
 * to decide whether the lesson is live. If it is live, the state button enters the live room;
 * otherwise the card shows the start label and a book or booked button that calls onBookClick. The
 * bean is stored in the tags of the state button and the root view, and every click handler reads
 * it back from there, so taps need a prior bind. Glide loads the teacher picture through the
 * shared corner transform, and the title can get a summit or free tag span.
 */
package app.mall.viewholder

import account.AccountManager
import account.AccountNavigation
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemMockLiveBinding
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity
import com.lorlanex.android.account.util.LoginUtils
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.CornerPosition
import com.lorlanex.android.platform.widgets.text.GradientTagSpan
import java.text.SimpleDateFormat
import java.util.Date

class LiveCardViewHolder(
    private val binding: ItemMockLiveBinding,
    private val examId: Int,
    private val onBookClick: (GoodsLiveDetailBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder from 7 dp converted to pixels, and reused as a Glide transform on
     * every bind.
     */
    private var roundedBackground: CornerPosition

    init {
        roundedBackground = CornerPosition(
            itemView.context,
            DensityUtils.dpToPx(itemView.context, 7f),
            0
        )
        // Opens the detail screen for the bound lesson; the unchecked cast needs bind to have
        // stored the bean in the root tag.
        itemView.setOnClickListener { v ->
            val item = v.tag as GoodsLiveDetailBean
            GoodsLiveDetailActivity.start(v.context, item.id)
        }
        // Initial booking handler; every bind replaces it, either with the enter-live handler or
        // with an equivalent booking one.
        binding.stateText.setOnClickListener { v ->
            val item = v.tag as GoodsLiveDetailBean
            onBookClick.invoke(item)
        }
    }

    fun bind(live: GoodsLiveDetailBean) {
        val currentTime = System.currentTimeMillis()
        // Both comparisons are strict, so a lesson exactly at its start or end millis is treated
        // as not live.
        if (currentTime > LiveTimeUtils.toStartMillis(live.startTime)
            && currentTime < LiveTimeUtils.toEndMillis(live.endTime)
        ) {
            binding.courseTime.visibility = View.GONE
            binding.stateText.isEnabled = true
            binding.stateText.text = "进入直播"
            binding.stateText.setTextColor(Color.parseColor("#508FF1"))
            binding.stateText.setBackgroundResource(R.drawable.mock_exam_enter_live_text_bg)
            // Installed on each bind because the other branch swaps in the booking handler, and a
            // recycled holder must not keep the wrong one.
            binding.stateText.setOnClickListener { v ->
                val item = v.tag as GoodsLiveDetailBean
                // Time is checked again at tap, since the card may have been bound before the
                // lesson ended; a card that is out of its window falls back to the detail page.
                val clickTime = System.currentTimeMillis()
                if (clickTime < LiveTimeUtils.toStartMillis(item.startTime)
                    || clickTime > LiveTimeUtils.toEndMillis(item.endTime)
                ) {
                    AccountNavigation.toGoodsLiveDetail(
                        binding.root.context,
                        item.id,
                    )
                } else {
                    // Only free or subscribed lessons enter the room directly; all others go to
                    // the detail page.
                    if (item.isFree || item.isSubscribe()) {
                        // This holds whenever the context is not a OneKeyLoginActivity. The login
                        // branch below is therefore reached only from that activity while logged
                        // out, which is what makes its cast hold.
                        if (AccountManager.getInstance().isLogin()
                            || LoginUtils.hasLoginInfo(itemView.context)
                            || itemView.context !is OneKeyLoginActivity
                        ) {
                            val strategyBean = ExamChannelModel.getInstance()
                                .getStrategy(examId, 2)
                            // With a strategy, its id, name, owning exam and sort number are
                            // appended to the event; without one, the same call is made without
                            // those four arguments.
                            if (strategyBean != null) {
                                LiveEnterStat.onEnterLive(
                                    binding.root.context,
                                    "万人模考页",
                                    item.belongSeatNum,
                                    item.liveLessonId,
                                    item.liveLessonName,
                                    item.secondCategoryId,
                                    item.secondCategoryName,
                                    item.categoryId,
                                    item.categoryName,
                                    item.teacherId,
                                    item.teacherName,
                                    item.isSubscribe(),
                                    null,
                                    item.isSummit,
                                    item.isFree,
                                    item.classId.toString(),
                                    item.cname,
                                    strategyBean.id,
                                    strategyBean.name,
                                    strategyBean.strategyBelongExam,
                                    strategyBean.strategySortNum
                                )
                            } else {
                                LiveEnterStat.onEnterLive(
                                    binding.root.context,
                                    "万人模考页",
                                    item.belongSeatNum,
                                    item.liveLessonId,
                                    item.liveLessonName,
                                    item.secondCategoryId,
                                    item.secondCategoryName,
                                    item.categoryId,
                                    item.categoryName,
                                    item.teacherId,
                                    item.teacherName,
                                    item.isSubscribe(),
                                    null,
                                    item.isSummit,
                                    item.isFree,
                                    item.classId.toString(),
                                    item.cname,
                                )
                            }
                            // The stat event above is sent before the live room starts, and these
                            // ids are copied straight from the tapped bean.
                            val liveParams = LiveParams(
                                item.topId,
                                item.sid,
                                item.lessonId,
                                item.cname,
                                item.classId,
                                item.liveLessonId,
                                item.liveProductId,
                                item.goodsId
                            )
                            LiveActivityProxy.startLive(
                                itemView.context,
                                liveParams
                            )
                        } else {
                            (itemView.context as OneKeyLoginActivity).startOneKeyLogin()
                        }
                    } else {
                        AccountNavigation.toGoodsLiveDetail(
                            binding.root.context,
                            item.id,
                        )
                    }
                }
            }
        } else {
            // Restores the booking handler so that a holder which earlier showed a live lesson
            // stops entering the room.
            binding.stateText.setOnClickListener { v ->
                val item = v.tag as GoodsLiveDetailBean
                onBookClick.invoke(item)
            }
            binding.courseTime.visibility = View.VISIBLE
            binding.courseTime.text = formatStartLabel(
                live.startTime,
                live.endTime
            )
            // A subscribed lesson gets a disabled gray button, which also blocks taps, so
            // onBookClick only fires for unbooked lessons.
            if (live.isSubscribe()) {
                binding.stateText.text = "已预约"
                binding.stateText.isEnabled = false
                binding.stateText.setTextColor(Color.parseColor("#ffffffff"))
                binding.stateText.setBackgroundResource(R.drawable.mock_exam_enter_live_text_gray_bg)
            } else {
                binding.stateText.isEnabled = true
                binding.stateText.text = "立即预约"
                binding.stateText.setTextColor(Color.parseColor("#508FF1"))
                binding.stateText.setBackgroundResource(R.drawable.mock_exam_enter_live_text_bg)
            }
        }

        // Load teacher avatar
        Glide.with(itemView.context)
            .load(live.teacherBigPic)
            .transform(FitCenter(), roundedBackground)
            .into(binding.teacherAvatar)

        // Set teacher name with max 4 characters
        val teacherName = if (live.teacherName.length > 4) {
            // substring counts UTF-16 units: a six-character name such as ABCDEF becomes ABCD,
            // while names of four or fewer characters stay whole.
            live.teacherName.substring(0, 4)
        } else {
            live.teacherName
        }
        binding.teacherName.text = "讲师：$teacherName"

        // Set reservation count
        binding.reservationCount.text = "${live.total}人已预约"

        // Set course title with tags
        val title = SpannableStringBuilder(live.title)
        // Summit takes priority over free, so at most one tag is added.
        if (live.isSummit) {
            // The inserted prefix is the two tag characters plus a space; the span covers only the
            // first two, so the space remains as a gap before the title.
            title.insert(0, "峰会 ")
            val summitTag = "峰会"
            val tagSpanSummit = GradientTagSpan(
                itemView.context,
                R.color.primary_color,
                summitTag,
                DensityUtils.dpToPxDefault(15f)
            )
            title.setSpan(tagSpanSummit, 0, summitTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (live.isFree) {
            title.insert(0, "免费 ")
            val freeTag = "免费"
            val tagSpanFree = GradientTagSpan(
                itemView.context,
                R.color.mock_live_free,
                freeTag,
                DensityUtils.dpToPxDefault(15f)
            )
            title.setSpan(tagSpanFree, 0, freeTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.courseName.text = title

        // Set bottom alias
        binding.aliasText.text = live.categoryAlias

        // Save live data for click handlers
        binding.stateText.tag = live
        // Both tags are written last; the root tag feeds the item click and the state tag feeds
        // whichever state handler this bind installed.
        binding.root.tag = live
    }

    private fun formatStartLabel(start: Long, end: Long): String {
        // aDay is 86,400,000 ms held in Int; both branches format only the start time and append
        // the start suffix.
        val aDay = 24 * 3600 * 1000
        return if ((end - start) > aDay) {
            "${
                formatDateTime(start)
            }开课"
        } else {
            "${formatDateTime(start)}开课"
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDateTime(timeMillis: Long): String {
        val date = Date(timeMillis)
        // Creates a new formatter on each call, with no explicit locale, so month, day and hour
        // follow the device's default time zone.
        val sdf = SimpleDateFormat("MM月dd日 HH:mm")
        return sdf.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTime(timeMillis: Long): String {
        val date = Date(timeMillis)
        // Hour and minute only, in the default time zone.
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(date)
    }
}
