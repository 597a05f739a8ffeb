package app.mall.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MockItemExplainBinding

class TextViewHolder(private val binding: MockItemExplainBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindText(explain: CharSequence?) {
        // A null explain leaves the view's current text unchanged.
        explain?.let { binding.explainContent.text = it }
    }
}
