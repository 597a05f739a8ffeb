/*
 * Shows study records grouped by day in a sectioned list, where each pair in mPairs holds a day
 * key and that day's records. addData appends loaded pages and merges a page's leading day into
 * the last one when the keys match. onBindViewHolder shows the date header only on a section's
 * first row and a divider on the rest. It also forwards row clicks to the listener and the
 * analytics tracker. RecordViewHolder fills the row texts and builds a spannable title from a tag
 * or icon span plus the lesson name.
 */
package app.classrecord

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.velrono.data.server.study.response.ClassRecordRes
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.RoundBackgroundSpan
import com.lorlanex.android.platform.widgets.SectionAdapter2
import com.lorlanex.android.studycenter.StudyCenterResources
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat

class ClassRecordAdapter : SectionAdapter2<String, ClassRecordRes, ClassRecordAdapter.RecordViewHolder>() {

    /**
     * While unset, clicks still reach the tracker but no callback runs.
     */
    private var listener: OnRecordClickListener? = null

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val section = getSectionForPosition(position)
        // Only a section's first row shows the date. For example, if section 1 starts at position
        // 3, position 3 shows its key and position 4 shows a divider.
        if (position == getPositionForSection(section)) {
            holder.dateText?.visibility = View.VISIBLE
            holder.dateText?.text = mPairs[section].first
            holder.dividerView?.visibility = View.GONE
        } else {
            holder.dateText?.visibility = View.GONE
            holder.dividerView?.visibility = View.VISIBLE
        }
        // When getItem returns null, the row is neither rebound nor given a new click listener.
        getItem(position)?.let {
            holder.bind(it)
            holder.itemView.setOnClickListener { view ->
                listener?.onRecordClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(StudyCenterResources.LayoutRes2.item_class_record, parent, false)
        return RecordViewHolder(view)
    }

    fun getOnRecordClickListener(): OnRecordClickListener? = listener

    fun setOnRecordClickListener(listener: OnRecordClickListener?) {
        this.listener = listener
    }

    /**
     * The first load adopts data itself as mPairs; later loads mutate data by dropping its first
     * pair when it is merged.
     */
    fun addData(data: MutableList<Pair<String, MutableList<ClassRecordRes>>>) {
        if (mPairs.isNullOrEmpty()) {
            mPairs = data
        } else {
            // Records of the same day as the last loaded section are merged into that section
            val mLastPair = mPairs.last()
            // Once mPairs has content, data must not be empty, because first() throws on an empty
            // list.
            val mFirstPair = data.first()
            // Example: if the last loaded day and the new page's first day share a key, that day's
            // records join the last section, so its header appears once.
            if (mLastPair.first == mFirstPair.first) {
                mLastPair.second?.addAll(mFirstPair.second.orEmpty())
                data.removeAt(0)
            }
            mPairs.addAll(data)
        }
    }

    /**
     * True while mPairs is null or holds no sections.
     */
    val isEmpty get() = mPairs.isNullOrEmpty()

    class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each holder owns its formatters, which use the default locale and time zone.
        private val timeFormat = SimpleDateFormat("HH:mm")
        private val dateFormat = SimpleDateFormat("yyyy年MM月dd日")

        var dateText: TextView? = null
        var contentText: TextView? = null
        var progressText: TextView? = null
        var sourceText: TextView? = null
        var timeText: TextView? = null
        var dividerView: View? = null

        // Views are looked up once per holder; a missing id leaves its field null, and the safe
        // calls then skip it.
        init {
            dateText = itemView.findViewById(StudyCenterResources.IdRes.tv_date)
            contentText = itemView.findViewById(StudyCenterResources.IdRes.tv_content)
            progressText = itemView.findViewById(StudyCenterResources.IdRes.tv_progress)
            sourceText = itemView.findViewById(StudyCenterResources.IdRes.tv_source)
            timeText = itemView.findViewById(StudyCenterResources.IdRes.tv_time)
            dividerView = itemView.findViewById(StudyCenterResources.IdRes.divider)
        }


        fun bind(item: ClassRecordRes) {
            dateText?.text = dateFormat.format(item.studyDate)
            timeText?.text = timeFormat.format(item.studyDate)
            contentText?.text = buildContentText(item, itemView.context)
            sourceText?.text = buildSourceText(item)

            // complete equal to 1 shows the finished label; any other value shows finishProgress
            // as a percentage, e.g. 40 renders as 课程已看40%.
            if (item.userStudyResult.complete == 1) {
                progressText?.text = "已学完"
            } else {
                progressText?.text = "课程已看${item.userStudyResult.finishProgress}%"
            }
        }

        // The title depends on studySource: 0 puts a coloured tag before the lesson name, 1 puts
        // an image icon, and any other value returns an empty builder.
        private fun buildContentText(res: ClassRecordRes, context: Context): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            when (res.studySource) {
                0 -> {
                    val iconSpan = when (res.userStudyResult.type) {
                        0 -> {
                            context.createIconSpan(StudyCenterResources.DrawableRes2.ic_record_video)
                        }
                        1 -> {
                            context.createIconSpan(StudyCenterResources.DrawableRes2.ic_record_live)
                        }
                        4 -> {
                            context.createIconSpan(StudyCenterResources.DrawableRes2.ic_record_video)
                        }
                        6 -> {
                            context.createIconSpan(StudyCenterResources.DrawableRes2.ic_record_audio)
                        }
                        else -> {
                            context.createIconSpan(StudyCenterResources.DrawableRes2.ic_record_question)
                        }
                    }
                    // type is force-unwrapped here, so a null type throws.
                    val typeTag = itemView.context.createTypeTag(res.userStudyResult.type!!, res.userStudyResult.productType)
                    typeTag.setRightMargin(DensityUtils.dp2px(2f))
                    builder.append(" ")
                    // The tag span covers the single placeholder space at index 0 and is drawn in
                    // place of that character.
                    builder.setSpan(typeTag, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(res.userStudyResult.lessonName ?: "")
                }
                1 -> {
                    // Appending a spanned builder keeps its ImageSpan, so the icon lands between
                    // two spaces before the name.
                    builder.append(
                            if (res.alStudyPathInfoVO.resourceType == 0)
                                context.createIconSpan(StudyCenterResources.DrawableRes2.ic_record_video)
                            else
                                context.createIconSpan(StudyCenterResources.DrawableRes2.ic_record_video)
                    )
                    builder.append(res.userStudyResult.lessonName ?: "")
                }
            }
            return builder
        }

        // Other sources give an empty string; a null name in a template prints as null.
        private fun buildSourceText(res: ClassRecordRes): String {
            return when (res.studySource) {
                0 -> "来自: ${res.userStudyResult.goodsName}"
                1 -> "来自: ${res.alStudyPathInfoVO.categoryName}"
                else -> ""
            }
        }


        private fun Context.createTypeTag(type: Int, productType: Int): RoundBackgroundSpan {
            // Branches are tried top to bottom. productType 21 matters only for types 30 and 31:
            // type 30 with productType 21 gets the first tag, but with any other productType it
            // falls to else.
            return when {
                type == 0 || (productType == 21 && type == 30) -> createTag(this, "录", Color.parseColor("#649CF0"), 11f)
                type == 1 || (productType == 21 && type == 31) -> createTag(this, "直", Color.parseColor("#5BC99A"), 11f)
                type == 4 -> createTag(this, "录", Color.parseColor("#649CF0"), 11f)
                type == 6 -> createTag(this, "音", Color.parseColor("#F87065"), 11f)
                type == 11 -> createTag(this, "音", Color.parseColor("#F87065"), 11f)
                else -> createTag(this, "题", Color.parseColor("#EDA246"), 11f)
            }
        }

        // The text size and the final constructor value are given in dp and converted to px, with
        // 3dp of padding on the left and right.
        private fun createTag(context: Context, tagText: String, tagColor: Int, tagTextSize: Float): RoundBackgroundSpan {
            val tag = RoundBackgroundSpan(context,
                    tagText,
                    tagColor,
                    DensityUtils.dp2px(tagTextSize),
                    Color.WHITE,
                    DensityUtils.dp2px(2f))
            tag.setPadding(DensityUtils.dp2px(3f), 0, DensityUtils.dp2px(3f), 0)
            return tag
        }

        // Builds space, icon, space; the ImageSpan covers only the first space, and the second
        // separates the icon from the text that follows.
        private fun Context.createIconSpan(@DrawableRes resId: Int): SpannableStringBuilder {
            return SpannableStringBuilder().apply {
                this.append(" ")
                setSpan(ImageSpan(this@createIconSpan, resId, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.append(" ")
            }
        }
    }

    /**
     * Receives the record of a tapped row once registered through setOnRecordClickListener.
     */
    interface OnRecordClickListener {
        fun onRecordClick(record: ClassRecordRes)
    }
}
