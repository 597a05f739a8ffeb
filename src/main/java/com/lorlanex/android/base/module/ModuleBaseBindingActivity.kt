package com.lorlanex.android.base.module

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * An activity whose content is a data-binding layout. onCreate reads the intent
 * (initIntentParams), inflates getContentLayoutId() into binding, then runs initView and initData.
 */
abstract class ModuleBaseBindingActivity<B : ViewDataBinding>(@LayoutRes private val contentLayoutId: Int) :
    ModuleBaseActivity() {

    @get:JvmName("binding")
    lateinit var binding: B

    fun getBinding(): B = binding

    @LayoutRes
    open fun getContentLayoutId(): Int = contentLayoutId

    protected open fun initIntentParams() {}

    protected open fun initView() {}

    protected open fun initData() {}

    fun requireActivity(): AppCompatActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentParams()
        binding = DataBindingUtil.setContentView(this, getContentLayoutId())
        initView()
        initData()
    }
}
