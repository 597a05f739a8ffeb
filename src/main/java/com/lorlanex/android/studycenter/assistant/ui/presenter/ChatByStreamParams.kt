package com.lorlanex.android.studycenter.assistant.ui.presenter

/** The assistant presenter's name for the question a chat request asks: the contracts' ChatQuestion. */
typealias ChatByStreamParams = ChatQuestion
