/*
 * Shows a paged list of exercise records, each with a small rounded tag before its title, correct
 * and total question counts and a relative update time, and opens a matching report screen when a
 * row is tapped. Paging supplies the records, and setNetworkState adds one status row at position
 * 0 only while the paged list is empty. getItemCount, getItemViewType and onCreateViewHolder all
 * decide on that row through shouldShowFooter. bind stores each record as its row's view tag,
 * which the click listener later reads to pick the report.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.platform.widgets.RoundBackgroundSpan
import com.lorlanex.android.tiku.ui.assessment.EntranceAssessmentReportActivity
import com.lorlanex.android.tiku.ui.exerciserecord.response.homework.HomeworkRecordDataListBean
import com.lorlanex.android.tiku.ui.exerciserecord.response.paper.PaperRecordDataListBean
import com.lorlanex.android.tiku.ui.dralelor.report.MockReportActivity
import com.lorlanex.android.tiku.ui.report.WelsaNexReportActivity
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2
import com.lorlanex.android.tiku.utils.paging.NetworkState
import com.lorlanex.android.tiku.widgets.EmptyViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * spanCount does not shape this list's layout; it is only passed on to the homework and
 * entrance-assessment report screens, and retryCallback goes to the status row's holder.
 */
class ExerciseRecordAdapter(
    val spanCount: Int,
    private val retryCallback: (View) -> Unit,
    var viewMode: Int
) : PagingDataAdapter<RecordModel<Any>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Stays null until setNetworkState is first called, and while it is null no status row appears
     * even for an empty list.
     */
    private var networkState: NetworkState? = null

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // After an insert the paged count is non-zero, so getItemCount no longer adds the
            // status row; itemCount equals it only when the insert filled a list that was empty.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Records coming into an empty list take the status row's place, so it goes.
                if (networkState != null && itemCount == getItemCount()) notifyItemRemoved(itemCount)
            }
        })
    }

    /**
     * Every caller in this adapter passes isSelected as false, so rows always get the unselected
     * look: theme color and white swapped relative to the selected look, plus the stroke added
     * below.
     */
    private fun createTagDrawable(context: Context, tag: String, isSelected: Boolean): RoundBackgroundSpan {
        val mainColor = context.resources.getColor(R.color.app_theme_selected_color)
        val span = RoundBackgroundSpan(
            context,
            tag,
            if (isSelected) mainColor else Color.WHITE,
            DensityUtils.dp2px(context, 11f),
            if (isSelected) Color.WHITE else mainColor,
            DensityUtils.dp2px(context, 2f)
        )
        val padding = DensityUtils.dp2px(context, 3f)
        span.setPadding(padding, DensityUtils.dp2px(context, 2f), padding, DensityUtils.dp2px(context, 2f))

        // Only the unselected style gets a 0.5dp theme-colored outline.
        if (!isSelected) {
            span.setStroke(mainColor, DensityUtils.dp2px(context, 0.5f))
        }
        span.setRadius(7)

        return span
    }

    private fun shouldShowFooter(): Boolean {
        // super.getItemCount gives the paged record count without the extra status row, which
        // avoids recursing into the overridden getItemCount.
        return super.getItemCount() == 0 && networkState != null
    }

    /**
     * Buckets the age in whole seconds by integer division, with 30-day months and 365-day years.
     * For example, 7200 s gives 2 hours, 259200 s gives 3 days and 3888000 s gives 1 month. An age
     * of 360 to 364 days shows 12 months, and a timestamp in the future gives a negative age,
     * which takes the first branch.
     */
    private fun formatRelativeTime(timestamp: Long): String {
        // timestamp 需要是秒
        val time = (System.currentTimeMillis() / 1000 - timestamp)
        return when {
            time < 60 * 60 -> "\u521a\u521a"
            time < 60 * 60 * 24 -> "${time / 3600}\u5c0f\u65f6\u524d"
            time < 60 * 60 * 24 * 30 -> "${time / (3600 * 24)}\u5929\u524d"
            time < 60 * 60 * 24 * 365 -> "${time / (3600 * 24 * 30)}\u4e2a\u6708\u524d"
            else -> "${time / (3600 * 24 * 365)}\u5e74\u524d"
        }
    }

    fun setNetworkState(networkState: NetworkState) {
        this.networkState = networkState
        // A full refresh is used because the status row may appear, disappear or change its
        // content.
        notifyDataSetChanged() // 更新整个列表
    }

    override fun getItemCount(): Int {
        // For example, 0 records with a known state gives 1 row, and 5 records gives 5 rows.
        return super.getItemCount() + if (shouldShowFooter()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the status row, only at position 0 of an empty list; type 2 is a record row,
        // and onCreateViewHolder maps the types back the same way.
        return if (position == 0 && shouldShowFooter()) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 根据 ViewHolder 类型进行类型转换
        when (holder) {
            is RecordViewHolder -> {
                val item = getItem(position) as RecordModel<Any>
                holder.bind(item)
            }
            is EmptyViewHolder -> {
                // Depends on item_empty_view having a LoadingDataStatusView as its root view.
                val view = holder.itemView as LoadingDataStatusView
                // LOADING and LOADED both show the empty message, and every other state shows the
                // error view, whose retry goes to retryCallback.
                when (networkState) {
                    NetworkState.LOADING -> {
                        view.showEmptyView(R.mipmap.exercise_record_ic_empty, "暂无记录哦，快去做题吧~")
                    }
                    NetworkState.LOADED -> {
                        view.showEmptyView(R.mipmap.exercise_record_ic_empty, "暂无记录哦，快去做题吧~")
                    }
                    else -> { // 其他状态显示错误视图
                        view.showErrorView()
                    }
                }
            }
        }
    }

    inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.tv_exercise_name)
        val dateText: TextView = itemView.findViewById(R.id.tv_exercise_date)
        val countText: TextView = itemView.findViewById(R.id.tv_quenum)
        val rightText: TextView = itemView.findViewById(com.tanodxyz.itext722g.R.id.tv_right)
        val line2Text: TextView = itemView.findViewById(R.id.tv_line2)
        val infoGroup: View = itemView.findViewById(R.id.g_record_info)
        
        init {
            itemView.setOnClickListener {
                // The tag is set in bind, so a row must be bound before it can be clicked.
                val model = it.tag as RecordModel<*>
                
                val data = model.content
                if (data is HomeworkRecordDataListBean) {
                    WelsaNexReportActivity.start(it.context, 0, 0, 0, data.homeworkId.toString(), data.userHomeworkId.toString(), 
                        spanCount, false, data.homeworkName, false, model.exerciseRecordType)
                } else if (data is PaperRecordDataListBean) {
                    // Papers are routed by paperType: 4 opens the mock report with the record id,
                    // 9 opens the entrance assessment with paperId, record id and spanCount, and
                    // any other type opens the general paper report.
                    when (data.paperType) {
                        // 模考
                        4 -> {
                            MockReportActivity.start(it.context, data.id)
                        }
                        // 入学测评
                        9 -> {
                            EntranceAssessmentReportActivity.start(it.context, data.paperId, data.id, spanCount)
                        }
                        else -> {
                            PaperReportActivityV2.startWithOptions(it.context, data.paperId.toString(), data.id.toString())
                        }
                    }
                }
                // Tracking runs for every click, including content of neither bean type, which
                // opens nothing.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        fun getTitle(bean: RecordModel<Any>): String {
            return bean.title
        }
        fun bind(bean: RecordModel<Any>) {
            rightText.text = "\u505a\u5bf9\uff1a${bean.correctCount}\u9898"
            countText.text = "\u603b\u5171\uff1a${bean.questionsCount}\u9898"
            line2Text.visibility = View.GONE
            infoGroup.visibility = View.VISIBLE
            // updateDate is divided by 1000 to turn milliseconds into the seconds that
            // formatRelativeTime expects, so 1700000000000 becomes 1700000000.
            dateText.text = formatRelativeTime(bean.updateDate/1000)

            // 创建 SpannableString，用于存放标题和标签
            val spannableString = SpannableString("  " + getTitle(bean))  // 前面加空格占位

            // Record types 1 through 9 each get their own one-character tag; any other type gets
            // null.
            val span = when (bean.exerciseRecordType) {
                1 -> {
                    createTagDrawable(itemView.context, "\u6bcf", false)
                }
                2 -> {
                    createTagDrawable(itemView.context, "\u7ae0", false)
                }
                3 -> {
                    createTagDrawable(itemView.context, "\u6a21", false)
                }
                4 -> {
                    createTagDrawable(itemView.context, "\u5386", false)
                }
                5 -> {
                    createTagDrawable(itemView.context, "\u5468", false)
                }
                6 -> {
                    createTagDrawable(itemView.context, "\u6708", false)
                }
                7 -> {
                    createTagDrawable(itemView.context, "\u4e07", false)
                }
                8 -> {
                    createTagDrawable(itemView.context, "\u7cbe", false)
                }
                9 -> {
                    createTagDrawable(itemView.context, "\u5165", false)
                }
                else -> null
            }
            
            // 在占位位置设置标签
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            nameText.text = spannableString

            // The click listener in init reads this tag back.
            itemView.tag = bean
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            RecordViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_exercise_record_v2, parent, false)
            )
        } else {
            EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_empty_view, parent, false),
                retryCallback
            )
        }
    }


    companion object {
        /**
         * A single shared marker object; the callback only checks whether a payload exists, not
         * its value.
         */
        private val CHANGE_PAYLOAD = Any()

        fun getDiffCallback(): DiffUtil.ItemCallback<RecordModel<Any>> {
            return DIFF_CALLBACK
        }

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<RecordModel<Any>> = object : DiffUtil.ItemCallback<RecordModel<Any>>() {
            override fun areItemsTheSame(oldItem: RecordModel<Any>, newItem: RecordModel<Any>): Boolean {
                // Ids are compared together with the record type, so a homework record and a paper
                // record with the same id stay separate items.
                return oldItem.id == newItem.id && oldItem.exerciseRecordType == newItem.exerciseRecordType
            }

            override fun areContentsTheSame(oldItem: RecordModel<Any>, newItem: RecordModel<Any>): Boolean {
                return oldItem == newItem
            }

            // This is consulted only when areContentsTheSame is false. The marker is returned when
            // the records differ only in correctCount, and null is returned for any other change.
            override fun getChangePayload(oldItem: RecordModel<Any>, newItem: RecordModel<Any>): Any? {
                return if (isSameContent(oldItem, newItem)) {
                    CHANGE_PAYLOAD
                } else {
                    null
                }
            }
        }

        // 仅做对题数不同时视为同一内容
        private fun isSameContent(oldItem: RecordModel<Any>, newItem: RecordModel<Any>): Boolean {
            // Copying the old record with the new correctCount cancels out that one field; for
            // example, records that differ only by 3 versus 5 correct answers compare equal here.
            return oldItem.copy(correctCount = newItem.correctCount) == newItem
        }
    }
}
