/*
 * Opens a single-fragment page listing the user's scheduled posts in a circle. The page's params
 * (mParams) go into the arguments of a PostScheduleListFragment, and its loadPage then requests
 * each page by circle id.
 */
package com.lorlanex.android.socialcircle.post.schedule

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorlanex.android.socialcircle.base.SocialCircleBaseSingleFragmentActivity
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.PagedPostListFragment

/** The user's posts scheduled to be published later in the circle. */
class PostScheduleListActivity : SocialCircleBaseSingleFragmentActivity<SocialCircleParams>() {

    override fun initView() {
        super.initView()
        binding.titleBar.setTitle("定时发布")
    }

    /**
     * mParams!! throws if the activity was started without params. The second argument is a
     * Chinese page name handed to PagedPostListFragment.arguments.
     */
    override fun createFragment(): Fragment =
        PostScheduleListFragment().apply { arguments = PagedPostListFragment.arguments(mParams!!, "定时发布列表页") }

    companion object {
        @JvmStatic
        fun start(context: Context, params: SocialCircleParams) {
            context.startActivity(Intent(context, PostScheduleListActivity::class.java).putExtra("intent_params", params))
        }
    }
}

/** The list of PostScheduleListActivity. */
class PostScheduleListFragment : PagedPostListFragment() {
    /**
     * PagedPostListFragment calls this once per page with the offset and limit. The fragment's
     * mParams must be non-null by then.
     */
    override suspend fun loadPage(offset: Int, limit: Int): List<PostModel> =
        SocialCirclePostApi.getSchedulePosts(mParams!!.circleId, offset, limit)
}
