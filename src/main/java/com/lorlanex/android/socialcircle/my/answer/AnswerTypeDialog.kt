/*
 * Shows a dialog listing the given QuestionLabel choices in a vertical RecyclerView and reports
 * which one is tapped. onCreate inflates the layout, wires the close button, configures the
 * adapter through setupAdapter, and only then assigns queryTypes as models. Each bound row
 * compares its type code with currentType's to pick the check mark and text color. A tap hands the
 * row's model to onSelect, if one is set, and dismisses the dialog.
 */
package com.lorlanex.android.socialcircle.my.answer

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import label.QuestionLabel
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorlanex.android.base.module.widget.BaseDialog
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.databinding.SocialCircleMyAnswerDialogBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleMyAnswerListItemBinding

class AnswerTypeDialog<T : QuestionLabel>(
    private val context: Context,
    private val currentType: T,
    private val queryTypes: List<T>,
    private val onSelect: ((T)->Unit)?
) : BaseDialog(context) {


    /**
     * Set in onCreate; touching it earlier throws.
     */
    private lateinit var binding: SocialCircleMyAnswerDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SocialCircleMyAnswerDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.rv.linear().setup {
            setupAdapter()
        }
        // Runs after setup so the adapter read here is already attached.
        binding.rv.bindingAdapter.models = queryTypes
    }


    private fun BindingAdapter.setupAdapter() {
        // Registering the interface lets every T model share the one row layout.
        addType<QuestionLabel> {
            SocialCircleResources.ItemViewTypes.social_circle_my_answer_list_item
        }
        onBind {
            // Unchecked cast; it holds because only queryTypes are set as models.
            val currentItem = getModel<T>()
            val itemSocialCircleMyAnswerListItemBinding =
                getBinding<SocialCircleMyAnswerListItemBinding>()
            itemView.setOnClickListener { onItemClick(currentItem) }

            itemSocialCircleMyAnswerListItemBinding.tvName.text = currentItem.text

            // highlight the entry matching the currently selected type
            if (currentType.type == currentItem.type) {
                itemSocialCircleMyAnswerListItemBinding.ivSelected.visibility = View.VISIBLE
                itemSocialCircleMyAnswerListItemBinding.tvName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        SocialCircleResources.ColorResources.selected_text
                    )
                )
            } else {
                // Rows are recycled, so unselected ones must clear the mark and color that a
                // previous bind may have set.
                itemSocialCircleMyAnswerListItemBinding.ivSelected.visibility = View.GONE
                itemSocialCircleMyAnswerListItemBinding.tvName.setTextColor(
                    Color.parseColor("#666666")
                )
            }
        }
    }

    private fun onItemClick(item: T) {
        // A null onSelect just closes the dialog.
        onSelect?.invoke(item)
        dismiss()
    }
}
