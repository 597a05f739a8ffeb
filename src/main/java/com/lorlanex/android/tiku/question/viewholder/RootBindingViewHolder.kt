/*
 * Wraps a plain-text row binding and uses its root as the item view.
 */
package com.lorlanex.android.tiku.question.viewholder

import com.lorlanex.android.platform.widgets.BaseViewHolder
import ui.binding.PlainTextBinding

class RootBindingViewHolder(val binding: PlainTextBinding): BaseViewHolder(binding.root)
