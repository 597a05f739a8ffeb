/*
 * Shows one circle's featured posts. The activity reads the featured-post count that start puts in
 * its intent and titles its bar with it. It hosts a paged list fragment whose pages come from the
 * featured-posts API for the circle in its params. start is the way in: it puts the params under
 * "intent_params" and the count under EXTRA_FEATURE_COUNT.
 */
package com.lorlanex.android.socialcircle.post.feature

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorlanex.android.socialcircle.base.SocialCircleBaseSingleFragmentActivity
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.PagedPostListFragment

/** The circle's featured posts (精华), titled with their count. */
class FeaturePostListActivity : SocialCircleBaseSingleFragmentActivity<SocialCircleParams>() {

    override fun initView() {
        super.initView()
        // A missing extra reads as 0, and any count of 0 or less gives the bare title. For
        // example, 5 gives 精华帖(5).
        val count = intent.getIntExtra(EXTRA_FEATURE_COUNT, 0)
        binding.titleBar.setTitle(if (count > 0) "精华帖($count)" else "精华帖")
    }

    /**
     * The !! throws if mParams is still null when the fragment is made.
     */
    override fun createFragment(): Fragment =
        FeaturePostListFragment().apply { arguments = PagedPostListFragment.arguments(mParams!!, "精华帖列表页") }

    companion object {
        private const val EXTRA_FEATURE_COUNT = "feature_count"

        @JvmStatic
        fun start(context: Context, params: SocialCircleParams, featureCount: Int) {
            context.startActivity(
                Intent(context, FeaturePostListActivity::class.java)
                    .putExtra("intent_params", params)
                    .putExtra(EXTRA_FEATURE_COUNT, featureCount)
            )
        }
    }
}

/** The list of FeaturePostListActivity. */
class FeaturePostListFragment : PagedPostListFragment() {
    /**
     * The paged list supplies offset and limit, and they go to the server unchanged, with the
     * circle id from the params.
     */
    override suspend fun loadPage(offset: Int, limit: Int): List<PostModel> =
        SocialCirclePostApi.getFeaturePosts(mParams!!.circleId, offset, limit)
}
