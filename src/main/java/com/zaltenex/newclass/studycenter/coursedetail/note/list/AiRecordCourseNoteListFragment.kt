/*
 * Hosts the AI notes list as a child fragment inside a frame built in code, and gives it the
 * category and goods from the course parameters passed to newInstance. Sharing a note is forwarded
 * to the note callback as a PDF download request, and with no callback set, sharing does nothing.
 */
package com.zaltenex.newclass.studycenter.coursedetail.note.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.studycenter.data.note.CourseNoteInfo
import com.zaltenex.newclass.studycenter.coursedetail.BaseCourseDetailActivityV2
import com.zaltenex.newclass.studycenter.coursedetail.note.list.ai.AiNotePresenter
import com.zaltenex.newclass.studycenter.coursedetail.note.list.dialog.AiCourseNoteListFragment
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment

/**
 * The notes tab of a recorded or combined course: the course's AI notes list ([AiCourseNoteListFragment]) for the
 * course's category and goods; a note's 分享 goes to the page's note callback as the note's PDF.
 */
class AiRecordCourseNoteListFragment : StudyCenterBaseFragment(), AiNotePresenter.AiNoteActionListener {

    companion object {
        private const val ARG_PARAMS = "note_list_params"

        @JvmStatic
        fun newInstance(params: CourseDetailParams): AiRecordCourseNoteListFragment {
            val fragment = AiRecordCourseNoteListFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_PARAMS, params) }
            return fragment
        }
    }

    private var noteCallback: BaseCourseDetailActivityV2.NoteCallback? = null

    fun setNoteCallback(callback: BaseCourseDetailActivityV2.NoteCallback) {
        noteCallback = callback
    }

    override fun onNoteShare(courseNoteInfo: CourseNoteInfo) {
        noteCallback?.onNotePdfDownload(courseNoteInfo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        // The child transaction needs a container id, and a generated one does not collide with
        // ids in the app's layouts.
        frame.id = View.generateViewId()
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without parameters no list is added and the frame stays empty.
        val params = arguments?.getParcelable<CourseDetailParams>(ARG_PARAMS) ?: return
        val notes = AiCourseNoteListFragment()
        notes.arguments = Bundle().apply {
            // These keys match the ones AiNotePresenter reads from its host fragment's arguments.
            putInt("intent_category_id", params.categoryId)
            putInt("intent_goods_id", params.goodsId)
        }
        // replace swaps out any list already in the frame. commitAllowingStateLoss lets the
        // transaction run after state is saved, at the cost of losing it on restore.
        childFragmentManager.beginTransaction().replace(view.id, notes).commitAllowingStateLoss()
    }
}
