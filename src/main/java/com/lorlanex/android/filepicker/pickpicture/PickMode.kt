package com.lorlanex.android.filepicker.pickpicture

/**
 * How a picture pick hands back its result: CALLBACK_RESULT through the caller's
 * OnResultCallbackListener.
 */
enum class PickMode {
    CALLBACK_RESULT
}
