/*
 * Shows a circle's tags as a vertical list and reports taps on them. newInstance stores the params
 * in the arguments. onViewCreated sets up the item type and click, then fetches the user's tags
 * for the circle and fills the list. Both listener setters write the same single slot, so only the
 * last one set is told of taps.
 */
package com.lorlanex.android.socialcircle.post.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import account.AccountManager
import com.android.tiku.fireman.R
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagModel
import com.lorlanex.android.socialcircle.data.entity.tag.CircleUserTagsModel
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/** The topics panel of an editor: the circle's tags the user may pick (the admins', then the recent ones). */
class PostTagFragment : Fragment() {

    /** Told which tag the user tapped. */
    interface OnTagClickListener {
        fun onTagClick(tag: CircleTagModel)
    }

    /** As OnTagClickListener, for the publish editor. */
    interface OnTagSelectedListener {
        fun onTagSelected(tag: CircleTagModel)
    }

    /**
     * This stays null until a setter runs, and a tap while it is null does nothing.
     */
    private var onTagClickListener: OnTagClickListener? = null

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        onTagClickListener = listener
    }

    fun setOnTagSelectedListener(listener: OnTagSelectedListener) {
        // Wraps the selected-listener so it fits the one click slot, replacing any listener set
        // before.
        onTagClickListener = object : OnTagClickListener {
            override fun onTagClick(tag: CircleTagModel) = listener.onTagSelected(tag)
        }
    }

    /**
     * The whole view is a bare RecyclerView, which onViewCreated casts back.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view as RecyclerView
        list.linear().setup {
            addType<CircleTagModel>(R.layout.social_circle_post_publish_tag_item)
            onBind {
                findView<TextView>(R.id.tv_tag_content).text = "#" + getModel<CircleTagModel>().tagName
            }
            onClick(R.id.item_root_view) {
                onTagClickListener?.onTagClick(getModel())
            }
        }
        // Without params in the arguments, the list is set up but stays empty and no request is
        // made.
        val params = arguments?.getParcelable<SocialCircleParams>("intent_params") ?: return
        // The request runs in a scope bound to this fragment's life.
        scopeNetLife {
            val tags = Get<CircleUserTagsModel>("/circle/tag/v1/showUserSelectAndUseTagList") {
                // The server is sent the signed-in account's passport and the circle id.
                setHeader("passport", AccountManager.getInstance().passport)
                param("circleId", params.circleId)
            }.await()
            // Admin tags come first, and distinctBy keeps the first of each tagId. A tag that is
            // both an admin tag and a recent one therefore shows once, in the admin place.
            // Example: admin [1, 2] and recent [2, 3] give 1, 2, 3.
            list.models = (tags.adminTags + tags.recentUserTags).distinctBy { it.tagId }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(params: SocialCircleParams): PostTagFragment = PostTagFragment().apply {
            arguments = Bundle().apply { putParcelable("intent_params", params) }
        }
    }
}
