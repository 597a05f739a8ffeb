/*
 * Base fragment that inflates a fixed layout and binds it with data binding. It then runs initView
 * and initData, and sets viewInitialized only when both complete without an exception.
 */
package com.lorlanex.android.base.module

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

abstract class ModuleBaseBindingFragment<B : ViewDataBinding>(
        @param:LayoutRes private val layoutResId: Int) : ModuleBaseFragment(), View.OnClickListener {
    @LayoutRes
    open fun getLayoutResId(): Int = layoutResId

    /**
     * Returns the binding attached in onViewCreated; requireView throws outside the view's
     * lifetime.
     */
    val binding: B get() = DataBindingUtil.bind<B>(requireView())!!
    val mBinding: B get() = binding
    protected var viewInitialized = false
    protected abstract fun initView()
    protected abstract fun initData()

    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With layout id 0 no view is created, so onViewCreated is not called and binding cannot
        // be read.
        return if (getLayoutResId() != 0) {
            inflater.inflate(getLayoutResId(), container, false)
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DataBindingUtil.bind<B>(view)
        // An exception is logged and swallowed, and viewInitialized then stays false.
        try {
            initView()
            initData()
            viewInitialized = true
        } catch (e: Exception) {
            Log.e("Engine", "Initializing failure", e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
