package app.mall.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MockItemExplainBinding

class TextViewHolder(private val binding: MockItemExplainBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindText(explain: CharSequence?) {
        // A null explain clears the view's text.
        binding.explainContent.text = explain
    }
}
