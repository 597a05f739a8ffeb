/*
 * Subclasses HtmlSpanner but overrides registerBuiltInHandlers with an empty body, so that method
 * registers no handlers.
 */
package com.lorlanex.android.tiku.common.ui.question.html

import android.content.Context
import com.lorlanex.android.studycenter.memorycard.htmlspanner.HtmlSpanner

class TkHtmlSpanner(context: Context) : HtmlSpanner(context) {

    override fun registerBuiltInHandlers() {

    }

}
