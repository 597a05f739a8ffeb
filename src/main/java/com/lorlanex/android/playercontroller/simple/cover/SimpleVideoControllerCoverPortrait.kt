package com.lorlanex.android.playercontroller.simple.cover

import android.content.Context

/**
 * The portrait controller: the landscape one without the definition, speed and picture-in-picture
 * choices; its full-screen button turns the screen.
 */
class SimpleVideoControllerCoverPortrait(context: Context?) : SimpleVideoControllerCover(context) {

    override val isLandscapeController: Boolean
        get() = false
}
