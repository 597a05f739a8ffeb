package com.lorlanex.android.tiku.ui.home.course.viewholder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChooseCourseItemLiveBinding
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity
import com.lorlanex.android.account.util.LoginUtils
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.DateUtils2
import com.lorlanex.android.platform.utils.DensityUtils
import com.jakewharton.rxbinding3.view.clicks
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import live.LiveClickListener
import account.AccountManager
import account.AccountNavigation

/**
 * Binds one live-lesson card. The click handlers are set up once in init and read the item from
 * view tags, so a recycled holder always acts on the item from its latest bindItem.
 */
class LiveCourseViewHolder(
    private val binding: ChooseCourseItemLiveBinding,
    private val listener: LiveClickListener?,
    private val courseId: Int
) : RecyclerView.ViewHolder(binding.root) {

    private val imageWidth: Int
    private val imageHeight: Int

    init {
        // Only the first tap in each one-second window gets through, so a quick double tap cannot
        // open the live or detail page twice.
        itemView.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                    // The tag is set only by bindItem, so a click before any bind does nothing.
                    val liveItem = itemView.tag as? GoodsLiveDetailBean ?: return@subscribe
                    // The same courseId and 2 key the strategy lookup below.
                    ExamChannelModel.getInstance().recordClick(itemView.context, courseId, 2)
                    val context = itemView.context
                    // Inside the enterable time window the live room is opened; outside it the
                    // detail page opens instead.
                    if (LiveTimeUtils.canEnterLive(liveItem.startTime, liveItem.endTime)) {
                        // A login prompt is only possible when the host context is a
                        // OneKeyLoginActivity; any other host goes to the entry branch.
                        if (!AccountManager.getInstance().isLogin() && !LoginUtils.isLogin(itemView.context)
                            && context is OneKeyLoginActivity
                        ) {
                            context.startLogin()
                        } else {
                            // When a strategy exists, its id, name, exam and sort number are added
                            // to the enter stat; otherwise the shorter overload is used.
                            val strategy = ExamChannelModel.getInstance().getStrategy(courseId, 2)
                            if (strategy != null) {
                                LiveEnterStat.onEnterLive(
                                    itemView.context, "选课", liveItem.belongSeatNum,
                                    liveItem.liveLessonId, liveItem.liveLessonName,
                                    liveItem.secondCategoryId, liveItem.secondCategoryName,
                                    liveItem.categoryId, liveItem.categoryName,
                                    liveItem.teacherId, liveItem.teacherName,
                                    liveItem.isSubscribe(), null, liveItem.isSummit(),
                                    liveItem.isFree(), liveItem.classId.toString(), liveItem.cname,
                                    strategy.id, strategy.name, strategy.strategyBelongExam,
                                    strategy.strategySortNum
                                )
                            } else {
                                LiveEnterStat.onEnterLive(
                                    itemView.context, "选课", liveItem.belongSeatNum,
                                    liveItem.liveLessonId, liveItem.liveLessonName,
                                    liveItem.secondCategoryId, liveItem.secondCategoryName,
                                    liveItem.categoryId, liveItem.categoryName,
                                    liveItem.teacherId, liveItem.teacherName,
                                    liveItem.isSubscribe(), null, liveItem.isSummit(),
                                    liveItem.isFree(), liveItem.classId.toString(), liveItem.cname
                                )
                            }
                            val params = LiveParams(
                                liveItem.topId, liveItem.sid, liveItem.lessonId, liveItem.cname,
                                liveItem.classId, liveItem.liveLessonId, liveItem.liveProductId,
                                liveItem.goodsId, liveItem.id,
                                if (!TextUtils.isEmpty(liveItem.showHeaderDetailPic)) liveItem.showHeaderDetailPic else "",
                                liveItem.liveLessonName
                            )
                            LiveActivityProxy.enterLive(itemView.context, params, liveItem.classId, liveItem.isFree)
                        }
                    } else {
                        AccountNavigation.startLiveDetail(itemView.context, liveItem.id)
                    }
                }, {
                    // After an error the Rx subscription ends, so this view stops handling clicks.
                    it.printStackTrace()
                })

        binding.bookText.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                    val liveItem = binding.bookText.tag as? GoodsLiveDetailBean ?: return@subscribe
                    listener?.onLiveClick(binding.bookText, liveItem)
                }, {
                    it.printStackTrace()
                })

        imageWidth = DensityUtils.dp2px(itemView.context, 109f)
        imageHeight = DensityUtils.dp2px(itemView.context, 109f)
    }

    /**
     * A null item returns before anything is changed, so views and tags keep what the previous
     * bind set.
     */
    fun bindItem(liveInfo: GoodsLiveDetailBean?, position: Int) {
        if (liveInfo == null) {
            return
        }
        // Both tags must be set here, because the click handlers in init read them.
        binding.bookText.tag = liveInfo
        binding.root.tag = liveInfo

        // Hidden first because a recycled holder may still show an earlier item's count. It is
        // shown again only for a positive count.
        binding.bookCount.visibility = View.GONE

        if (LiveTimeUtils.isLiving(liveInfo.startTime, liveInfo.endTime)) {
            binding.liveTime.visibility = View.GONE
            binding.liveStatusFrame.visibility = View.VISIBLE
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            binding.bookText.visibility = View.INVISIBLE
            binding.liveIn.visibility = View.VISIBLE
            binding.hasBookedText.visibility = View.GONE
            Glide.with(itemView.context).load(R.drawable.choose_couese_living_icon)
                .into(binding.liveStatusImage)
            // The viewer count shows only while live. Before the start, the booking total shows
            // instead.
            if (liveInfo.liveOnlineNum > 0) {
                binding.bookCount.visibility = View.VISIBLE
                binding.bookCount.text = formatCount(liveInfo.liveOnlineNum) + "人观看"
            }
        } else {
            if (liveInfo.total > 0) {
                binding.bookCount.visibility = View.VISIBLE
                binding.bookCount.text = formatCount(liveInfo.total) + "人预约"
            }
            binding.liveTime.visibility = View.VISIBLE
            binding.liveIn.visibility = View.GONE
            binding.liveStatusFrame.visibility = View.GONE
            // Today and tomorrow get a relative prefix plus time. Any other day shows month and
            // day, e.g. "3月5日 09:30".
            if (DateUtils2.isToday(liveInfo.startTime)) {
                binding.liveTime.text =
                    "今日 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                        Date(
                            liveInfo.startTime
                        )
                    )
            } else if (DateUtils2.isTomorrow(liveInfo.startTime)) {
                binding.liveTime.text =
                    "明日 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                        Date(
                            liveInfo.startTime
                        )
                    )
            } else {
                binding.liveTime.text =
                    SimpleDateFormat(
                        "M月d日 HH:mm",
                        Locale.getDefault()
                    ).format(Date(liveInfo.startTime)).toString()
            }
            // A value of 1 means already booked, so the book button is swapped for the booked
            // label.
            if (liveInfo.isSubscribe == 1) {
                binding.bookText.visibility = View.INVISIBLE
                binding.hasBookedText.visibility = View.VISIBLE
            } else {
                binding.bookText.visibility = View.VISIBLE
                binding.hasBookedText.visibility = View.GONE
            }
        }
        // A category alias is prefixed in brackets, e.g. "[A] Title". Without one, only the title
        // shows.
        if (!liveInfo.categoryAlias.isNullOrEmpty()) {
            binding.liveName.text = "[${liveInfo.categoryAlias}] ${liveInfo.title}"
        } else {
            binding.liveName.text = liveInfo.title
        }

        Glide.with(itemView.context).load(liveInfo.showHeaderDetailPic).into(binding.coverImage)
    }

    /**
     * Counts below 10000 are shown as-is. Larger counts are shown in units of 10000 with two
     * decimals: 12345 → "1.23万", 10000 → "1.00万".
     */
    private fun formatCount(count: Int): String {
        return if (count < 10000) {
            count.toString()
        } else {
            DecimalFormat("##.00").format(count / 10000.0) + "万"
        }
    }

    /**
     * Keeps the first 6 characters and appends "..": "abcdefgh" → "abcdef..". Null or empty gives
     * "".
     */
    private fun truncateTitle(title: String?): String {
        if (title.isNullOrEmpty()) {
            return ""
        }
        return if (title.length > 6) {
            title.substring(0, 6) + ".."
        } else {
            title
        }
    }

    companion object {
        private val DATE_FORMAT = SimpleDateFormat("M月d日 HH:mm")
    }
}
