package com.zaltenex.newclass.studycenter.coursedetail.note.list

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.studycenter.data.note.CourseNoteInfo
import com.velrono.data.DataManager
import com.zaltenex.newclass.studycenter.coursedetail.BaseCourseDetailActivityV2
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The notes tab of a recorded or combined course: the user's lesson notes of the course's category
 * (AI and own notes), each with its lesson and mark; 下载PDF hands the note to the page's note
 * callback.
 */
class AiRecordCourseNoteListFragment : StudyCenterBaseFragment() {

    companion object {
        private const val ARG_PARAMS = "note_list_params"
        private const val NOTE_ROWS = 50

        @JvmStatic
        fun newInstance(params: CourseDetailParams): AiRecordCourseNoteListFragment {
            val fragment = AiRecordCourseNoteListFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_PARAMS, params) }
            return fragment
        }
    }

    private var noteCallback: BaseCourseDetailActivityV2.NoteCallback? = null
    private var listLayout: LinearLayout? = null

    fun setNoteCallback(callback: BaseCourseDetailActivityV2.NoteCallback) {
        noteCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scrollView = ScrollView(inflater.context)
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        scrollView.addView(list)
        listLayout = list
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = arguments?.getParcelable<CourseDetailParams>(ARG_PARAMS) ?: return
        compositeSubscription.add(DataManager.getInstance().getStudyCenterApi()
            .getCategoryCourseNotes(AccountUtils.getToken(), params.categoryId, params.goodsId, params.secondCategory, 0, 0, NOTE_ROWS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res -> if (isActive) showNotes(if (res.isSuccessful) res.data else null) },
                { if (isActive) showNotes(null) }))
    }

    private fun showNotes(notes: List<CourseNoteInfo>?) {
        val list = listLayout ?: return
        list.removeAllViews()
        if (notes.isNullOrEmpty()) {
            list.addView(createText("暂无笔记", 14f))
            return
        }
        for (note in notes) {
            val kind = if (note.isAiNoteType) "AI笔记" else "我的笔记"
            list.addView(createText("[$kind] ${note.lessonName ?: ""} ${note.tag ?: ""}", 13f))
            list.addView(createText(note.content ?: "", 15f))
            val pdf = createText("下载PDF", 13f)
            pdf.setTextColor(Color.parseColor("#2F7BFF"))
            pdf.setOnClickListener { noteCallback?.onNotePdfDownload(note) }
            list.addView(pdf)
        }
    }

    private fun createText(text: String, sizeSp: Float): TextView {
        val textView = TextView(requireContext())
        textView.text = text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        textView.setTextColor(Color.parseColor("#333333"))
        textView.setPadding(36, 12, 36, 12)
        return textView
    }
}
