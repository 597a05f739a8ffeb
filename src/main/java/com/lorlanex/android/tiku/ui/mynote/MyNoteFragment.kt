/*
 * Shows the notes as a paged list. Its presenter combines comment loading with a like presenter
 * built on the shared API. The category id comes from the arguments set by newInstance and is read
 * in initIntentParams, which must run before getPresenter passes it on. Each row's like and delete
 * taps go to the presenter, which answers through the DeleteCommentView callbacks. Those callbacks
 * change the adapter's data in place and redraw the list, and deleting the last note hands over to
 * onNoData.
 */
package com.lorlanex.android.tiku.ui.mynote

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.mvp.ListPresenter
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.base.BasePageDataFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.ui.mynote.presenter.DeleteCommentContract
import com.lorlanex.android.tiku.ui.mynote.presenter.QuestionCommentPresenter2
import com.lorlanex.android.tiku.ui.mynote.presenter.ThumbUpPresenter
import com.lorlanex.android.tiku.utils.UserHelper
import databinding.ItemNoteCommentBinding

/**
 * 我的笔记: the notes the user wrote on questions of one category, page by page, each with its
 * like count; a note can be liked or unliked and deleted.
 */
class MyNoteFragment : BasePageDataFragment<QuestionComment?, QuestionComment?>(),
    DeleteCommentContract.DeleteCommentView<QuestionComment?> {

    private var categoryId = 0
    /**
     * Kept from getPresenter so the row listeners can reach it; while it is still null, taps do
     * nothing.
     */
    private var presenter: QuestionCommentPresenter2<DeleteCommentContract.DeleteCommentView<QuestionComment?>>? = null

    override fun initIntentParams() {
        // A missing bundle or argument gives category 0.
        categoryId = arguments?.getInt(ARG_CATEGORY_ID, 0) ?: 0
    }

    /**
     * Builds a new presenter on every call and replaces the stored one, so row taps go to the
     * latest presenter.
     */
    override fun getPresenter(): ListPresenter<*> {
        val p = QuestionCommentPresenter2(
            categoryId,
            ThumbUpPresenter<DeleteCommentContract.DeleteCommentView<QuestionComment?>>(ApiFactory.getInstance().jApi)
        )
        presenter = p
        return p
    }

    override fun getListAdapter(): AbstractBaseRecycleViewAdapter<QuestionComment?> = NoteAdapter(requireContext())

    override fun addDataToAdapter(data: List<QuestionComment?>?) {
        mAdapter.addData(data)
    }

    override fun getEmptyDataTips(): String = "暂无笔记"

    override fun getEmptyResourceId(): Int = R.mipmap.platform_empty

    override fun onDeleteCommentSuccess(commentId: Long) {
        // Removes every row with that id, then redraws the whole list because the positions have
        // shifted.
        mAdapter.datas.removeAll { it?.id == commentId }
        mAdapter.notifyDataSetChanged()
        if (mAdapter.isEmpty) {
            onNoData()
        }
    }

    override fun onDeleteCommentFailed(commentId: Long, e: Throwable) {
        // Shows the error's message, or a generic delete-failed text when it has none.
        ToastUtils2.showToast(context, e.message ?: "删除失败")
    }

    /**
     * Finds the note by id and refreshes its like state with the negated flag; an id no longer in
     * the list is ignored, but the list still redraws.
     */
    override fun onThumbUpSuccess(isReply: Boolean, id: Long) {
        // isReply carries whether the like was taken back.
        mAdapter.datas.firstOrNull { it?.id == id }?.refreshLikeState(!isReply)
        mAdapter.notifyDataSetChanged()
    }

    override fun onThumbUpFailed(isReply: Boolean, id: Long, e: Throwable) {
        // Shows the error's message, or a generic operation-failed text when it has none.
        ToastUtils2.showToast(context, e.message ?: "操作失败")
    }

    private inner class NoteAdapter(context: Context) : AbstractBaseRecycleViewAdapter<QuestionComment?>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return NoteViewHolder(ItemNoteCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A null item is skipped without binding.
            val note = getItem(position) ?: return
            (holder as NoteViewHolder).bind(note)
        }
    }

    private inner class NoteViewHolder(val binding: ItemNoteCommentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(note: QuestionComment) {
            binding.tvName.text = note.name
            binding.tvContent.text = note.content
            binding.tvLike.text = note.likeCount.toString()
            binding.tvLike.isSelected = note.isLike
            // Nested replies are hidden on every row.
            binding.secondCommentLayout.visibility = View.GONE
            binding.tvLike.setOnClickListener {
                // Sends the note's id, 0 and its current like flag; the row's count and state
                // change only when onThumbUpSuccess updates the item.
                presenter?.thumpUp(UserHelper.getAuthorization(), note.id, 0, note.isLike)
            }
            binding.deleteView.visibility = View.VISIBLE
            binding.deleteView.setOnClickListener {
                // The row stays in place until onDeleteCommentSuccess removes it by id.
                presenter?.deleteComment(UserHelper.getAuthorization(), note.id)
            }
        }
    }

    companion object {
        /**
         * The same key is read back in initIntentParams.
         */
        private const val ARG_CATEGORY_ID = "extra_category_id"

        @JvmStatic
        fun newInstance(categoryId: Int): MyNoteFragment {
            val fragment = MyNoteFragment()
            val args = Bundle()
            args.putInt(ARG_CATEGORY_ID, categoryId)
            fragment.arguments = args
            return fragment
        }
    }
}
