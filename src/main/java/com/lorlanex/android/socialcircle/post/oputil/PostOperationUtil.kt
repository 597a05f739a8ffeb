/*
 * Runs a reader's actions on one post. Sharing hands a plain-text intent to the system chooser.
 * Liking and deleting call the server in a network scope tied to the activity. Only after that
 * call returns do they change the model, run the caller's callback and post an AppMessage on the
 * default EventBus so other screens holding the post can follow. A call that throws skips every
 * line after it in its scope.
 */
package com.lorlanex.android.socialcircle.post.oputil

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.drake.net.utils.scopeNetLife
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.CirclePostOpApi
import de.greenrobot.event.EventBus

/** A reader's actions on a post of a list: share it, like it, delete it (each told to the open lists by EventBus). */
object PostOperationUtil {

    @JvmStatic
    fun sharePost(activity: FragmentActivity, circleId: Int, postModel: PostModel) {
        // A missing nickname drops the prefix. For example, nickname "A" and content "hi" give
        // "A：hi", and the next line adds a link carrying the post id and circle id.
        val text = (postModel.publisher?.nickName?.let { "$it：" } ?: "") + (postModel.content ?: "")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "$text\ntiku://open?redirect=%2FpostDetail%3Fpost_id%3D${postModel.id}%26circleId%3D$circleId")
        activity.startActivity(Intent.createChooser(intent, "分享帖子"))
    }

    @JvmStatic
    fun toggleLike(activity: FragmentActivity, postModel: PostModel, onDone: (PostModel) -> Unit) {
        // The target state comes from the current flag, so each call flips it: a liked post is
        // unliked.
        val like = !postModel.pointed
        activity.scopeNetLife {
            CirclePostOpApi.likePost(postModel.id, like)
            postModel.pointed = like
            // The count never drops below zero. For example, unliking at 0 gives -1, which is
            // raised to 0.
            postModel.praiseNum = (postModel.praiseNum + if (like) 1 else -1).coerceAtLeast(0)
            // The model is already updated here, so listeners and onDone both see the new like
            // state and count.
            EventBus.getDefault().post(AppMessage("social_circle_toggle_post_like", postModel))
            onDone(postModel)
        }
    }

    /** Asks first; [onCancel] runs when the reader keeps the post, [onDeleted] once the server removed it. */
    @JvmStatic
    fun deletePost(
        activity: FragmentActivity,
        circleId: Int,
        postModel: PostModel,
        onCancel: (() -> Unit)?,
        onDeleted: (PostModel) -> Unit
    ) {
        // Nothing reaches the server until the reader confirms. A null onCancel makes the cancel
        // button only close the dialog.
        CommonDialog.Builder(activity)
            .setTitle("删除帖子")
            .setMessage("确定要删除这条帖子吗？")
            .setNegativeButton("取消", { _, _ -> onCancel?.invoke() })
            .setPositiveButton("删除", { _, _ ->
                activity.scopeNetLife {
                    CirclePostOpApi.deletePost(circleId, postModel.id)
                    ToastUtils2.showShort(activity, "已删除")
                    // The caller's callback runs before the event goes to the other lists.
                    onDeleted(postModel)
                    EventBus.getDefault().post(AppMessage("social_circle_delete_post", postModel))
                }
            })
            .show()
    }
}
