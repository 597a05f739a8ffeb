package wechatsale

import android.content.Context
import com.lorlanex.android.wechatsale.WechatParam
import common.PageRouter

/** Opens the page that adds the sale entry's teacher, from the entry's JSON. */
object WechatSaleLauncher {
    @JvmStatic
    fun launch(context: Context, saleJson: String?, param: WechatParam) {
        PageRouter.startAddTeacher(context, saleJson, param.pageName, param.extraId.toLong())
    }
}
