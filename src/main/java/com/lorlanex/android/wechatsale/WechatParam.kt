package com.lorlanex.android.wechatsale

/**
 * What a WeChat sale entry was opened for: the sale rule (resource, rule type, terminal type and
 * page), the goods with its parent and extra ids, and the page it was opened on.
 */
class WechatParam(
    val resource: Int,
    val ruleType: Int,
    val terminalType: Int,
    val terminalPage: String?,
    val goodsId: Long,
    val parentId: Long,
    val extraId: Int,
    val extraInfo: String?,
    val pageName: String?
)
