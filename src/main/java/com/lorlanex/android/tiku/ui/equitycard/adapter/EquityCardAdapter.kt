/*
 * Shows the equity card screen as a multi-type RecyclerView list whose view types are the four
 * layout resource IDs, and picks a view holder for each type. Three of those holders share the
 * listener. Partial updates travel as payloads: notifySelectedItem, notifyRefreshItem and
 * bindDetailHtml call notifyItemChanged on the fixed positions 1 and 2, and the payload overload
 * of onBindViewHolder sends each payload to the matching holder method.
 */
package com.lorlanex.android.tiku.ui.equitycard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.EquityCardItemOpenBinding
import app.ui.binding.EquityCardItemOpenEmptyBinding
import app.ui.binding.EquityCardItemOverviewBinding
import app.ui.binding.EquityCardItemPermissionDetailsBinding

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.tiku.data.equitycard.EquityCardGoodsDetailModel
import com.lorlanex.android.tiku.data.equitycard.PlusBenefits
import com.lorlanex.android.tiku.ui.equitycard.viewholder.EquityCardAgreementViewHolder
import com.lorlanex.android.tiku.ui.equitycard.viewholder.EquityCardCouponViewHolder
import com.lorlanex.android.tiku.ui.equitycard.viewholder.EquityCardInfoViewHolder
import com.lorlanex.android.tiku.ui.equitycard.viewholder.PermissionDetailsViewHolder

import model.BenefitsListItem

/**
 * @property listener viewholder操作事件
 */
class EquityCardAdapter(mContext: Context,
                        var selectedPosition: Int?,
                        val listener: EquityCardListener): AbstractMultiRecycleViewAdapter<ListItemModel>(mContext) {
    /**
     * The item view type is the layout resource ID itself, so these constants also serve as the
     * keys matched in onCreateViewHolder and bindDetailHtml.
     */
    companion object {
        const val layoutOverview = R.layout.equity_card_item_overview
        const val layoutOpen = R.layout.equity_card_item_open
        const val layoutOpenEmpty = R.layout.equity_card_item_open_empty
        const val layoutPermissionDetails = R.layout.equity_card_item_permission_details
    }

    val context = mContext

    /**
     * Any view type other than the first three falls to the else branch, including
     * layoutPermissionDetails. selectedPosition is read only here, so changing it later affects
     * only coupon holders created afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            layoutOverview -> {
                val binding = EquityCardItemOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EquityCardInfoViewHolder(binding, listener)
            }
            layoutOpen -> {
                val binding = EquityCardItemOpenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EquityCardCouponViewHolder(binding, selectedPosition, listener)
            }
            layoutOpenEmpty -> {
                val binding = EquityCardItemOpenEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EquityCardAgreementViewHolder(binding, listener)
            }
            else -> {
                val binding = EquityCardItemPermissionDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PermissionDetailsViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewholder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind through the two-argument overload.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        } else {
            // A payload acts only if its shape and key match the holder's class. For example,
            // Pair("selected_item", 3) is ignored by a PermissionDetailsViewHolder, while an
            // EquityCardCouponViewHolder runs selectGoodsById(3). A pair whose second value is not
            // a Number throws ClassCastException.
            payloads?.forEach {
                if (it is Pair<*, *> &&
                    holder is PermissionDetailsViewHolder &&
                    "refresh_current_item" == (it as Pair<*, *>).first) {
                    val pair = it as Pair<*, *>
                    if ("refresh_current_item" == pair.first) {
                        val page = (pair.second as Number).toInt()
                        holder.setCurrentPage(page)
                    }
                } else if (it is Pair<*, *> &&
                    holder is EquityCardCouponViewHolder &&
                    "selected_item" == (it as Pair<*, *>).first) {
                    val pair = it as Pair<*, *>
                    if ("selected_item" == pair.first) {
                        val position = (pair.second as Number).toInt()
                        holder.selectGoodsById(position)
                    }
                } else if (it is String &&
                    holder is PermissionDetailsViewHolder &&
                    it == "refresh") {
                    holder.refreshAdapter()
                }
            }
        }
    }

    /**
     * Assumes the coupon item sits at adapter position 1, and passes the value unchanged to
     * selectGoodsById.
     */
    fun notifySelectedItem(position: Int) {
        notifyItemChanged(1, Pair("selected_item", position))
    }

    /**
     * Assumes the permission details item sits at adapter position 2, and the value becomes that
     * holder's current page.
     */
    fun notifyRefreshItem(position: Int){
        notifyItemChanged(2, Pair("refresh_current_item", position))
    }

    /**
     * Uses each non-blank benefit detail as a key to fill detailHtml on the first permission
     * details item. A key missing from the map sets detailHtml to null. Nothing is notified when
     * no item has that type or when the item is not a BenefitsListItem.
     */
    fun bindDetailHtml(map: HashMap<String, String>){
        val permissionDetail = datas?.find {
            it.type() == layoutPermissionDetails
        }
        if (permissionDetail is BenefitsListItem) {
            permissionDetail.benefits?.forEach {
                if (!it.detail.isNullOrBlank()) {
                    it.detailHtml = map[it.detail]
                }
            }
            notifyItemChanged(2, "refresh")
        }
    }

    /**
     * Callbacks for the host screen. The overview, open and open-empty holders receive this
     * listener, and the permission details holder does not.
     */
    interface EquityCardListener {
        fun onDetailClick(goods: EquityCardGoodsDetailModel?)
        fun onActionClick(goods: EquityCardGoodsDetailModel?)
        fun onRefresh()
        fun onBenefitClick(benefits: PlusBenefits, position: Int)
    }
}
