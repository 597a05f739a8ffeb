package com.lorlanex.android.studycenter.assistant.data.response

import java.io.Serializable

/** The assistant's chat history as the server returns it, before it is turned into chat messages. */
class HistoryMessageContentBean : Serializable
