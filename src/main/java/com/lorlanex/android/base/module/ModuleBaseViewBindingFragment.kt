/*
 * Base fragment built on view binding. onCreateView creates the binding and returns its root, and
 * onViewCreated hands the arguments to initIntentParams and then runs init. init calls initView,
 * initListener, initPresenter and initData in order, logging any exception and skipping what
 * remains. detachPresenter runs when the view is destroyed.
 */
package com.lorlanex.android.base.module

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 1. 支持ViewBinding的 Fragment 基类
 */
abstract class ModuleBaseViewBindingFragment<VB : ViewBinding> : ModuleBaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * 创建 ViewBinding
     */
    abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    /**
     * 初始化 IntentParams
     */
    protected abstract fun initIntentParams(bundle: Bundle)

    /**
     * 初始化 View，包括赋值以及设置监听等
     */
    protected abstract fun initView()

    /**
     * 初始化 Listener
     */
    open fun initListener() {
    }

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 初始化 Presenter
     */
    open fun initPresenter() {
    }

    /**
     * 移除Presenter, 在销毁 View 时调用
     */
    open fun detachPresenter() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initIntentParams is skipped when the fragment has no arguments bundle.
        arguments?.let { initIntentParams(it) }
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tied to the view lifecycle, so when the view is recreated, init runs initPresenter
        // again.
        detachPresenter()
    }

    open fun init() {
        try {
            initView()
            initListener()
            initPresenter()
            initData()
        } catch (e: Exception) {
            Log.e("Engine","Initializing failure",e)
        }
    }

}
