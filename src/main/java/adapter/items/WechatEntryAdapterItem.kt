/*
 * Row holder for the add-WeChat entry. It shows no item data, and a tap anywhere on its root runs
 * the supplied callback, which does nothing by default.
 */
package adapter.items

import android.content.Context
import com.lorlanex.android.platform.adapter.BaseViewHolder
import app.ui.binding.AddWechatViewBinding
import reportitem.WechatEntryItem

class WechatEntryAdapterItem(
    val binding: AddWechatViewBinding,
    private val addWechatItemClickListener: () -> Unit = { }
) : BaseViewHolder<WechatEntryItem>(binding.root) {

    // The listener is set once at creation, so it stays in place across rebinding and recycling.
    init {
        binding.root.setOnClickListener {
            addWechatItemClickListener.invoke()
        }
    }

    override fun onBindViewHolder(context: Context?, item: WechatEntryItem?, position: Int) {
        super.onBindViewHolder(context, item, position)
    }
}
