/*
 * Hosts one MyPrintPostListFragment for ListType.MY_COLLECT_LIST and shrinks a header as an offset
 * changes. initView adds the fragment, sets status-bar padding and the background, and builds a
 * two-line title from fixed text and mParams.subtitle. When the header exists, it then loads the
 * header's height bounds and observes offsetLiveData on an activity-scoped PageViewModel.
 * updateHeaderHeight turns each offset delivered there into a header height.
 */
package com.lorlanex.android.socialcircle.my.foot

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lorlanex.android.base.module.AbstractSingleFragmentActivity
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.databinding.SocialCircleMyCollectPostListBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.itxca.spannablex.spannable
import theme.ThemeColors

class MyCollectPostListActivity : BaseSocialCircleActivity<SocialCircleMyCollectPostListBinding, SocialCircleParams>(
    SocialCircleResources.ItemViewTypes.social_circle_my_collect_post_list
) {

    companion object {
        @JvmStatic
        fun start(context: Context, params: SocialCircleParams) {
            val intent = Intent(context, MyCollectPostListActivity::class.java)
            intent.putExtra("intent_params", params)
            context.startActivity(intent)
        }
    }
    private var headerView: View? = null
    protected var minHeight = 0
    protected var maxHeight = 0
    private lateinit var viewModel: PageViewModel

    // shrinks the header as the list scrolls, clamped between minHeight and maxHeight
    private fun updateHeaderHeight(offset: Int) {
        // With maxHeight 200 and minHeight 80: offset 50 gives 150, offset 300 gives -100 clamped
        // to 80, and offset -20 gives 220 clamped to 200.
        var height = maxHeight - offset
        if (height < minHeight) {
            height = minHeight
        }
        if (height > maxHeight) {
            height = maxHeight
        }
        // Does nothing while headerView is null.
        headerView?.run {
            val layoutParams = layoutParams
            layoutParams.height = height
            setLayoutParams(layoutParams)
        }
    }

    override fun initData() {

    }

    override fun initView() {
        // mParams!! throws when mParams is null; the ordinal is sent, so reordering ListType
        // changes this value.
        MyPrintPostListFragment.create(mParams!!, ListType.MY_COLLECT_LIST.ordinal).also {
            AbstractSingleFragmentActivity.addOrReplaceFragment(supportFragmentManager, it, binding.fragmentContainer.id)
        }

        setStatusBarParamGetter(object : ModuleBaseActivity.AltStatusBarParamGetter() {
            override fun getViewSetStatusBarPadding(): View? {
                return binding.root
            }

            override fun keyBarEnable(): Boolean {
                return false
            }

        })
        binding.root.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), SocialCircleResources.ColorResources.page_background)
        )




        // Sizes are in dp; the subtitle forms the second line.
        binding.titleBar.setTitle("我的收藏".spannable {
            color(ThemeColors.primaryTextColor())
            absoluteSize(16, true)
            newline()
            mParams!!.subtitle.span {
                color(ThemeColors.secondaryTextColor())
                absoluteSize(12, true)
            }
        })

        headerView = binding.header
        // Bounds are loaded before observing so updateHeaderHeight never clamps against the zero
        // defaults.
        if (headerView != null) {
            maxHeight = resources.getDimensionPixelSize(SocialCircleResources.DimenResources.header_max_height)
            minHeight = resources.getDimensionPixelSize(SocialCircleResources.DimenResources.header_min_height)
            // Scoped to this activity, the same store that fragments reach with requireActivity().
            viewModel = ViewModelProvider(this).get(PageViewModel::class.java)
            viewModel.offsetLiveData.observe(this) {
                updateHeaderHeight(it)

            }
        }
    }
}
