/*
 * Shows a circle's columns as one flat list in which each column's header row is followed by its
 * article rows. setColumns stores the columns in a field, and showColumns turns them into the
 * list's models. showColumns runs when the view is made, on each resume and on each setColumns
 * call, so columns set before the view exists are shown once it does. Article rows use the shared
 * post click handling, so tapping an article's text opens its detail page.
 */
package com.lorlanex.android.socialcircle.post.column

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lorlanex.android.socialcircle.data.entity.CircleColumnModel
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.bean.PostBindingAdapter
import com.lorlanex.android.socialcircle.post.bean.addEmptyModel

/** A circle's columns, each with its articles under its name; a tap on an article opens it. */
class CircleColumnListFragment : Fragment() {

    private var list: RecyclerView? = null
    /**
     * Kept apart from the view, so a setColumns call made while there is no list is not lost.
     */
    private var columns: List<CircleColumnModel> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).also { list = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).linear().setup {
            addEmptyModel()
            addType<CircleColumnModel>(R.layout.social_circle_column_header_item)
            addType<PostModel>(R.layout.social_circle_post_list_item)
            onBind {
                // Rows bind by model type; a column named "Math" holding 3 articles shows
                // "Math（3）", with full-width parentheses.
                when (val model = getModelOrNull<Any>()) {
                    is CircleColumnModel -> findView<TextView>(R.id.tv_column_name).text = "${model.name}（${model.articleNum}）"
                    is PostModel -> findView<TextView>(R.id.tv_content).text = model.content
                }
            }
            PostBindingAdapter.setupItemClick(this)
        }
        showColumns()
    }

    /** Back from the column editors: shows the columns as the page's events left them (made, renamed). */
    override fun onResume() {
        super.onResume()
        // The stored column objects are shown again, so edits made to them or to their subLists in
        // place appear here; a new list of columns arrives only through setColumns.
        showColumns()
    }

    /** Shows these columns, each followed by its subList. */
    fun setColumns(columns: List<CircleColumnModel>) {
        this.columns = columns
        showColumns()
    }

    private fun showColumns() {
        // Each column is followed by its articles: columns A with [p1, p2] and B with [] give [A,
        // p1, p2, B]. While list is null the models are not set.
        list?.models = columns.flatMap { listOf(it) + it.subList }
    }

    companion object {
        @JvmStatic
        fun newInstance(params: SocialCircleParams): CircleColumnListFragment {
            return CircleColumnListFragment().apply {
                // The params are stored under "intent_params", the key the other screens of this
                // package use as well.
                arguments = Bundle().apply { putParcelable("intent_params", params) }
            }
        }
    }
}
