package com.lorlanex.android.tiku.ui.challengequestions

import android.app.Activity
import com.lorlanex.android.platform.widgets.SharePopWindow2

/**
 * The share window of the challenge report: the report picture added as its content, shared as
 * an image to the chosen channel.
 */
class SharePopup(activity: Activity) : SharePopWindow2(activity)
