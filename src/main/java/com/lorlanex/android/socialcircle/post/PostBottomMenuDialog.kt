/*
 * Builds a post's bottom menu once, in init, from the post's collected flag and the user's rights.
 * Each tapped entry is then routed to its action and reported to onAction. Entries are matched by
 * the label strings in the companion, so the labels and the when branches must stay in step.
 * Collecting goes over the network. Only after the call succeeds does it change the shared
 * PostModel in place and post it on EventBus.
 */
package com.lorlanex.android.socialcircle.post

import account.AccountManager
import androidx.fragment.app.FragmentActivity
import com.drake.net.utils.scopeNetLife
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.ClipboardUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.CommonBottomListDialog
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.CirclePostOpApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.model.SocialCircleUserManager
import com.lorlanex.android.socialcircle.post.oputil.PostOperationUtil
import de.greenrobot.event.EventBus

/**
 * A post's menu at the bottom of the screen: collect (or un-collect), copy its text, and delete for its writer or
 * the circle's managers ([isLongClick]: opened by a long press). [onAction] gets the entry that ran.
 */
class PostBottomMenuDialog(
    private val activity: FragmentActivity,
    private val params: SocialCircleParams,
    private val postModel: PostModel,
    private val isLongClick: Boolean,
    private val onAction: (String) -> Unit
) : CommonBottomListDialog<String>(activity) {

    init {
        val items = ArrayList<String>()
        // Exactly one of collect or un-collect shows, chosen by the post's current flag.
        items.add(if (postModel.collected) UNCOLLECT else COLLECT)
        items.add(COPY)
        // This is null until the circle has been loaded into SocialCircleRepository. In that case
        // only the post's writer sees Delete.
        val userInfo = SocialCircleUserManager.instance.getUserInfo(params.circleId)
        // Delete shows for the post's writer, or for a user whose role in the circle is 1 or 2.
        if (postModel.publisher?.uid == AccountManager.getUser().uid || userInfo?.canMangerPostContent() == true) {
            items.add(DELETE)
        }
        setData(items)
        setOnItemClickListener { item, _ ->
            dismiss()
            when (item) {
                COLLECT, UNCOLLECT -> toggleCollect()
                COPY -> {
                    // A post without text copies an empty string.
                    ClipboardUtils.copyText(activity, postModel.content ?: "")
                    ToastUtils2.showShort(activity, "复制成功")
                }
                // Deletion is handed to PostOperationUtil, and the trailing lambda does nothing
                // here.
                DELETE -> PostOperationUtil.deletePost(activity, params.circleId, postModel, null) { }
            }
            // onAction gets the label right after the action starts, before any network call in it
            // has finished.
            onAction(item)
        }
    }

    private fun toggleCollect() {
        val collect = !postModel.collected
        activity.scopeNetLife {
            // If this call fails the block stops here, so the flag, count, toast and event change
            // only after the server accepted the call.
            CirclePostOpApi.collectPost(postModel.id, collect)
            postModel.collected = collect
            // The count moves by one and never drops below zero. Un-collecting at 0 stays at 0,
            // and collecting at 5 gives 6.
            postModel.collectNum = (postModel.collectNum + if (collect) 1 else -1).coerceAtLeast(0)
            ToastUtils2.showShort(activity, if (collect) "已收藏" else "已取消收藏")
            EventBus.getDefault().post(AppMessage("social_circle_toggle_post_collect", postModel))
        }
    }

    companion object {
        private const val COLLECT = "收藏"
        private const val UNCOLLECT = "取消收藏"
        private const val COPY = "复制"
        private const val DELETE = "删除"
    }
}
