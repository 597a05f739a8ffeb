/*
 * Shows a paged list of question comments for the category id taken from the arguments, with like
 * toggling and removal of deleted entries. The overrides are hooks with an order: initIntentParams
 * must read categoryId before getPresenter builds the presenter with it. getPresenter must also
 * run before any like tap, because the adapter's listener reaches the presenter through the stored
 * field. The delete and like callbacks edit the adapter's own list in place and then redraw it.
 */
package com.zaltenex.newclass.studycenter.category

import android.os.Bundle
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.mvp.ListPresenter
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.base.BasePageDataFragment
import com.lorlanex.android.tiku.comment.listener.OnNoteItemEventListener
import com.lorlanex.android.tiku.comment.notelist.NoteListQuestionCommentAdapter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.ui.mynote.presenter.DeleteCommentContract
import com.lorlanex.android.tiku.ui.mynote.presenter.QuestionCommentPresenter2
import com.lorlanex.android.tiku.ui.mynote.presenter.ThumbUpPresenter
import com.lorlanex.android.tiku.utils.UserHelper

/** The user's notes on questions of one category (subject), page by page, with their likes. */
class QuestionCommentListFragment : BasePageDataFragment<QuestionComment?, QuestionComment>(),
    DeleteCommentContract.DeleteCommentView<QuestionComment?> {

    private var categoryId = 0
    private var isCSPro = false
    /**
     * Set by getPresenter and null until then, so a like tap before that is ignored.
     */
    private var presenter: QuestionCommentPresenter2<DeleteCommentContract.DeleteCommentView<QuestionComment?>>? = null

    override fun initIntentParams() {
        // Missing arguments give category 0 and a non-CSPro list.
        categoryId = arguments?.getInt(ARG_CATEGORY_ID, 0) ?: 0
        isCSPro = arguments?.getBoolean(ARG_IS_CSPRO, false) ?: false
    }

    /**
     * Each call builds a new presenter and replaces the stored one, so like taps go to the latest
     * presenter.
     */
    override fun getPresenter(): ListPresenter<*> {
        val p = QuestionCommentPresenter2(
            categoryId,
            ThumbUpPresenter<DeleteCommentContract.DeleteCommentView<QuestionComment?>>(ApiFactory.getInstance().jApi)
        )
        presenter = p
        return p
    }

    override fun getListAdapter(): AbstractBaseRecycleViewAdapter<QuestionComment> {
        val adapter = NoteListQuestionCommentAdapter(requireContext(), isCSPro)
        adapter.setItemEventListener(object : OnNoteItemEventListener {
            override fun onCommentLike(comment: QuestionComment) {
                // Sends the comment id together with its current like state, read at the time of
                // the tap.
                presenter?.thumpUp(UserHelper.getAuthorization(), comment.id, 0, comment.isLike)
            }

            override fun onCommentItemClick(comment: QuestionComment) {
            }
        })
        return adapter
    }

    override fun addDataToAdapter(data: List<QuestionComment?>?) {
        // Null entries are dropped, and a null page adds nothing.
        mAdapter.addData(data?.filterNotNull() ?: emptyList())
    }

    override fun getEmptyDataTips(): String = "暂无笔记"

    override fun getEmptyResourceId(): Int = R.mipmap.platform_empty

    override fun onDeleteCommentSuccess(commentId: Long) {
        // Removes every entry with that id and redraws the whole list; onNoData runs only when
        // that removal left the list empty.
        mAdapter.datas.removeAll { it.id == commentId }
        mAdapter.notifyDataSetChanged()
        if (mAdapter.isEmpty) {
            onNoData()
        }
    }

    override fun onDeleteCommentFailed(commentId: Long, e: Throwable) {
        // Shows the error's own message when it has one, else a fixed fallback text.
        ToastUtils2.showToast(context, e.message ?: "删除失败")
    }

    override fun onThumbUpSuccess(isReply: Boolean, id: Long) {
        // isReply carries whether the like was taken back.
        mAdapter.datas.firstOrNull { it.id == id }?.refreshLikeState(!isReply)
        // Only the first entry with the id is updated, and the list redraws even when no entry
        // matched.
        mAdapter.notifyDataSetChanged()
    }

    override fun onThumbUpFailed(isReply: Boolean, id: Long, e: Throwable) {
        ToastUtils2.showToast(context, e.message ?: "操作失败")
    }

    companion object {
        private const val ARG_CATEGORY_ID = "extra_category_id"
        private const val ARG_GOODS_ID = "extra_goods_id"
        private const val ARG_IS_CSPRO = "extra_is_cspro"

        @JvmStatic
        fun newInstance(categoryId: Int, goodsId: Int, isCSPro: Boolean): QuestionCommentListFragment {
            val args = Bundle()
            args.putInt(ARG_CATEGORY_ID, categoryId)
            args.putInt(ARG_GOODS_ID, goodsId)
            args.putBoolean(ARG_IS_CSPRO, isCSPro)
            return QuestionCommentListFragment().apply { arguments = args }
        }
    }
}
