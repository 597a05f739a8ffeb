/*
 * Shows every reply loaded for one comment as a plain list. showActivity puts the comment id into
 * the intent. onCreate makes a RecyclerView with a ReplyAdapter the whole content view and passes
 * that id to loadReplies. loadReplies calls the API on an IO thread and switches back to the main
 * thread; there it either hands the replies to the adapter or shows a "load failed" toast. The
 * subscription goes into the base activity's mCompositeSubscription.
 */
package com.lorlanex.android.tiku.comment.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QuestionCommentItemBinding
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.common.ui.question.QuestionCommentViewHolder
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.utils.UserHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 评论详情：一条评论下的全部回复。
 */
class CommentDetailActivity : AppBaseActivity() {

    /**
     * Assigned in onCreate before loadReplies runs, so the lateinit is set by the time a result
     * arrives.
     */
    private lateinit var adapter: ReplyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        adapter = ReplyAdapter(this)
        list.adapter = adapter
        setContentView(list)
        title = "评论详情"
        // A missing extra gives 0 as the comment id, and the request is still sent with it.
        loadReplies(intent.getLongExtra(EXTRA_COMMENT_ID, 0))
    }

    private fun loadReplies(commentId: Long) {
        // The paging arguments are 0 and PAGE_ROWS (100), and this screen asks for no later page.
        mCompositeSubscription.add(
            ApiFactory.getInstance().jApi.querySecondComment(UserHelper.getUserPassport(this), commentId, 0, PAGE_ROWS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res.isSuccessful && res.data != null) {
                        // The adapter's list is replaced and the whole list redrawn. A successful
                        // answer whose data is null takes the failure branch instead.
                        adapter.setData(res.data)
                        adapter.notifyDataSetChanged()
                    } else {
                        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    // Errors from the stream, such as a network failure, show the same toast and
                    // leave the list as it was.
                    Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
                })
        )
    }

    /**
     * Each reply row reuses QuestionCommentViewHolder over the shared comment item layout.
     * getDatas() returns the list that setData filled.
     */
    private class ReplyAdapter(context: Context) : AbstractBaseRecycleViewAdapter<QuestionComment>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return QuestionCommentViewHolder(
                QuestionCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), null, false
            )
        }

        /**
         * The cast holds because onCreateViewHolder creates only QuestionCommentViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as QuestionCommentViewHolder).onBindViewHolder(holder.itemView.context, getDatas()[position], position)
        }
    }

    companion object {
        private const val EXTRA_COMMENT_ID = "extra_comment_id"
        private const val EXTRA_FROM_PUSH = "extra_from_push"
        private const val EXTRA_PUSH_MESSAGE_ID = "extra_push_message_id"
        private const val PAGE_ROWS = 100

        @JvmStatic
        @JvmOverloads
        fun showActivity(context: Context, commentId: Long, fromPush: Boolean = false, pushMessageId: String? = null) {
            val intent = Intent(context, CommentDetailActivity::class.java)
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
            intent.putExtra(EXTRA_FROM_PUSH, fromPush)
            intent.putExtra(EXTRA_PUSH_MESSAGE_ID, pushMessageId)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as the application.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
