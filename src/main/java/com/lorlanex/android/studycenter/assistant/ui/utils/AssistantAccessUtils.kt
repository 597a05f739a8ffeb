package com.lorlanex.android.studycenter.assistant.ui.utils

/** When the assistant must ask the access service before a question goes out. */
object AssistantAccessUtils {
    /** The free assistant (scenes named "free...") asks nobody; every other scene checks access. */
    @JvmStatic
    fun needCheckAccess(scene: String?, inputMode: Int): Boolean {
        return scene == null || !scene.startsWith("free")
    }
}
