/*
 * Abstract selection dialog that inflates layoutId in onCreate, binds the view to binding type B
 * and sets it as content, then calls initData before initViews. It keeps the selected item, the
 * item list, a checkable flag and an optional listener for subclasses to use.
 */
package com.lorlanex.android.base.module.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingSelectDialog<T, B : ViewDataBinding>(
            context: Context, @LayoutRes open val layoutId: Int, protected var selectedItem: T, protected var items: List<T>, protected var checkable: Boolean = false,
            protected var selectListener: Function1<T, Unit>?) : BaseDialog(context) {

    protected lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a layoutId of 0 nothing is inflated and binding stays uninitialized, so reading it
        // throws.
        if (layoutId != 0) {
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            // The !! throws if the inflated layout is not a data-binding layout.
            binding = DataBindingUtil.bind<B>(view)!!
            setContentView(view)
        }

        // initData runs before initViews, so views can be set up from data that is already
        // prepared.
        initData()
        initViews()
    }

    protected abstract fun initViews()

    protected abstract fun initData()
}
