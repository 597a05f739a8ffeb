/*
 * Button listener that dismisses the dialog for any button position; a null dialog makes the !!
 * throw.
 */
package com.lorlanex.android.tiku.activity

import com.lorlanex.android.platform.widgets.CommonDialog

class BaseQuestionActivityDismissListener internal constructor() :
    CommonDialog.OnButtonClickListener {
    override fun onClick(dialog: CommonDialog?, position: Int) {
        dialog!!.dismiss()
    }
}
