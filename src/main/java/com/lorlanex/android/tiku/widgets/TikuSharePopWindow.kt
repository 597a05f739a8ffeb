/*
 * Supplies the share channels offered by the share popup, as two lists: a general one that ends
 * with SHARE_COPY_LINK and a picture one that ends with SHARE_SAVE_ALBUM. Both are rebuilt on
 * every call in a fixed order. Each list always holds the two WeChat entries and SHARE_WXWORK. It
 * adds the QQ, DingDing and Weibo entries only when both of that channel's values, read through
 * Manifest from mContext, are non-empty. The general list overrides the base class's defaults
 * through getDefaultDatas; the picture list is a separate read-only property.
 */
package com.lorlanex.android.tiku.widgets

import android.app.Activity
import android.text.TextUtils
import com.lorlanex.android.platform.model.ShareChannel
import com.lorlanex.android.platform.widgets.SharePopWindow2
import com.lorlanex.android.tiku.utils.Manifest

open class TikuSharePopWindow @JvmOverloads constructor(
    context: Activity, title: String? = null
) : SharePopWindow2(context, title) {

    /**
     * A new list is built on each call, so a changed Manifest value shows up on the next call, and
     * changing a returned list does not affect later ones. For example, with the QQ values set but
     * the DingDing and Weibo values missing, it returns WECHAT, WECHAT_FRIEND, QQ, QQ_ZONE,
     * WXWORK, COPY_LINK.
     */
    override fun getDefaultDatas(): java.util.ArrayList<ShareChannel> {
        val result = java.util.ArrayList<ShareChannel>()
        result.add(ShareChannel.SHARE_WECHAT)
        result.add(ShareChannel.SHARE_WECHAT_FRIEND)
        val qqAppId: String? = Manifest.getQQAppId(mContext)
        val qqSecret: String? = Manifest.getQQAppKey(mContext)
        // TextUtils.isEmpty treats null and "" alike, and both values must pass, so a missing id
        // or a missing key hides both QQ entries together.
        if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqSecret)) {
            result.add(ShareChannel.SHARE_QQ)
            result.add(ShareChannel.SHARE_QQ_ZONE)
        }
        result.add(ShareChannel.SHARE_WXWORK)
        val dingDingId: String? = Manifest.getDingDingAppId(mContext)
        val dingDingSecret: String? = Manifest.getDingDingAppSecret(mContext)
        if (!TextUtils.isEmpty(dingDingId) && !TextUtils.isEmpty(dingDingSecret)) {
            result.add(ShareChannel.SHARE_DING_DING)
        }
        val weiboAppKey: String? = Manifest.getWeiboAppKey(mContext)
        val weiboAppSecret: String? = Manifest.getWeiboAppSecret(mContext)
        if (!TextUtils.isEmpty(weiboAppKey) && !TextUtils.isEmpty(weiboAppSecret)) {
            result.add(ShareChannel.SHARE_WEIBO)
        }
        result.add(ShareChannel.SHARE_COPY_LINK)

        return result
    }

    /**
     * Uses the same checks in the same order as getDefaultDatas and differs only in the last
     * entry, so it holds four channels when no optional values are set and eight when all are set.
     */
    val tikuPictureTypeDatas: java.util.ArrayList<ShareChannel>
        get() {
            val result = java.util.ArrayList<ShareChannel>()
            result.add(ShareChannel.SHARE_WECHAT)
            result.add(ShareChannel.SHARE_WECHAT_FRIEND)
            val qqAppId: String? = Manifest.getQQAppId(mContext)
            val qqSecret: String? = Manifest.getQQAppKey(mContext)
            if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqSecret)) {
                result.add(ShareChannel.SHARE_QQ)
                result.add(ShareChannel.SHARE_QQ_ZONE)
            }
            result.add(ShareChannel.SHARE_WXWORK)
            val dingDingId: String? = Manifest.getDingDingAppId(mContext)
            val dingDingSecret: String? = Manifest.getDingDingAppSecret(mContext)
            if (!TextUtils.isEmpty(dingDingId) && !TextUtils.isEmpty(dingDingSecret)) {
                result.add(ShareChannel.SHARE_DING_DING)
            }
            val weiboAppKey: String? = Manifest.getWeiboAppKey(mContext)
            val weiboAppSecret: String? = Manifest.getWeiboAppSecret(mContext)
            if (!TextUtils.isEmpty(weiboAppKey) && !TextUtils.isEmpty(weiboAppSecret)) {
                result.add(ShareChannel.SHARE_WEIBO)
            }
            result.add(ShareChannel.SHARE_SAVE_ALBUM)

            return result
        }
}
