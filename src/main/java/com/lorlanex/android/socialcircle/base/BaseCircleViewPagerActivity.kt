/*
 * Base for activities whose body is a ViewPager linked to a TabLayout, with pages supplied by
 * subclass factory methods. initIntentParams reads the typed params from the intent, and initView
 * wires up the pager, tabs and adapter. If the layout contains a bottom view, initView also makes
 * that view's height follow page offsets from a PageViewModel, kept between a minimum and maximum
 * dimension. It watches both live offset updates and page switches. The audio flow plugin is on
 * unless a subclass turns it off.
 */
package com.lorlanex.android.socialcircle.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.lorlanex.android.base.module.AudioFlowPluginContract
import com.lorlanex.android.base.module.ModuleBaseBindingActivity
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.my.foot.PageViewModel
import com.lorlanex.android.socialcircle.post.audio.AudioFlowPlugin
import params.ActivityParams

/**
 * <pre>
 *     desc    : 社群公共的body的viewpager
 * </pre>
 */
abstract class BaseCircleViewPagerActivity<B : ViewDataBinding, P : ActivityParams?>(@LayoutRes private val layoutId: Int) : ModuleBaseBindingActivity<B>(layoutId) {

    private var params: P? = null
    /**
     * A protected pass-through to the private params field, so subclasses can read or replace it.
     */
    protected var mParams: P?
        get() = params
        set(value) {
            params = value
        }

    protected var viewPager: ViewPager? =null
    protected var tabLayout: TabLayout? = null

    protected var adapter:FragmentPagerAdapter? = null

    private lateinit var viewModel: PageViewModel
    private var bottomView: View?= null
    protected var maxHeight = 0
    protected var minHeight = 0

    /**
     * Created lazily, only when getAudioFlowPlugin first returns it.
     */
    private val audioFlowPlugin: AudioFlowPlugin by lazy {
        AudioFlowPlugin()
    }

    /**
     * The order matters: the adapter is set on the pager before setupWithViewPager, so the tabs
     * are built from the adapter's pages.
     */
    protected fun setupViewPager() {
        viewPager = createViewPager()
        tabLayout = createTabLayout()
        adapter = createAdapter()
        viewPager?.adapter = adapter
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                this@BaseCircleViewPagerActivity.onPageSelected(position)
            }
        })
        tabLayout?.setupWithViewPager(viewPager)
    }

    protected fun setCurrentItem(pageIndex: Int, smoothScroll: Boolean = true) {
        viewPager?.setCurrentItem(pageIndex, smoothScroll)
    }

    protected fun getCurrentPage(): Int {
        // Returns 0 while no pager has been created.
        return viewPager?.currentItem ?: 0
    }

    override fun getAudioFlowPlugin(): AudioFlowPluginContract? {
        // When a subclass returns false from enableAudioFlow, this returns null and the lazy
        // plugin is never created.
        return if (enableAudioFlow()) audioFlowPlugin else null
    }

    protected open fun enableAudioFlow(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return layoutId
    }

    override fun initIntentParams() {
        // A missing "intent_params" extra leaves params null.
        params = intent.getParcelableExtra("intent_params")
    }

    override fun initView() {
        setupViewPager()
        // 存在底部View时，根据页面滚动调整其高度
        bottomView = findViewById<View>(SocialCircleResources.IdResources.bottom_view)
        if (bottomView != null) {
            maxHeight = resources.getDimensionPixelSize(SocialCircleResources.DimenResources.bottom_view_max_height)
            minHeight = resources.getDimensionPixelSize(SocialCircleResources.DimenResources.bottom_view_min_height)
            viewModel =
                ViewModelProvider(this).get(
                    PageViewModel::class.java
                )
            viewModel.getOffsetLiveData().observe(this) { adjustBottomHeight(it!!) }
        }
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // On a page switch, the bottom view's height is set from the offset stored for the
                // new page. The isInitialized check skips this when there is no bottom view.
                if (::viewModel.isInitialized) adjustBottomHeight(viewModel.getPageOffset(position))
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // do nothing
            }

            override fun onPageScrollStateChanged(state: Int) {
                // do nothing
            }
        })
    }

    /**
     * 调整底部View的高度
     */
    private fun adjustBottomHeight(bottomHeight: Int) {
        // The height shrinks as the offset grows and stays within the bounds. With max 200, min
        // 60: offset 50 gives 150, offset 180 gives 20, raised to 60, and offset -30 gives 230,
        // lowered to 200.
        var newBottomHeight: Int = maxHeight - bottomHeight
        if (newBottomHeight < minHeight) {
            newBottomHeight = minHeight
        }
        if (newBottomHeight > maxHeight) {
            newBottomHeight = maxHeight
        }
        val layoutParams: ViewGroup.LayoutParams? = bottomView?.layoutParams
        layoutParams?.height = newBottomHeight
        // Assigning the params back asks the view to lay out again with the new height; nothing
        // happens when bottomView is null.
        bottomView?.layoutParams = layoutParams
    }

    /**
     * A hook with no default behavior, called through the listener that setupViewPager registers.
     */
    protected open fun onPageSelected(position: Int) {

    }

    /**
     * setupViewPager calls each factory once, in this order: pager, then tabs, then adapter.
     */
    protected abstract fun createViewPager(): ViewPager
    protected abstract fun createTabLayout(): TabLayout
    protected abstract fun createAdapter(): FragmentPagerAdapter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

}
