/*
 * Shows a full-screen dialog that lists the equity card's plus benefits in a three-column grid and
 * lets the user claim the free card. onCreate inflates the binding and stretches the window. Then
 * initView wires the buttons and creates the adapter before initData fills it from
 * EquityCardManager's card info. The get button calls the manager's receiveFreeGoods, which
 * reports the outcome in a toast and closes the dialog only on success.
 */
package com.lorlanex.android.tiku.ui.equitycard.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.data.equitycard.PlusBenefits
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.utils.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tanodxyz.itext722g.R
import app.ui.binding.EquityCardGetFreeDialogBinding
import app.ui.binding.PrivilegeItemBinding

class GetFreeEquityCardDialog(context: Context) : Dialog(context, R.style.common_dialog) {

    private lateinit var binding: EquityCardGetFreeDialogBinding

    /**
     * Created in initView and null until then, which is why initData checks it before adding data.
     */
    private var adapter: BenefitsAdapter? = null

    private fun initView() {
        binding.closeImage.setOnClickListener { v: View -> onCloseClick(v) }
        binding.getButton.setOnClickListener { v: View -> onGetClick(v) }
        binding.privilegeList.layoutManager = GridLayoutManager(
            context, 3
        )
        adapter = BenefitsAdapter(context)
        binding.privilegeList.adapter = adapter
    }

    private fun initData() {
        // A missing benefits list adds an empty list to the adapter, and the description then
        // counts 0 benefits.
        val plusBenefits = EquityCardManager.getInstance().equityCardInfo?.plusBenefitsList
        if (adapter != null) {
            adapter?.addData(plusBenefits ?: ArrayList<PlusBenefits>())
            adapter?.notifyDataSetChanged()
        }
        binding.descText.text = "${plusBenefits?.size ?: 0}大权益直接体验"
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onGetClick(v: View) {
        receiveFreeGoods()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Called after setContentView so that the window fills the screen in both directions.
     */
    private fun adjustWindowSize() {
        val window = window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    /**
     * On failure the error text is appended to the toast and the dialog stays open.
     */
    private fun receiveFreeGoods() {
        EquityCardManager.getInstance().receiveFreeGoods(context, {
            ToastUtils.showShort(context, "领取成功");
            dismiss();
        }, {
            ToastUtils.showShort(context, "领取失败$it");
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EquityCardGetFreeDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        adjustWindowSize()

        // initView must come first, because it creates the adapter that initData fills.
        initView()
        initData()
    }

    inner class BenefitsAdapter(private val context: Context) :
        AbstractBaseRecycleViewAdapter<PlusBenefits>(context) {
        /**
         * Only BenefitViewHolder instances are bound, and each receives the item at its position.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BenefitViewHolder) {
                holder.onBindViewHolder(context, getItem(position), position)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BenefitViewHolder {
            val binding =
                PrivilegeItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return BenefitViewHolder(binding)
        }
    }

    inner class BenefitViewHolder(val binding: PrivilegeItemBinding) : BaseViewHolder<PlusBenefits>(binding.root) {
        override fun onBindViewHolder(
            context: Context?,
            data: PlusBenefits?,
            position: Int
        ) {
            // Null data sets a null name and hands Glide a null icon source.
            binding.tvPrivilegeName.text = data?.name
            Glide.with(binding.ivPrivilegeIcon.context)
                .load(data?.icon).into(binding.ivPrivilegeIcon)
        }
    }
}
