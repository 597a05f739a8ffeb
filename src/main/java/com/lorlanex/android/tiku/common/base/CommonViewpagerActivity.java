/*
 * Base screen showing a title bar, a tab strip and a ViewPager of fragment pages, all from one
 * view binding. onCreate inflates the binding, narrows the tab indicator to 25 dp and sets the
 * content. It then calls handleIntent, and only afterwards asks getPageTitle for the title and
 * getPages for the pager, so subclasses can read intent data before both are requested.
 */
package com.lorlanex.android.tiku.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.CommonViewPagerBinding;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.tiku.common.ui.viewpager.CommonViewPagerAdapter;
import com.lorlanex.android.tiku.common.ui.viewpager.FragmentPage;

import java.util.List;

/**
 * ViewPager通用页面, 包含最常用的 ViewPager 和 TabLayout 组合
 */
public abstract class CommonViewpagerActivity extends AppBaseActivity {

    private CommonViewPagerBinding binding;
    private CommonViewPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommonViewPagerBinding.inflate(LayoutInflater.from(this));
        binding.tabLayout.setSelectedTabIndicatorWidth(DisplayUtils.dp2px(this, 25.0F));
        setContentView(binding.getRoot());
        handleIntent(getIntent());
        binding.titleBar.setTitle(getPageTitle());
        setupViewPager();
    }

    /**
     * 处理页面跳转传入的参数
     */
    protected void handleIntent(Intent intent) {

    }

    /**
     * 实现该函数, 设置页面标题.
     */
    protected abstract String getPageTitle();

    /**
     * 实现该函数, 设置页面列表.
     */
    protected abstract List<FragmentPage> getPages();

    /**
     * 设置 ViewPager 的显示.
     */
    private void setupViewPager() {
        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), getPages());
        // Up to three pages on each side of the current one stay alive, so switching among nearby
        // tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Valid only after onCreate, since binding is null before then.
     */
    public ViewPager getViewPager() {
        return binding.viewPager;
    }
}
