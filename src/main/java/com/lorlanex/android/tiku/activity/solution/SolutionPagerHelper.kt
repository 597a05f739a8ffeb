/*
 * Hides the soft keyboard each time the pager selects a page, and removes that page listener when
 * the given lifecycle reaches destroy. attach registers both in one call, so each call adds one
 * more listener to the pager.
 */
package com.lorlanex.android.tiku.activity.solution

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

/**
 * Closes the soft keyboard whenever the solution pager turns to another question, for as long as
 * the page's lifecycle lives.
 */
class SolutionPagerHelper {

    fun attach(activity: Activity, lifecycle: Lifecycle, viewPager: ViewPager) {
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The as? cast gives null instead of throwing when the service is not an
                // InputMethodManager, and the hide call is then skipped.
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(viewPager.windowToken, 0)
            }
        }
        viewPager.addOnPageChangeListener(listener)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                viewPager.removeOnPageChangeListener(listener)
            }
        })
    }
}
