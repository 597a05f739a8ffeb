/*
 * Shows a full-screen dialog that lists the benefits from the cached card info, with a headline
 * giving their count. `setupViews` creates the adapter before `bindData` fills it; in the other
 * order the null adapter would make `?.apply` skip the list without any error. The unlock button
 * records a tracking event, opens the home screen at tab index 3 and closes the dialog. The inner
 * adapter and view holder bind one benefit per row.
 */
package com.lorlanex.android.tiku.ui.equitycard.dialog

import tracker.EquityCardTracker
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.data.equitycard.PlusBenefits
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.tanodxyz.itext722g.R
import app.ui.binding.EquityCardOpenDialogBinding
import app.ui.binding.EquityCardPrivilegeItemBinding

/**
 * 开通特权卡Dialog
 *
 */
class OpenEquityCardDialogV1(val mContext: Context) : Dialog(mContext, R.style.common_dialog) {

    private lateinit var mBinding: EquityCardOpenDialogBinding
    /**
     * Stays null until `setupViews` assigns it.
     */
    private var adapter: BenefitsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EquityCardOpenDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        // 配置基本属性
        setupViews()
        // 填充数据
        bindData()
    }

    /**
     * 填充数据
     */
    private fun bindData() {
        val equityCard = EquityCardManager.getInstance().equityCardInfo
        val list = equityCard?.plusBenefitsList
        adapter?.apply {
            // A null benefits list adds an empty list, and the headline then reads "臻享0大特权".
            addData(list ?: arrayListOf<PlusBenefits>())
            notifyDataSetChanged()
        }
        // The count comes from the list size, so three benefits give "臻享3大特权".
        mBinding.unlockEquityCardDesc.text = "臻享${list?.size ?: 0}大特权"
    }

    private fun setupViews() {
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
        // 设置列表容器
        mBinding.privilegeList.layoutManager = LinearLayoutManager(context)
        //  设置列表adapter
        adapter = BenefitsAdapter(context)
        mBinding.privilegeList.adapter = adapter

        mBinding.privilegeList.addItemDecoration(object : RecyclerView.ItemDecoration() {

        })
        // 点击去解锁
        mBinding.goUnlockButton.setOnClickListener {
            val secondCategoryId = SpStorage.getInstance().getSecondCategoryId(mContext)
            val secondCategoryName = SpStorage.getInstance().getSecondCategoryName(mContext)
            val cardModel: UserEquityCardModel?
            cardModel = EquityCardManager.getInstance().userEquityCard
            // With no user card model, the click is tracked as not opened.
            var isOpened: Boolean = cardModel != null && cardModel.isOpenedEquityCard
            EquityCardTracker.trackButtonClick(mContext, "开通特权卡弹窗", "去解锁",
                    secondCategoryId, secondCategoryName, isOpened)
            // Opens the home screen at tab index 3 before closing this dialog.
            HomeActivity.launchWithTab(context, 3)
            dismiss()
        }
        mBinding.closeButton.setOnClickListener {
            this.dismiss()
        }
    }


    inner class BenefitsAdapter(val context: Context) : AbstractBaseRecycleViewAdapter<PlusBenefits>(context) {

        /**
         * Every view type gets the same benefit row layout.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return BenefitViewHolder(EquityCardPrivilegeItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every holder comes from `onCreateViewHolder` above, so this check passes for every
            // row.
            if (holder is BenefitViewHolder) {
                holder.onBindViewHolder(context, getItem(position), position)
            }
        }
    }

    inner class BenefitViewHolder(val binding: EquityCardPrivilegeItemBinding) : BaseViewHolder<PlusBenefits>(binding.root) {

        override fun onBindViewHolder(context: Context?, data: PlusBenefits?, position: Int) {
            // Null data or null fields are passed as they are to the text views and to Glide.
            binding.descText.text = data?.intro
            binding.nameText.text = data?.name
            Glide.with(binding.privilegeIcon.context)
                    .load(data?.icon)
                    .into(binding.privilegeIcon)
        }
    }
}
