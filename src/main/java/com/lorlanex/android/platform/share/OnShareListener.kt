package com.lorlanex.android.platform.share

import com.lorlanex.android.platform.model.ShareTypeModel
import com.lorlanex.android.platform.share.handler.ShareHandler
import com.umeng.socialize.bean.SHARE_MEDIA

/** What the page that opened the share dialog hears: the channel tapped (it shares through the handler), a share sent, a publish to the community. */
interface OnShareListener {
    fun onShareClick(it: ShareHandler, shareTypeModel: ShareTypeModel)

    fun onShareSuccess(type: SHARE_MEDIA?)

    fun onPublishToCommunityClick(uuid: String?)
}
