package com.lorlanex.android.socialcircle.my.question

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.lorlanex.android.socialcircle.base.BaseListFragment
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListFragmentBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/** The questions the user asked in a circle, page by page; a tap opens the question. */
class MyQuestionPostListFragment :
    BaseListFragment<PostModel, SocialCirclePostListFragmentBinding>(R.layout.social_circle_post_list_fragment) {

    private val params: SocialCircleParams? by lazy { arguments?.getParcelable<SocialCircleParams>("intent_params") }

    override fun getRecyclerView(): RecyclerView = binding.rv

    override fun getRefreshLayout(): PageRefreshLayout = binding.root

    override suspend fun loadPage(offset: Int, limit: Int, cursor: Any?): List<PostModel> =
        SocialCirclePostApi.getMyQuestionPosts(params?.circleId ?: 0, offset, limit)

    override fun toModel(raw: PostModel): Any = raw

    override fun getCursor(): Long? = null

    override fun BindingAdapter.onSetupItems(rv: RecyclerView) {
        addType<PostModel>(R.layout.social_circle_post_list_item_question)
        onBind {
            findView<TextView>(R.id.tv_question_content).text = getModel<PostModel>().content
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(params: SocialCircleParams): MyQuestionPostListFragment {
            return MyQuestionPostListFragment().apply {
                arguments = Bundle().apply { putParcelable("intent_params", params) }
            }
        }
    }
}
