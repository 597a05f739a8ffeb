package com.lorlanex.android.ai.data.response.message.item

import java.io.Serializable

/** What the user said into the speech panel, as recognised so far. */
class MyMessageContent(var text: String? = null) : Serializable
