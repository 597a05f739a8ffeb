/*
 * Shows one category's lesson notes in a paged list built by the base page-data fragment.
 * newInstance writes the arguments and initIntentParams reads them back; they select the category,
 * the goods and the second category, and say whether the course is CSPro. The inner presenter
 * reads those fields each time a page is requested, together with the offset and row count its
 * base class supplies. It hands the rows to the base list handling or passes errors to the view.
 * The adapter shows each note's lesson, content and tag name.
 */
package com.zaltenex.newclass.studycenter.coursedetail.note.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.mvp.AbstractListPresenter
import com.lorlanex.android.platform.mvp.ListMvpView
import com.lorlanex.android.platform.mvp.ListPresenter
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.data.note.CourseNoteInfo
import com.lorlanex.android.tiku.base.BasePageDataFragment
import com.velrono.data.DataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import com.velrono.data.server.sc.reponse.SCBaseResponseRes

/** The user's lesson notes of one category (subject) of a course, page by page. */
class CategoryCourseNoteListFragment : BasePageDataFragment<CourseNoteInfo, CourseNoteInfo>() {

    private var categoryId = 0
    private var goodsId = 0
    private var secondCategoryId = 0
    private var isCSPro = false

    /**
     * Without arguments all four fields keep 0 and false, so the request then asks for category 0
     * and goods 0.
     */
    override fun initIntentParams() {
        arguments?.let {
            categoryId = it.getInt(ARG_CATEGORY_ID)
            goodsId = it.getInt(ARG_GOODS_ID)
            secondCategoryId = it.getInt(ARG_SECOND_CATEGORY_ID)
            isCSPro = it.getBoolean(ARG_IS_CSPRO)
        }
    }

    override fun getPresenter(): ListPresenter<*> = NotePresenter()

    override fun getListAdapter(): AbstractBaseRecycleViewAdapter<CourseNoteInfo> = NoteAdapter(requireContext())

    /**
     * A null page adds nothing instead of failing.
     */
    override fun addDataToAdapter(data: List<CourseNoteInfo>?) {
        mAdapter.addData(data ?: emptyList())
    }

    override fun getEmptyDataTips(): String = "暂无听课笔记"

    override fun getEmptyResourceId(): Int = R.mipmap.platform_empty

    /** Loads the notes of the category, [onePageCount] a page; CSPro courses are asked as such (isAl 1). */
    private inner class NotePresenter : AbstractListPresenter<CourseNoteInfo, ListMvpView<CourseNoteInfo>>() {

        /**
         * isRefresh travels with the rows and with any error, so both are handled as part of a
         * refresh or of a later page. from and rowsCount come from the base presenter.
         */
        override fun getData(firstLoad: Boolean, isRefresh: Boolean) {
            compositeSubscription.add(
                DataManager.getInstance().studyCenterApi
                    .getCategoryCourseNotes(AccountUtils.getToken(), categoryId, goodsId, secondCategoryId,
                        if (isCSPro) 1 else 0, from, rowsCount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<SCBaseResponseRes<List<CourseNoteInfo>>>() {
                        override fun onNext(res: SCBaseResponseRes<List<CourseNoteInfo>>) {
                            // A result that arrives after the presenter became inactive is
                            // dropped, and onError applies the same check.
                            if (!isActive) return
                            if (res.isSuccessful) {
                                handleCallBackWithDataList(res.data, isRefresh)
                            } else {
                                // A response marked unsuccessful goes through the same error path
                                // as a thrown error.
                                mvpView.onError(isRefresh, res.hqException)
                            }
                        }

                        override fun onError(e: Throwable) {
                            if (isActive) mvpView.onError(isRefresh, e)
                        }

                        override fun onComplete() {}
                    })
            )
        }
    }

    private class NoteAdapter(context: Context) : AbstractBaseRecycleViewAdapter<CourseNoteInfo>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_course_note, parent, false)
            // The holder keeps no fields, so each bind looks its views up by id again.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val note = getItem(position)
            holder.itemView.findViewById<TextView>(R.id.tv_note_lesson).text = note.lessonName
            holder.itemView.findViewById<TextView>(R.id.tv_note_content).text = note.content
            val tag = holder.itemView.findViewById<TextView>(R.id.tv_note_tag)
            tag.text = note.tagName
            // The tag line shows tagName, but its visibility follows tag, so a note with an empty
            // tag hides the line whatever tagName holds.
            tag.visibility = if (note.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private const val ARG_CATEGORY_ID = "extra_category_id"
        private const val ARG_GOODS_ID = "extra_goods_id"
        private const val ARG_SECOND_CATEGORY_ID = "extra_second_category_id"
        private const val ARG_IS_CSPRO = "extra_is_cspro"

        /**
         * Stores the four values under the argument keys so that initIntentParams can restore them
         * when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(categoryId: Int, goodsId: Int, secondCategoryId: Int, isCSPro: Boolean): CategoryCourseNoteListFragment {
            val args = Bundle()
            args.putInt(ARG_CATEGORY_ID, categoryId)
            args.putInt(ARG_GOODS_ID, goodsId)
            args.putInt(ARG_SECOND_CATEGORY_ID, secondCategoryId)
            args.putBoolean(ARG_IS_CSPRO, isCSPro)
            return CategoryCourseNoteListFragment().apply { arguments = args }
        }
    }
}
