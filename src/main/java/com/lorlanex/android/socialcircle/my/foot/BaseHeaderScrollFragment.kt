/*
 * Base for fragments that report their RecyclerView's vertical scroll offset to an activity-scoped
 * PageViewModel, keyed by this fragment's position argument. onViewCreated fetches the view model
 * and sends each new offset through resetType as the list scrolls. It also reports the offset
 * returned by onPlayerEvent right away. refreshScrollPosition resends the last recorded offset.
 * Subclasses must have getRecyclerView ready by onViewCreated.
 */
package com.lorlanex.android.socialcircle.my.foot

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drake.serialize.delegate.lazyField
import com.lorlanex.android.socialcircle.base.BaseSocialCircleFragment
import com.lorlanex.android.socialcircle.model.SocialCircleParams

abstract class BaseHeaderScrollFragment<B: ViewDataBinding>(@LayoutRes private val layoutRes: Int): BaseSocialCircleFragment<B, SocialCircleParams>(layoutRes) {
    // read from the "position" fragment argument, 0 when absent
    private var position: Int by lazyField {
        (arguments?.getSerializable("position") as? Int) ?: 0
    }

    override fun getLayoutResId(): Int {
        return layoutRes
    }

    private var scrollOffset = 0
    abstract fun getRecyclerView(): RecyclerView
    /**
     * Assigned in onViewCreated; calling refreshScrollPosition before then throws.
     */
    private lateinit var viewModel: PageViewModel

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope makes every fragment of this activity share one instance.
        viewModel = ViewModelProvider(requireActivity()).get(PageViewModel::class.java)
        scrollOffset = getRecyclerView().computeVerticalScrollOffset()
        getRecyclerView().addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                // Recomputed from the list instead of summing dy, so the value is absolute.
                scrollOffset = getRecyclerView().computeVerticalScrollOffset()
                viewModel.resetType(position, scrollOffset)
            }

        })
        scrollOffset = viewModel.onPlayerEvent(position)
        viewModel.resetType(position, scrollOffset)
    }

    fun refreshScrollPosition() {
        viewModel.resetType(position, scrollOffset)
    }
}
