package com.lorlanex.android.studycenter.assistant.data.response.message.feature

import java.io.Serializable

/** A feature the assistant offers in a message: data names it (e.g. "note", "feedback"), title heads it. */
open class BaseMessageFeatureContent(
    var data: String? = null,
    var title: String? = null
) : Serializable
