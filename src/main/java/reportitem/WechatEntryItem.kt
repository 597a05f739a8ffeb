package reportitem

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel

/** The "add the adviser on WeChat" row of a report list; it carries nothing of its own. */
class WechatEntryItem : ListItemModel {

    override fun type(): Int = R.layout.item_add_wechat_view
}
