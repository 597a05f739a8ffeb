/*
 * Holds a list row that shows one award's text, set through setAwardInfo.
 */
package app.mall.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MockItemAwardBinding

class AwardViewHolder(private val binding: MockItemAwardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setAwardInfo(awardInfo: CharSequence) {
        binding.awardContent.text = awardInfo
    }
}
