package com.lorlanex.android.socialcircle.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lorlanex.android.base.module.widget.BaseDialog
import com.lorlanex.android.socialcircle.databinding.SocialCircleTextSizeDialogBinding

/**
 * A dialog listing items to pick one from. Subclasses set up the list (initRecyclerView / setupList)
 * and fill it in refreshList, which runs once the dialog is created.
 */
abstract class BaseSelectDialog<T>(
    context: Context,
    protected var selectItem: T,
    selectItemList: List<T>,
    protected val multiSelect: Boolean,
    protected val onSelect: ((T) -> Unit)?
) : BaseDialog(context) {

    protected var selectItemList: MutableList<T> = selectItemList.toMutableList()

    /** The pick callback, under the name the subclasses' list code uses. */
    protected val selected: ((T) -> Unit)?
        get() = onSelect

    protected lateinit var binding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SocialCircleTextSizeDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        initDialog()
        initRecyclerView()
        refreshList()
    }

    protected open fun initRecyclerView() {
        setupList()
    }

    protected open fun setupList() {
    }

    abstract fun refreshList()
}
