package com.lorlanex.android.ai.agent.chat

import com.lorlanex.android.studycenter.assistant.ui.presenter.ChatQuestion

/** The agent chat's name for the question a chat request asks: the contracts' ChatQuestion. */
typealias ChatByStreamParams = ChatQuestion
