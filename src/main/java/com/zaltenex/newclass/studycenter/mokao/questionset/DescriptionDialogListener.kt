/*
 * Button listener whose onClick has an empty body, so a click runs none of this class's own code.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import com.lorlanex.android.platform.widgets.CommonDialog

class DescriptionDialogListener : CommonDialog.OnButtonClickListener {
    override fun onClick(dialog: CommonDialog?, which: Int) {

    }

}
