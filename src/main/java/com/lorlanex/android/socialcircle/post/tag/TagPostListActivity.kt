package com.lorlanex.android.socialcircle.post.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.lorlanex.android.socialcircle.base.BaseListFragment
import com.lorlanex.android.socialcircle.base.SocialCircleBaseSingleFragmentActivity
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListFragmentBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/** The circle's posts filed under one tag, titled with the tag. */
class TagPostListActivity : SocialCircleBaseSingleFragmentActivity<SocialCircleParams>() {

    private val tagId: Long by lazy { intent.getLongExtra(EXTRA_TAG_ID, 0L) }
    private val tagName: String by lazy { intent.getStringExtra(EXTRA_TAG_NAME).orEmpty() }

    override fun initView() {
        super.initView()
        binding.titleBar.setTitle("#$tagName")
    }

    override fun createFragment(): Fragment = TagPostListFragment.newInstance(mParams?.circleId ?: 0, tagId)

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
class TagPostListFragment :
    BaseListFragment<PostModel, SocialCirclePostListFragmentBinding>(R.layout.social_circle_post_list_fragment) {

    override fun getRecyclerView(): RecyclerView = binding.rv

    override fun getRefreshLayout(): PageRefreshLayout = binding.root

    override suspend fun loadPage(offset: Int, limit: Int, cursor: Any?): List<PostModel> {
        val args = requireArguments()
        return SocialCirclePostApi.getTagPosts(args.getInt("circle_id"), args.getLong("tag_id"), offset, limit)
    }

    override fun toModel(raw: PostModel): Any = raw

    override fun getCursor(): Long? = null

    override fun BindingAdapter.onSetupItems(rv: RecyclerView) {
        addType<PostModel>(R.layout.social_circle_post_list_item)
        onBind {
            findView<TextView>(R.id.tv_content).text = getModel<PostModel>().content
        }
    }

    companion object {
        fun newInstance(circleId: Int, tagId: Long): TagPostListFragment {
            return TagPostListFragment().apply {
                arguments = Bundle().apply {
                    putInt("circle_id", circleId)
                    putLong("tag_id", tagId)
                }
            }
        }
    }
}
