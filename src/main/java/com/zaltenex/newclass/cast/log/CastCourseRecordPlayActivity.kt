/*
 * Lists a course's recorded lessons, casts one of them through CastPlayControlActivity and, on
 * closing, reports the last lesson cast. A caller opens it with start, passing a list and a
 * starting index, and receives the result in onActivityResult under REQUEST_CAST. The field index
 * is the one shared state. It decides which row is marked, what cast sends, what survives
 * recreation and what finish returns.
 */
package com.zaltenex.newclass.cast.log

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lorlanex.android.platform.utils.ToastUtils2
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.cast.CastPlayControlActivity
import com.zaltenex.newclass.cast.log.model.CastCourseRecordPlayItem

/**
 * Casting a course's recorded lessons to a screen: the lessons, the one being cast marked; a tap
 * casts another. Leaving hands the page the lesson cast last (index, lessonId, position in ms,
 * resourceId) so it goes on from there.
 */
class CastCourseRecordPlayActivity : AppBaseActivity() {

    companion object {
        private const val EXTRA_ITEMS = "extra_cast_items"
        private const val EXTRA_INDEX = "extra_cast_index"
        private const val REQUEST_CAST = 2

        @JvmStatic
        fun start(activity: Activity, items: ArrayList<CastCourseRecordPlayItem>, index: Int) {
            val intent = Intent(activity, CastCourseRecordPlayActivity::class.java)
            intent.putExtra(EXTRA_ITEMS, items)
            intent.putExtra(EXTRA_INDEX, index)
            activity.startActivityForResult(intent, REQUEST_CAST)
        }
    }

    private var items: List<CastCourseRecordPlayItem> = emptyList()
    private var index = 0
    private var listLayout: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "投屏"
        // A missing extra, or one of another type, gives an empty list, so the page shows no rows
        // and casts nothing.
        @Suppress("UNCHECKED_CAST")
        items = intent.getSerializableExtra(EXTRA_ITEMS) as? ArrayList<CastCourseRecordPlayItem> ?: emptyList()
        // A saved index wins over the intent's, and either is clamped into the list. For example,
        // 5 with 3 items becomes 2, and with no items the range is 0..0.
        index = (savedInstanceState?.getInt(EXTRA_INDEX) ?: intent.getIntExtra(EXTRA_INDEX, 0)).coerceIn(0, (items.size - 1).coerceAtLeast(0))
        val scrollView = ScrollView(this)
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        scrollView.addView(list)
        listLayout = list
        setContentView(scrollView)
        showItems()
        // Only a fresh start casts at once, because after recreation the control page was already
        // opened and casting here would open it again.
        if (savedInstanceState == null) cast(index)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_INDEX, index)
    }

    private fun showItems() {
        val list = listLayout ?: return
        // Every call rebuilds all rows, so the marker and colour follow the current index.
        list.removeAllViews()
        items.forEachIndexed { position, item ->
            val row = TextView(this)
            row.text = (if (position == index) "▶ " else "") + (item.lessonName ?: "")
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            row.setTextColor(if (position == index) Color.parseColor("#2F7BFF") else Color.parseColor("#333333"))
            // Padding is in pixels, while the text size above is in sp.
            row.setPadding(36, 28, 36, 28)
            row.setOnClickListener { cast(position) }
            list.addView(row)
        }
    }

    private fun cast(position: Int) {
        val item = items.getOrNull(position) ?: return
        val url = item.bestUrl()
        // Without a usable URL, index stays put, so the mark and the result still name the lesson
        // cast before.
        if (url == null) {
            ToastUtils2.show(this, "该讲暂无可投屏的视频")
            return
        }
        // index is set first, so the marked row and the result of finish name this lesson.
        index = position
        showItems()
        CastPlayControlActivity.start(this, url)
    }

    override fun finish() {
        // With an empty list no result is set, and the caller gets the default canceled result.
        // position turns the item's seconds into milliseconds, so 90 becomes 90000.
        items.getOrNull(index)?.let {
            setResult(RESULT_OK, Intent()
                .putExtra("index", index)
                .putExtra("lessonId", it.lessonId.toInt())
                .putExtra("position", it.playPosition * 1000)
                .putExtra("resourceId", it.resourceId))
        }
        super.finish()
    }
}
