/*
 * Base activity built on view binding. onCreate inflates the binding from createBinding, sets its
 * root as the content view, passes the launch intent to handleIntent, attaches the presenter and
 * then runs init. init calls initView, initListener, onBindingInitialized and initData in that
 * order, logging any exception and skipping the remaining steps. A single touch callback can be
 * installed to take over the result of touch dispatch.
 */
package com.lorlanex.android.base.module

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class ModuleBaseViewBindingActivity<VB : ViewBinding> : ModuleBaseActivity() {

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /** The same binding, under the name some pages read it by. */
    val viewBinding: VB get() = binding

    /**
     * 创建 ViewBinding
     */
    abstract fun createBinding(inflater: LayoutInflater): VB

    /**
     * 处理 Intent
     */
    protected open fun handleIntent(intent: Intent) {
        initIntentParams(intent)
    }

    /** The intent's params, for pages that read them under this name. */
    protected open fun initIntentParams(intent: Intent) {}

    /**
     * 初始化 View，包括赋值以及设置监听等
     */
    protected abstract fun initView()

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 绑定完成回调
     */
    open fun onBindingInitialized() {}

    /**
     * 初始化 Listener
     */
    open fun initListener() {}

    /**
     * 绑定Presenter, 在 handleIntent 之后、init 之前调用
     */
    open fun attachPresenter() {}

    /**
     * 移除Presenter, 需要在销毁 Activity 时使用
     */
    open fun detachPresenter() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(this)
        binding = createBinding(inflater)
        setContentView(binding.root)
        // Skipped when the activity has no intent, so initIntentParams is not called then.
        intent?.let { handleIntent(it)}
        attachPresenter()
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // detachPresenter runs after the superclass teardown.
        detachPresenter()
    }

    open fun init() {
        try {
            initView()
            initListener()
            onBindingInitialized()
            initData()
        } catch (e: Exception) {
            Log.e("Engine", "Initializing failure", e)
        }
    }

    /**
     * Only one callback is held, and each call to onTouchEvent replaces the previous one.
     */
    private var touchInterceptor: ((MotionEvent) -> Boolean)? = null


    /**
     * 懒人操作符,TouchEvent分发拦截 eg:view有效区域控制
     * 对外抛出的DispatcherTouch API
     * */
    fun onTouchEvent(block:(MotionEvent) -> Boolean){
        touchInterceptor = block
    }

    fun finishTransition(){
        finishAfterTransition()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // super always runs first, so views still receive the event. When a callback is set, its
        // return value replaces super's result.
        var handled = super.dispatchTouchEvent(ev)
        touchInterceptor?.let{
            handled = it(ev)
        }
        return handled
    }

    fun requireActivity(): AppCompatActivity = this


}
