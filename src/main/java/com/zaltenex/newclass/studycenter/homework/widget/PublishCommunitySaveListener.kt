/*
 * Opens the saved share image file through AccountNavigation in the handler's activity; a failed
 * save does nothing.
 */
package com.zaltenex.newclass.studycenter.homework.widget

import com.lorlanex.android.platform.utils.BitmapUtils2

import account.AccountNavigation

class PublishCommunitySaveListener(private val handler: QuestionShareHandler) : BitmapUtils2.SaveListener {
    override fun onSaveSuccess(filePath: String) {
        AccountNavigation.openFile(handler.activity, filePath)
    }

    override fun onSaveFailed() {}
}
