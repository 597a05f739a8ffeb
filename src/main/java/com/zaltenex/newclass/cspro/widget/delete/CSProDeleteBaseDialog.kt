package com.zaltenex.newclass.cspro.widget.delete

import android.app.Dialog
import android.content.Context
import android.os.Bundle

/** The dialog of the study-plan changes (cut or delayed tasks); its content comes from a holder. */
class CSProDeleteBaseDialog(context: Context) : Dialog(context) {
    private var holderFactory: (() -> DeleteContentHolder)? = null

    fun setContentHolder(factory: () -> DeleteContentHolder) {
        holderFactory = factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = holderFactory?.invoke() ?: return
        setContentView(holder.createView(this))
    }
}
