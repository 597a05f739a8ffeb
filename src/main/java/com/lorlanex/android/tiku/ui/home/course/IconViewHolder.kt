/*
 * Binds a list of channel icons to the holder's icon view. The view's fromType is set once at
 * construction, and each bind casts the item to an icon list, passes it to the view and redraws
 * it.
 */
package com.lorlanex.android.tiku.ui.home.course

import com.lorlanex.android.examchannel.model.IChannelIcon
import com.lorlanex.android.examchannel.viewholder.ChannelViewHolder
import viewbinding.IconBinding

class IconViewHolder(private val binding: IconBinding, private val viewType: Int) :
    ChannelViewHolder(binding, viewType) {

    init {
        binding.iconView.fromType = 5
    }

    override fun bind(item: Any?) {
        super.bind(item)
        val icons = item as List<IChannelIcon?>
        binding.iconView.setChannelIcons(icons, 1)
        binding.iconView.refresh()
    }
}
