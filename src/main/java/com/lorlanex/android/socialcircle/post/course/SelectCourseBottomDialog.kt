/*
 * Lists a circle's lessons in a dialog so one can be attached to a post. The list is built in
 * onCreateView, and a request in a lifecycle scope fetches "/circle/v1/lessonList" for the circle
 * and fills the rows when it returns. The row whose lessonId matches the selected course is
 * ticked. A tap only calls onSelect; the dialog neither closes nor moves the tick, and the caller
 * does that, for example through setSelectedCourse.
 */
package com.lorlanex.android.socialcircle.post.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.lorlanex.android.socialcircle.data.entity.PostCourseModel
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/** The circle's lessons to attach to a post; a tap hands the lesson to [onSelect]. The one attached now is ticked. */
class SelectCourseBottomDialog(
    private val params: SocialCircleParams,
    private var selected: PostCourseModel?,
    private val onSelect: (PostCourseModel) -> Unit
) : DialogFragment() {

    /** For the system's re-creation only: the restored dialog has lost its callback, so it closes. */
    constructor() : this(SocialCircleParams(), null, {})

    /**
     * Holds the list so setSelectedCourse can redraw it; before onCreateView it is null, and the
     * call then only stores the course.
     */
    private var list: RecyclerView? = null

    fun setSelectedCourse(course: PostCourseModel?) {
        selected = course
        list?.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recycler = RecyclerView(inflater.context)
        list = recycler
        recycler.linear().setup {
            addType<PostCourseModel>(R.layout.social_circle_select_row_item)
            onBind {
                val course = getModel<PostCourseModel>()
                findView<TextView>(R.id.tv_row_name).text = course.lessonName
                // Ticks by lessonId rather than by object, so a course taken from another list
                // still shows as selected.
                findView<TextView>(R.id.tv_row_state).text = if (course.lessonId == selected?.lessonId) "✓" else ""
            }
            onClick(R.id.tv_row_name) {
                // Only the name's view reacts, and the selected course is left unchanged here.
                onSelect(getModel())
            }
        }
        scopeNetLife {
            // The response is parsed with SocialConverter into the lesson list, which replaces the
            // rows in one step.
            recycler.models = Get<List<PostCourseModel>>("/circle/v1/lessonList") {
                param("circleId", params.circleId)
                setConverter(SocialConverter())
            }.await()
        }
        return recycler
    }
}
