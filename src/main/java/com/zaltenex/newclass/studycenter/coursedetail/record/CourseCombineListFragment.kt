/*
 * Shows a combined course's catalogue as a flat RecyclerView of text rows and marks one row as
 * selected. setLessonList flattens the lessons into rows, placing each live lesson's playbacks
 * right after it. Every selection path (a tap, selectLesson and the catalogue listener calls)
 * stores the chosen object in selected and rebinds all rows, which compare against it by identity.
 * Taps on a lesson or a playback are also passed to the host activity when it implements
 * CombineCatalogueCallback.
 */
package com.zaltenex.newclass.studycenter.coursedetail.record

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import catalogue.CatalogueItemChangeListener
import catalogue.CombineCatalogueCallback
import catalogue.CombineCatalogueView
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import com.lorlanex.android.studycenter.model.product.IProductLive
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback
import com.lorlanex.android.studycenter.model.product.IProductRecord
import com.zaltenex.newclass.base.AppBaseFragment
import listener.LiveCatalogueItemChangeListener

/**
 * The catalogue of a combined course: a row per lesson (record, live or audio, with 已学 once
 * studied) and, under a live lesson, a row per playback. A tap hands the lesson or playback to the
 * page (CombineCatalogueCallback); the row of what the page chose is marked.
 */
class CourseCombineListFragment : AppBaseFragment(), CombineCatalogueView, CatalogueItemChangeListener,
    LiveCatalogueItemChangeListener {

    companion object {
        @JvmStatic
        fun newInstance(productId: Long, goodsId: Int, categoryId: Int, secondCategoryId: Int): CourseCombineListFragment {
            val fragment = CourseCombineListFragment()
            // The ids go into the fragment's arguments, so they are kept when the fragment is
            // re-created.
            fragment.arguments = Bundle().apply {
                putLong("productId", productId)
                putInt("goodsId", goodsId)
                putInt("categoryId", categoryId)
                putInt("secondCategoryId", secondCategoryId)
            }
            return fragment
        }
    }

    /**
     * The lessons as given, kept apart from rows so the index passed to the callback counts
     * lessons only.
     */
    private var lessonList: List<CombineLessonInfo> = emptyList()
    /** The rows: lessons, each live lesson followed by its playbacks. */
    private val rows = ArrayList<Any>()
    /**
     * Rows are compared to this by reference when bound, so it must be the same object that is in
     * rows; an equal copy marks nothing.
     */
    private var selected: Any? = null
    private val adapter = RowAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return list
    }

    /**
     * Null when the host activity does not implement the callback; a tap then only marks the row.
     */
    private fun callback(): CombineCatalogueCallback? = activity as? CombineCatalogueCallback

    override fun setLessonList(lessonList: List<CombineLessonInfo>) {
        this.lessonList = lessonList
        rows.clear()
        for (lesson in lessonList) {
            rows.add(lesson)
            // For example, lesson A (recorded) and lesson B (live, with playbacks p1 and p2) give
            // the rows A, B, p1, p2.
            lesson.childNodeListForLive?.let { rows.addAll(it) }
        }
        refresh()
    }

    override fun selectLesson(index: Int, isRecord: Boolean) {
        // index is a courseVideoIndex: lessons are searched first, then every live lesson's
        // playbacks. If nothing matches, selected becomes null and no row is marked.
        selected = lessonList.firstOrNull { it.courseVideoIndex == index }
            ?: lessonList.flatMap { it.childNodeListForLive ?: emptyList() }.firstOrNull { it.courseVideoIndex == index }
        refresh()
    }

    override fun refresh() {
        // All rows are rebound, so the row marked before loses its colour as well.
        adapter.notifyDataSetChanged()
    }

    override fun onPlaybackClick(playback: IProductLivePlayback, scrollTo: Boolean) {
        selected = playback
        refresh()
        // The row is marked before the page is told of the choice.
        callback()?.onPlaybackSelected(playback, -1)
        if (scrollTo) {
            (view as? RecyclerView)?.scrollToPosition(rows.indexOf(playback).coerceAtLeast(0))
        }
    }

    /**
     * The selection calls here only mark a row and do not call back to the page, so a choice that
     * came from the page is not sent back to it.
     */
    override fun onRecordCatalogueItemSelectedChanged(iProductLesson: IProductRecord) {
        selected = iProductLesson
        refresh()
    }

    override fun onLivePlaybackSelected(nodeLivePlayback: IProductLivePlayback) {
        selected = nodeLivePlayback
        refresh()
    }

    override fun onLiveLessonSelected(nodeLiveLesson: IProductLive) {
        selected = nodeLiveLesson
        refresh()
    }

    private fun onRowClick(row: Any) {
        if (row is CombineLessonInfo) {
            selected = row
            refresh()
            // The index counts lessons, not rows: with rows A, B, p1, p2, tapping B gives 1.
            callback()?.onLessonItemClick(lessonList.indexOf(row), row)
        } else if (row is IProductLivePlayback) {
            onPlaybackClick(row, false)
        }
    }

    private fun rowText(row: Any): String = when (row) {
        is CombineLessonInfo -> {
            // Types 1 and 6 get their own labels. Any other type, or a lesson with no detail, gets
            // the recorded label.
            val kind = when (row.lesson?.type) {
                1 -> "直播"
                6 -> "音频"
                else -> "录播"
            }
            "[$kind] ${row.nameForLesson ?: ""}" + if (row.studyProgressForLesson == 1) "  已学" else ""
        }
        is IProductLivePlayback -> "    回放：${row.nameForPlayback ?: ""}"
        else -> ""
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            text.setPadding(36, 28, 36, 28)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val text = holder.itemView as TextView
            text.text = rowText(row)
            // Only the row holding the selected object is drawn in the highlight colour.
            text.setTextColor(if (row === selected) Color.parseColor("#2F7BFF") else Color.parseColor("#333333"))
            // The listener is set again at each bind, so a recycled holder acts on the row it now
            // shows.
            text.setOnClickListener { onRowClick(row) }
        }
    }
}
