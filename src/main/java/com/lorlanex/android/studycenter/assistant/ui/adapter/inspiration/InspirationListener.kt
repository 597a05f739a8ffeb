package com.lorlanex.android.studycenter.assistant.ui.adapter.inspiration

import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes

/** Told which suggested question was picked, and when the suggestions close. */
interface InspirationListener {
    fun onItemClick(inspiration: InspirationRes.Inspiration)

    fun onClose() {
    }
}
