/*
 * Renders one benefits-card entry in a list, showing its purchasable packages in a nested
 * horizontal RecyclerView, the details of the chosen package and an agreement-gated buy button. On
 * each bind the holder copies the entry's goods into goodsList, builds a new GoodsAdapter with the
 * first package preselected, and reports that package to the listener. Tapping a package row
 * updates the adapter's selectedGoods and selectedPosition, which the rows read back through a
 * lambda when highlighting themselves. The buy button then hands selectedGoods to the listener.
 * Both selectGoodsById and onBuyClick depend on onBindViewHolder having built the adapter first.
 */
package com.lorlanex.android.tiku.ui.equitycard.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.platform.widgets.PriceView
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst
import com.lorlanex.android.tiku.data.equitycard.EquityCardGoodsDetailModel
import com.lorlanex.android.tiku.question.utils.SpanTextUtils
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.adapter.EquityCardAdapter
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.equitycard.widget.EquityCardGoodsLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import tracker.EquityCardTracker

import app.ui.binding.EquityCardItemOpenBinding

import entity.EquityBenefitsItem

/**
 * Holds one benefits entry; categoryId is mutable so the owner can change it before the next bind,
 * which passes it to courseView.
 */
class EquityCardCouponViewHolder(
    val binding: EquityCardItemOpenBinding,
    var categoryId: Int?,
    val listener: EquityCardAdapter.EquityCardListener
) : BaseViewHolder<EquityBenefitsItem>(binding.root) {

    /**
     * Rebuilt on every bind, and stays null when the bind receives a null context; callers that
     * use it therefore go through safe calls.
     */
    var goodsAdapter: GoodsAdapter? = null

    override fun onBindViewHolder(context: Context?, item: EquityBenefitsItem?, position: Int) {
        val binding = binding
        // A new layout manager and adapter are created on each bind, so state from the previous
        // item is discarded rather than reused.
        val goodsLayoutManager = EquityCardGoodsLayoutManager(binding.root.context)
        binding.packageList.layoutManager = goodsLayoutManager
        // A null item or null goods gives an empty list, and the selection and course-detail steps
        // below then see no first package.
        goodsList = item?.goods?.toMutableList() ?: ArrayList()
        goodsAdapter = context?.let { GoodsAdapter(it) { bean -> onGoodsSelected(bean) } }
        binding.packageList.adapter = goodsAdapter
        binding.packageList.setHasFixedSize(true)
        // Removes the decoration added by the previous bind before one is added again below;
        // without this, margins would stack on every rebind.
        if (binding.packageList.itemDecorationCount > 0) {
            binding.packageList.removeItemDecorationAt(0)
        }
        binding.courseView.secondCategoryId = categoryId
        binding.courseView.courseId = item?.courseId
        val firstGoods = goodsList.firstOrNull()
        binding.courseView.setGoodsDetailBean(firstGoods?.goodsDetails)
        // Reports the default package (null when the list is empty) to the listener on every bind,
        // matching what courseView shows.
        listener.onDetailClick(firstGoods)
        binding.packageList.addItemDecoration(GoodsItemDecoration())
        goodsAdapter?.let { adapter ->
            adapter.setData(goodsList)
            // The first package starts selected, so a buy tap without any row tap still sends
            // goods; an empty list leaves the selection at -1 and null.
            if (goodsList.size > 0) {
                adapter.selectedPosition = 0
                adapter.selectedGoods = goodsList[0]
            }
            adapter.notifyDataSetChanged()
        }
        val agreementText = "开通视为同意《快题库Plus特权卡服务说明》"
        // The first six characters of the agreement text are colored gray and the rest dark,
        // giving two spans over contiguous ranges.
        val spannableString = SpannableString(agreementText)
        val grayColor = Color.parseColor("#FF999999")
        spannableString.setSpan(
            ForegroundColorSpan(grayColor),
            0,
            6,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val blackColor = Color.parseColor("#FF222222")
        spannableString.setSpan(
            ForegroundColorSpan(blackColor),
            6,
            agreementText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.agreeText.text = spannableString
        binding.agreeText.setOnClickListener { view ->
            listener.onRefresh()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.operateText.setOnClickListener { view ->
            onBuyClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // A null item or a missing card state falls into the else branch, so the button shows the
        // open label rather than the renew label.
        if (item?.userEquityCard?.isOpenedEquityCard == true) {
            binding.operateText.text = "立即续费"
        } else {
            binding.operateText.text = "立即开通"
        }
        // Rebinds all package rows half a second after this bind, through refreshAdapter.
        binding.root.postDelayed({ refreshAdapter() }, 500)
    }

    /**
     * Replaced on each bind; selectGoodsById indexes into it, so it and the adapter's data stay
     * aligned only until the next bind.
     */
    var goodsList: List<EquityCardGoodsDetailModel> = ArrayList()

    // Selects the package whose goods id matches and shows its course details.
    fun selectGoodsById(goodsId: Int) {
        // indexOfFirst returns -1 when no package has that goods id, and the guard below then
        // makes the call do nothing; unlike a row tap, this path does not notify the listener.
        val index = goodsList.indexOfFirst { it.goodsDetails?.goods_id == goodsId }
        if (index >= 0 && index < goodsList.size) {
            goodsAdapter?.let { adapter ->
                adapter.selectedPosition = index
                adapter.selectedGoods = goodsList[index]
                adapter.notifyDataSetChanged()
            }
            binding.courseView.setGoodsDetailBean(goodsList[index].goodsDetails)
        }
    }

    /**
     * Buying is blocked until the agreement checkbox is ticked; only then are the listener and
     * tracking called.
     */
    private fun onBuyClick(view: View) {
        if (!binding.agreeCheckBox.isChecked) {
            ToastUtils2.show(view.context, "请先勾选同意《快题库Plus特权卡服务说明》")
            return
        }
        listener.onActionClick(goodsAdapter?.selectedGoods)
        val context = mContext
        val operateText = binding.operateText.text.toString()
        val secondCategoryId = SpStorage.getInstance().getSecondCategoryId(context)
        val secondCategoryName = SpStorage.getInstance().getSecondCategoryName(context)
        // Renewal status is read from the EquityCardManager singleton, not from the bound item, so
        // it can differ from the button label if the two are out of sync.
        val isRenew = EquityCardManager.getInstance().userEquityCard?.isOpenedEquityCard == true
        EquityCardTracker.trackOpenButtonClick(context, "Plus特权卡会员页", operateText, secondCategoryId, secondCategoryName, isRenew)
    }

    /**
     * Outer rows get a 16dp edge margin and inner gaps get 6dp per side; with three rows, position
     * 0 gets 16/6, position 1 gets 6/6 and position 2 gets 6/16, while a single row gets 16/16.
     */
    class GoodsItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount = parent.adapter?.itemCount ?: return
            val width12 = DensityUtils.dip2px(parent.context, 12f)
            val width6 = DensityUtils.dip2px(parent.context, 6f)
            val width16 = DensityUtils.dip2px(parent.context, 16f)
            // A view without an adapter position yields -1; when there are several rows that value
            // matches neither end, so such a view gets the 6/6 inner margins.
            val position = parent.getChildAdapterPosition(view)
            if (itemCount == 1) {
                outRect.left = width16
                outRect.right = width16
            } else {
                if (position == 0) {
                    outRect.left = width16
                    outRect.right = width6
                }
                if (position == itemCount - 1) {
                    outRect.left = width6
                    outRect.right = width16
                }
                if (position != itemCount - 1 && position != 0) {
                    outRect.left = width6
                    outRect.right = width6
                }
            }
        }
    }

    private fun refreshAdapter() {
        goodsAdapter?.notifyDataSetChanged()
    }

    /**
     * Called from the adapter after it has already recorded the tapped package as selected.
     */
    private fun onGoodsSelected(goodsDetailModel: EquityCardGoodsDetailModel) {
        binding.courseView.setGoodsDetailBean(goodsDetailModel.goodsDetails)
        listener.onDetailClick(goodsDetailModel)
    }

    /**
     * Owns the selection state that the buy button reads; inner so its rows can reach the outer
     * holder's context.
     */
    inner class GoodsAdapter(
        val mContext: Context,
        val goodsOnClickListener: (EquityCardGoodsDetailModel) -> Unit
    ) : AbstractBaseRecycleViewAdapter<EquityCardGoodsDetailModel>(mContext) {

        var selectedPosition = -1
        var selectedGoods: EquityCardGoodsDetailModel? = null

        override fun getItemViewType(position: Int): Int {
            return super.getItemViewType(position)
        }

        /**
         * The layout is chosen from the row count when a view holder is created: the style-one
         * layout for a single package and the style-two layout otherwise.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (itemCount == 1) {
                GoodsItemViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.equity_card_goods_style_one_item, parent, false),
                    { bean, pos -> onOneItemSelected(bean, pos) }
                ) { selectedPosition }
            } else {
                GoodsItemViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.equity_card_goods_style_two_item, parent, false),
                    { bean, pos -> onTwoItemSelected(parent, bean, pos) }
                ) { selectedPosition }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GoodsItemViewHolder) {
                // The last argument turns on selection borders only when there is more than one
                // package.
                holder.bind(mContext, getItem(position), position, itemCount > 1)
            }
        }

        private fun onOneItemSelected(bean: EquityCardGoodsDetailModel, pos: Int) {
            selectedGoods = bean
            selectedPosition = pos
            goodsOnClickListener.invoke(bean)
            notifyDataSetChanged()
        }

        private fun onTwoItemSelected(parent: ViewGroup, bean: EquityCardGoodsDetailModel, pos: Int) {
            selectedGoods = bean
            selectedPosition = pos
            goodsOnClickListener.invoke(bean)
            // Unlike the one-item path, the rebind is posted to the parent and runs after the
            // current click handling returns rather than inside it.
            parent.post { notifyDataSetChanged() }
        }
    }

    inner class GoodsItemViewHolder(
        val view: View,
        val clickListener: (EquityCardGoodsDetailModel, Int) -> Unit,
        val getSelectPosListener: () -> Int
    ) : BaseViewHolder<EquityCardGoodsDetailModel>(view) {

        fun bind(context: Context?, item: EquityCardGoodsDetailModel?, position: Int, isMore: Boolean) {
            val container = view.findViewById<CanvasClipConst>(R.id.equity_card_goods_container)
            view.findViewById<TextView>(R.id.tv_goods_type).text = item?.cycleName
            val currentPriceView = view.findViewById<PriceView>(R.id.tv_pay_prices)
            val originPriceView = view.findViewById<TextView>(R.id.tv_original_price)
            // Missing prices count as zero, so a null item shows a zero sale price and hides the
            // original price.
            val oldPrice = item?.safeOldPrice ?: 0.0
            val salePrice = item?.safeSalePrice ?: 0.0
            // The struck-through original price appears only when it is positive and differs from
            // the sale price; with 199.0 old and 99.0 sale it shows, and with 99.0 for both it is
            // hidden.
            if (oldPrice > 0.0 && oldPrice != salePrice) {
                originPriceView.visibility = View.VISIBLE
                originPriceView.paintFlags = originPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                originPriceView.text = "¥${SpanTextUtils.formatPrice(oldPrice)}"
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so rows with and without an
                // original price keep the same layout.
                originPriceView.visibility = View.INVISIBLE
            }
            currentPriceView.setPrice(SpanTextUtils.formatPrice(salePrice))
            if (isMore) {
                val stroke1 = DensityUtils.dip2px(context, 1f)
                val stroke2 = DensityUtils.dip2px(context, 2f)
                // The selected row gets a 2dp gold border and warm fill, and every other row gets
                // a 1dp gray border and white fill.
                if (getSelectPosListener.invoke() == position) {
                    container.setBorderWidth(stroke2)
                        .setBorderColor(Color.parseColor("#FFFFD168"))
                        .setFillColor(Color.parseColor("#FFFFF9EB"))
                        .init()
                } else {
                    container.setBorderWidth(stroke1)
                        .setBorderColor(Color.parseColor("#FFE6E6E6"))
                        .setFillColor(Color.parseColor("#FFFFFFFF"))
                        .init()
                }
            }
            // The position is captured at bind time; a null item makes the click only record the
            // tracking event.
            view.setOnClickListener { v ->
                item?.let { clickListener.invoke(it, position) }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
