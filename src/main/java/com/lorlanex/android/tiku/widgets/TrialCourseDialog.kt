/*
 * Shows a full-width dialog that presents one trial course from a GoodsGroupListBean. It has a top
 * image with rounded top corners, the course name, an optional remark line with an icon, and up to
 * two sell points. Every view is bound in onCreate, so binding can be used only after the dialog
 * has been created or shown. The bottom button forwards its click to onBottomButtonClickListener,
 * opens the goods detail page for the course id, dismisses the dialog, and then calls
 * onTaskDoingListener. The close icon only dismisses.
 */
package com.lorlanex.android.tiku.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.platform.utils.DensityUtils
import com.tanodxyz.itext722g.R
import app.ui.binding.DialogTrialCourseBinding
import account.AccountNavigation

class TrialCourseDialog(context: Context, private val trailCourse: GoodsGroupListBean) : Dialog(
    context, R.style.common_dialog
) {
    // ui
    lateinit var binding: DialogTrialCourseBinding
    // click listener
    var onBottomButtonClickListener: View.OnClickListener? = null
    var onTaskDoingListener: OnTaskDoingListener? = null

    interface OnTaskDoingListener {
        fun onTvBuyClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and is first assigned here; reading it before the dialog is created
        // throws UninitializedPropertyAccessException.
        binding = DialogTrialCourseBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // A view keeps only one click listener, so the one set on tvSign later in onCreate
        // replaces this one and also invokes onBottomButtonClickListener.
        binding.tvSign.setOnClickListener {
            if (onBottomButtonClickListener != null) {
                onBottomButtonClickListener!!.onClick(it)
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // 为这个 Dialog 的 Window 设置这些属性
        val dialogWindow: Window? = this.window
        if (dialogWindow != null) {
            // Only the width is changed, to the full screen width in pixels; every other attribute
            // keeps the value the window already holds.
            val lp: WindowManager.LayoutParams? = dialogWindow.attributes
            if (lp != null) {
                lp.width = DensityUtils.screenWidth(context)
            }
        }

        // 10 dp is converted to pixels and applied to the top-left and top-right corners only; the
        // bottom corners are 0, so the image meets the content below with square edges. The
        // variable is reused below for the remark's drawable padding, after the transform has
        // already taken this value.
        var cornerRadius = DensityUtils.dpToPx(context, 10f)
        Glide.with(context)
            .load(trailCourse.bigPic)
            .apply(
                RequestOptions.placeholderOf(com.android.tiku.fireman.R.drawable.ec_default_hqwx)
                    .transform(GranularRoundedCorners(cornerRadius.toFloat(), cornerRadius.toFloat(), 0F, 0f))
            )
            .into(binding.ivTop)

        // A null or empty remark hides the line. Otherwise the text is shown: the exact first
        // remark string gets the first icon with 2 dp padding, a remark containing the second
        // string gets the avatar icon with 8 dp padding, and any other remark keeps the layout's
        // own drawables.
        if (TextUtils.isEmpty(trailCourse.remark)) {
            binding.tvCount.visibility = View.GONE
        } else {
            binding.tvCount.text = trailCourse.remark
            if ("火热报名中" == trailCourse.remark) {
                cornerRadius = DensityUtils.dpToPx(context, 2f)
                binding.tvCount.setCompoundDrawablesWithIntrinsicBounds(com.android.tiku.fireman.R.mipmap.trial_course_hot2_ic, 0, 0, 0)
                binding.tvCount.compoundDrawablePadding = cornerRadius
            } else if (trailCourse.remark.contains("已报名")) {
                cornerRadius = DensityUtils.dpToPx(context, 8f)
                binding.tvCount.setCompoundDrawablesWithIntrinsicBounds(com.android.tiku.fireman.R.mipmap.trial_course_people_avatar_ic, 0, 0, 0)
                binding.tvCount.compoundDrawablePadding = cornerRadius
            }
        }

        binding.tvCourseName.text = trailCourse.name
        setSellPoints(trailCourse)

        // Invokes the bottom button listener, opens goods detail, then dismisses, then notifies the listener.
        binding.tvSign.setOnClickListener {
            onBottomButtonClickListener?.onClick(it)
            AccountNavigation.openGoodsDetail(context, trailCourse.id, "首页", "体验课弹窗")
            dismiss()
            onTaskDoingListener?.onTvBuyClick()
        }
    }

    /**
     * Joins at most the first two sell points with " | ", so ["A", "B", "C"] becomes "A | B" and a
     * single point gets no separator. Whether the line is shown depends on isSellPointNotEmpty,
     * not on the size used here.
     */
    private fun setSellPoints(bean: GoodsGroupListBean) {
        val sb = StringBuilder()
        if (bean.isSellPointNotEmpty) {
            val size = Math.min(bean.sellPoint.size, 2)
            for (i in 0 until size) {
                sb.append(bean.sellPoint[i])
                if (i != size - 1) {
                    sb.append(" | ")
                }
            }
            binding.tvClassCountSellPoint.text = sb
            binding.tvClassCountSellPoint.visibility = View.VISIBLE
        } else {
            binding.tvClassCountSellPoint.visibility = View.GONE
        }
    }

}
