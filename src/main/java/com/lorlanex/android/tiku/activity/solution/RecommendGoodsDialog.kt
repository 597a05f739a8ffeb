/*
 * Shows one recommended goods group in a dialog and reports each button press to the caller
 * through RecommendGoodsListener. onCreate inflates the view binding and fills in the title and
 * sale price. For discounted goods it also shows a struck-through original price. It then either
 * hides the three avatar images or loads randomly chosen ones with Glide. The dialog never
 * dismisses itself, because each button only calls a listener method, so closing is up to the
 * listener.
 */
package com.lorlanex.android.tiku.activity.solution

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.platform.utils.RandomIndexUtils
import com.tanodxyz.itext722g.R
import app.ui.binding.DialogRecommendGoodsBinding

class RecommendGoodsDialog
constructor(context: Context, val goodsGroupListBean: GoodsGroupListBean, val listener: RecommendGoodsListener): Dialog(context, R.style.Platform_HqDialog) {

    // Assigned only in onCreate, so no code may read it before the dialog has been created.
    private lateinit var binding:DialogRecommendGoodsBinding

    // Each callback gets the dialog itself so the caller can dismiss it, and onDetail also gets
    // the bean that was shown.
    interface RecommendGoodsListener{
        fun onCancel(dialog: RecommendGoodsDialog)
        fun onDetail(dialog: RecommendGoodsDialog, goodsGroup: GoodsGroupListBean)
        fun onConfirm(dialog: RecommendGoodsDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRecommendGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = goodsGroupListBean.name
        binding.goodsPrice.text = goodsGroupListBean.minSalePrice.toString() + "元"
        // The original price is shown, struck through, only when the discount flag is set.
        // Otherwise the view is set to GONE, which removes it from the layout instead of leaving a
        // blank gap.
        if (goodsGroupListBean.isDiscountPrice) {
            binding.goodsOriginalPrice.paintFlags = binding.goodsOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.goodsOriginalPrice.text = goodsGroupListBean.minPrice.toString() + "元"
        } else {
            binding.goodsOriginalPrice.visibility = View.GONE
        }

        binding.applyCount.text = goodsGroupListBean.remark
        // A remark equal to this fixed text hides all three avatars. TextUtils.equals returns
        // false for a null remark, so a null or any other remark takes the avatar branch.
        if (TextUtils.equals("火热报名中", goodsGroupListBean.remark)) {
            binding.avatar1.visibility = View.GONE
            binding.avatar2.visibility = View.GONE
            binding.avatar3.visibility = View.GONE
        } else {
            val imageViews = arrayOf(
                binding.avatar1,
                binding.avatar2,
                binding.avatar3
            )
            // Each returned index is loaded into the avatar at the same position as image number
            // index + 1. For example, indexes [4, 17, 0] load images 5, 18 and 1 into avatar1,
            // avatar2 and avatar3.
            val indexes = RandomIndexUtils.randomIndexes(50, 3)
            for (i in indexes.indices) {
                imageViews[i]?.visibility = View.VISIBLE
                imageViews[i]?.let {
                    Glide.with(context).load(
                        "http://static.example/images/ai/" + (indexes[i] + 1) + ".png"
                    ).centerCrop().into(it)
                }
            }
        }

        // Buttons map to callbacks as follows: exit button to onCancel, study button to onDetail,
        // close icon to onConfirm.
        binding.exitButton.setOnClickListener {
            listener.onCancel(this)
        }

        binding.studyButton.setOnClickListener {
            listener.onDetail(this, goodsGroupListBean)
        }

        binding.closeIcon.setOnClickListener {
            listener.onConfirm(this)
        }
    }
}
