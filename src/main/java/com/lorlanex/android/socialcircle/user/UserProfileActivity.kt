/*
 * The page of one writer in a circle. start() puts the circle params and the writer's user id into
 * the intent. createFragment passes both to a UserPostListFragment and hooks its onWriter, so the
 * first nickname a page load finds becomes the title.
 */
package com.lorlanex.android.socialcircle.user

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorlanex.android.socialcircle.base.SocialCircleBaseSingleFragmentActivity
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.PagedPostListFragment

/** A writer's page in the circle: titled with their name, their posts in it. */
class UserProfileActivity : SocialCircleBaseSingleFragmentActivity<SocialCircleParams>() {

    override fun createFragment(): Fragment = UserPostListFragment().apply {
        arguments = PagedPostListFragment.arguments(mParams!!, "个人主页").apply {
            // A missing extra gives user id 0.
            putLong(EXTRA_USER_ID, intent.getLongExtra(EXTRA_USER_ID, 0L))
        }
        // onWriter lives only on this instance and not in the arguments, so a fragment the system
        // rebuilds from its arguments has no callback, and the title stays unchanged.
        onWriter = { name -> this@UserProfileActivity.binding.titleBar.setTitle("${name}的主页") }
    }

    companion object {
        const val EXTRA_USER_ID = "user_id"

        @JvmStatic
        fun start(context: Context, params: SocialCircleParams, userId: Long) {
            context.startActivity(
                Intent(context, UserProfileActivity::class.java)
                    .putExtra("intent_params", params)
                    .putExtra(EXTRA_USER_ID, userId)
            )
        }
    }
}

/** The list of UserProfileActivity: the writer's posts; [onWriter] gets the writer's name from the first page. */
class UserPostListFragment : PagedPostListFragment() {
    var onWriter: ((String) -> Unit)? = null

    /**
     * The `!!` throws when the arguments hold no circle params.
     */
    override suspend fun loadPage(offset: Int, limit: Int): List<PostModel> {
        val posts = SocialCirclePostApi.getUserPosts(mParams!!.circleId, requireArguments().getLong(UserProfileActivity.EXTRA_USER_ID), offset, limit)
        // This runs on every page load, not only the first. Each page whose first post has a
        // publisher nickname calls onWriter again. An empty page or a missing nickname leaves the
        // title as it was.
        posts.firstOrNull()?.publisher?.nickName?.let { onWriter?.invoke(it) }
        return posts
    }
}
