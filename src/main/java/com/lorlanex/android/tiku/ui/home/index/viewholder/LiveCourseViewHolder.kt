/*
 * Shows one live course at a time from a list on the home page. bindLiveList stores the list and
 * shows its first entry, showNextLive steps through it cyclically, and markSubscribed flips one
 * entry's booking flag and redraws it. bindLiveItem renders a single bean and stores it as the tag
 * of the root view and the book button; the click listeners read those tags to learn which course
 * was tapped. bindLiveList must be called before showNextLive or markSubscribed, because the list
 * is lateinit.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeItemLiveBinding
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.CornerPosition
import com.lorlanex.android.platform.widgets.text.GradientTagSpan
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.live.CategoryLiveListActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat
import java.util.Date

class LiveCourseViewHolder(
    private val binding: HomeItemLiveBinding,
    private val onBookClick: (GoodsLiveDetailBean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var liveList: List<GoodsLiveDetailBean>
    private var currentIndex = 0
    /**
     * Built once per holder and applied after FitCenter to every avatar load.
     */
    private val divider = CornerPosition(itemView.context, DensityUtils.dp2px(7f), 0)

    init {
        itemView.setOnClickListener {
            // The tag is only set by bindLiveItem, so a click before any item is bound fails this
            // cast.
            val bean = it.tag as GoodsLiveDetailBean
            GoodsLiveDetailActivity.start(it.context, bean.id)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnBook.setOnClickListener {
            onBookClick(it.tag as GoodsLiveDetailBean)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.more.setOnClickListener {
            val categoryId = SpStorage.getInstance().getCategoryId(it.context)
            CategoryLiveListActivity.start(it.context, categoryId.toInt())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun showNextLive() {
        // Wraps the index before storing it, so it stays within the list. For example, with size 3
        // and index 2, the increment gives 3, and 3 % 3 = 0. An empty list makes the modulo throw.
        val position = ++currentIndex % liveList.size
        currentIndex = position
        bindLiveItem(liveList[position])
    }

    fun bindLiveList(liveList: List<GoodsLiveDetailBean>) {
        this.liveList = liveList
        // Expects a non-empty list; index 0 of an empty list throws.
        bindLiveItem(liveList[0])
    }

    private fun bindLiveItem(bean: GoodsLiveDetailBean) {
        val now = System.currentTimeMillis()
        val startTime = LiveTimeUtils.toStartMillis(bean.startTime)
        val endTime = LiveTimeUtils.toEndMillis(bean.endTime)
        // Counts as live only strictly between the converted start and end; at either boundary the
        // card shows the time range and booking state instead.
        if (now > startTime && now < endTime) {
            //直播中
            binding.dateTime.visibility = View.GONE
            binding.liveImage.visibility = View.VISIBLE
            binding.liveText.visibility = View.VISIBLE
            Glide.with(itemView.context)
                .load(R.drawable.home_ic_living)
                .into(binding.liveImage)

            binding.btnBook.isEnabled = true
            binding.btnBook.text = "进入直播"
        } else {
            binding.dateTime.visibility = View.VISIBLE
            binding.liveText.visibility = View.GONE
            binding.liveImage.visibility = View.GONE
            binding.dateTime.text = "时间：${formatTimeRange(bean.startTime, bean.endTime)}"

            if (bean.isSubscribe()) {
                binding.btnBook.text = "已预约"
                binding.btnBook.isEnabled = false
            } else {
                binding.btnBook.isEnabled = true
                binding.btnBook.text = "立即预约"
            }
        }
        Glide.with(itemView.context)
            .load(bean.teacherBigPic)
            .transform(FitCenter(), divider)
            .into(binding.ivTeacherAvatar)
        // Names longer than four characters are cut to their first four.
        binding.name.text =
            "讲师：${if (bean.teacherName.length > 4) bean.teacherName.substring(0, 4) else bean.teacherName}"
        binding.textHaveBook.text = "${bean.total}人已预约"
        val title = SpannableStringBuilder(bean.getTitle())
        binding.title.text = title.apply {
            if (bean.isSummit()) {
                // Prefixes "峰会 " and covers its first two characters with the gradient tag, so the
                // tag sits before a space and the original title.
                insert(0, "峰会 ")
                setSpan(
                    GradientTagSpan(itemView.context,
                        R.color.primary_color, "峰会",
                        DensityUtils.dp2px(15f)),
                    0,
                    2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.btnBook.tag = bean
        binding.root.tag = bean
    }

    private fun formatTimeRange(start: Long, end: Long): String {
        // Ranges longer than 24 hours (86,400,000 ms) show the date on both ends; shorter ones
        // show only the end's time, e.g. "MM月dd日 09:00-11:00".
        return if (end - start > 24 * 60 * 60 * 1000) {
            "${formatDateTime(start)}-${formatDateTime(end)}"
        } else {
            "${formatDateTime(start)}-${formatTime(end)}"
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDateTime(ts: Long): String {
        return SimpleDateFormat("MM月dd日 HH:mm").format((Date(ts)))
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTime(ts: Long): String {
        return SimpleDateFormat("HH:mm").format((Date(ts)))
    }

    /**
     * Compares after converting goodsId to Int, and updates only the first match. Redrawing that
     * bean shows it even if another course was on screen, while currentIndex stays unchanged.
     */
    fun markSubscribed(goodsId: Long) {
        if (liveList.isEmpty()) {
            return
        }
        for (bean in liveList) {
            if (bean.id == goodsId.toInt()) {
                bean.isSubscribe = 1
                bindLiveItem(bean)
                break
            }
        }
    }
}
