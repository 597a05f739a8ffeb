/*
 * Shows a horizontally scrolling row of live lesson cards under a heading built from the first
 * lesson's start time. The init block sets up the layout manager, the edge and gap spacing, an
 * adapter that starts empty, and a scroll tracker bound to that adapter, the list and this row's
 * position. bind then swaps the lesson list into the same adapter. The start, stop, pause and
 * resume methods let the owner attach the tracker to scrolling and switch it on or off; start
 * resumes it only when the stat session's current position matches this row.
 */
package com.lorlanex.android.tiku.ui.home.course.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChooseCourseItemLiveBinding
import app.ui.binding.ChooseCourseItemLiveGroupBinding
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.examchannel.stat.ExamScrollTracker
import com.lorlanex.android.examchannel.stat.ExamStatSession
import com.lorlanex.android.examchannel.viewholder.ExposureAdapter
import com.lorlanex.android.platform.utils.DateUtils2
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import live.LiveClickListener

class LiveHeaderViewHolder(
        private val mBinding: ChooseCourseItemLiveGroupBinding,
        private val listener: LiveClickListener?,
        private val position: Int
) : BaseViewHolder(mBinding.root) {

    private val adapter: LiveHeaderAdapter
    var itemSpacing = 0
    var edgeSpacing = 0
    private val scrollTracker: ExamScrollTracker?

    init {
        // The decoration reads these spacing fields on every layout pass, so a later change takes
        // effect at the next layout.
        itemSpacing = DensityUtils.dp2px(mBinding.root.context, 6f)
        edgeSpacing = DensityUtils.dp2px(mBinding.root.context, 16f)
        val targetContext = mBinding.root.context
        mBinding.recycleView.layoutManager = LinearLayoutManager(targetContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                val adapter = parent.adapter
                val count = adapter?.itemCount ?: 0
                // Every card gets 6dp on both sides, so neighbours sit 12dp apart. The first
                // card's left and the last card's right become 16dp, and a single card gets 16dp
                // on both sides.
                outRect.left = itemSpacing
                outRect.right = itemSpacing
                if (itemPosition == 0) {
                    outRect.left = edgeSpacing
                }
                if (itemPosition == count - 1) {
                    outRect.right = edgeSpacing
                }
            }
        })
        adapter = LiveHeaderAdapter(null, listener, position)
        mBinding.recycleView.adapter = adapter
        scrollTracker = ExamScrollTracker(adapter, mBinding.recycleView, position)
    }

    override fun bind(data: Any?) {
        super.bind(data)
        val liveInfos = data as List<GoodsLiveDetailBean>
        // The adapter instance created in init is kept, so the scroll tracker goes on seeing the
        // current list; notifyDataSetChanged redraws every card.
        adapter.setItems(liveInfos)
        adapter.notifyDataSetChanged()
        // The heading is hidden for an empty list and shown only when a first lesson exists. Its
        // fallback format pads month and day with zeros, for example 03月05日 09:30.
        mBinding.groupTopTitle.visibility = View.GONE

        val firstLive = liveInfos.firstOrNull()
        if (firstLive != null) {
            mBinding.groupTopTitle.visibility = View.VISIBLE
            if (DateUtils2.isToday(firstLive.startTime)) {
                mBinding.tvLiveTitle.text = "直播预告·今日 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(firstLive.startTime))
            } else if (DateUtils2.isTomorrow(firstLive.startTime)) {
                mBinding.tvLiveTitle.text = "直播预告·明日 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(firstLive.startTime))
            } else {
                mBinding.tvLiveTitle.text = "直播预告·" + SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).format(Date(firstLive.startTime))
            }
        }
    }

    class LiveHeaderAdapter(
            private var items: List<GoodsLiveDetailBean>?,
            private val listener: LiveClickListener?,
            private val position: Int
    ) : RecyclerView.Adapter<LiveCourseViewHolder>(), ExposureAdapter.ExposureCallback {

        fun setItems(items: List<GoodsLiveDetailBean>?) {
            this.items = items
        }

        /**
         * items must be set before this is called, or the non-null assertion throws.
         */
        override fun getItem(position: Int): GoodsLiveDetailBean {
            return items!![position]
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveCourseViewHolder {
            val binding = ChooseCourseItemLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The row's position is passed as the card's course id.
            return LiveCourseViewHolder(binding, listener, position)
        }

        override fun onBindViewHolder(holder: LiveCourseViewHolder, position: Int) {
            holder.bindItem(items!![position], position)
        }
    }

    fun startTracking() {
        if (scrollTracker != null) {
            mBinding.recycleView.addOnScrollListener(scrollTracker!!)
            // The scroll listener is added on every call, but tracking resumes only if the
            // session's current position is this row.
            if (ExamStatSession.getInstance().currentPosition() == position) {
                scrollTracker!!.resume()
            }
        }
    }

    fun stopTracking() {
        scrollTracker?.let {
            mBinding.recycleView.removeOnScrollListener(it)
        }
    }

    fun pauseTracking() {
        if (scrollTracker != null) {
            scrollTracker!!.pause()
        }
    }

    fun resumeTracking() {
        if (scrollTracker != null) {
            scrollTracker!!.resume()
        }
    }
}
