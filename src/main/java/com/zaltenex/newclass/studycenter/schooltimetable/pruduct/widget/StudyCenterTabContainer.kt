package com.zaltenex.newclass.studycenter.schooltimetable.pruduct.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout
import com.lorlanex.android.studycenter.databinding.StudyCenterTabBinding

class StudyCenterTabContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: StudyCenterTabBinding = StudyCenterTabBinding.inflate(LayoutInflater.from(context), this, true)

    var tabLayout: TabLayout = binding.tabLayout
        private set
    var ivCategoryMgr: ImageView = binding.ivCategoryMgr
        private set

    init {
        initTabListener()
    }

    private fun initTabListener() {
        binding.tabLayout.addOnTabSelectedListener(StudyCenterTabListener())
    }

    fun updateTabVisibility() {
        val tabCount = binding.tabLayout.tabCount
        if (tabCount == 1) {
            binding.ivCategoryMgr.visibility = View.GONE
        } else {
            binding.ivCategoryMgr.visibility = View.VISIBLE
        }
    }

    fun setUpViewPager(viewPager: ViewPager) {
        binding.tabLayout.setupWithViewPager(viewPager)
        updateTabVisibility()
    }

}
