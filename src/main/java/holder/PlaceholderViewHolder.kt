/*
 * Binds nothing; the row only shows its inflated layout.
 */
package holder

import databinding.ItemPlaceholderBinding
import com.lorlanex.android.platform.widgets.BaseViewHolder

class PlaceholderViewHolder(val binding: ItemPlaceholderBinding) :
    BaseViewHolder(binding.root) {

    override fun bind(data: Any?) {
    }

}
