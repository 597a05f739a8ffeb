/*
 * Shows a circle's posts under one tag. start puts the params, tag id and tag name in the intent.
 * The activity titles itself "#name" and passes the params and id to TagPostListFragment, which
 * keeps the id in its arguments and sends it with each page request.
 */
package com.lorlanex.android.socialcircle.post.tag

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorlanex.android.socialcircle.base.SocialCircleBaseSingleFragmentActivity
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.PagedPostListFragment

/** The circle's posts filed under one tag, titled with the tag. */
class TagPostListActivity : SocialCircleBaseSingleFragmentActivity<SocialCircleParams>() {

    /**
     * Read lazily from the intent, this is 0 when the extra is missing, and that 0 is then sent as
     * the tag id.
     */
    private val tagId: Long by lazy { intent.getLongExtra(EXTRA_TAG_ID, 0L) }
    /**
     * A null tagName given to start leaves the title as "#" alone.
     */
    private val tagName: String by lazy { intent.getStringExtra(EXTRA_TAG_NAME).orEmpty() }

    override fun initView() {
        super.initView()
        binding.titleBar.setTitle("#$tagName")
    }

    override fun createFragment(): Fragment = TagPostListFragment.newInstance(mParams!!, tagId)

    companion object {
        private const val EXTRA_TAG_ID = "tag_id"
        private const val EXTRA_TAG_NAME = "tag_name"

        @JvmStatic
        fun start(context: Context, params: SocialCircleParams, tagId: Long, tagName: String?) {
            context.startActivity(
                Intent(context, TagPostListActivity::class.java)
                    .putExtra("intent_params", params)
                    .putExtra(EXTRA_TAG_ID, tagId)
                    .putExtra(EXTRA_TAG_NAME, tagName)
            )
        }
    }
}

/** The list of TagPostListActivity. */
class TagPostListFragment : PagedPostListFragment() {

    override suspend fun loadPage(offset: Int, limit: Int): List<PostModel> =
        SocialCirclePostApi.getTagPosts(mParams!!.circleId, requireArguments().getLong("tag_id"), offset, limit)

    companion object {
        fun newInstance(params: SocialCircleParams, tagId: Long): TagPostListFragment {
            return TagPostListFragment().apply {
                // The tag id is added to the same bundle that PagedPostListFragment's arguments
                // helper builds from the params and page name.
                arguments = arguments(params, "标签帖子列表页").apply { putLong("tag_id", tagId) }
            }
        }
    }
}
