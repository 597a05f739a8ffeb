package com.lorlanex.android.studycenter.assistant.ui.widget.role

import account.AccountManager
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.android.tiku.fireman.R
import com.lorlanex.android.studycenter.assistant.ui.utils.AssistantUtils

/** The assistant teacher's avatar and name as the user chose them. */
object RoleViewHelper {

    /** The avatar of the figure the user chose: the second teacher for figure 2, else the first. */
    @JvmStatic
    fun applyAvatar(imageView: ImageView) {
        val figureId = AssistantUtils.getAssistantFigureId(imageView.context, AccountManager.getInstance().uid)
        imageView.setImageResource(
            if (figureId == 2) R.drawable.sc_assistant_role_avatar_two else R.drawable.sc_assistant_role_avatar_one
        )
    }

    /** A long name stays on one line, cut short, so the questions-left counter beside it still shows. */
    @JvmStatic
    fun applyRoleName(textView: TextView) {
        adjustName(textView)
    }

    fun adjustName(textView: TextView) {
        textView.setSingleLine(true)
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxEms = 8
    }
}
