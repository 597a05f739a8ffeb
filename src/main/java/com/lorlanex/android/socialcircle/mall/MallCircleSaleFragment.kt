/*
 * Shows the goods a paid circle is sold with, in a RecyclerView built in code and filled once from
 * MallApi after the view is made. Each row's buy button hands that row's goods to CartAdder.
 * newInstance writes the CourseBuyParams and the source string into the arguments, and the two
 * lazy fields read them back.
 */
package com.lorlanex.android.socialcircle.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.socialcircle.data.entity.mall.MallSaleCircleGoodsItemModel
import com.lorlanex.android.socialcircle.data.net.MallApi

/** The sale page of a paid circle: the goods it is sold with, each with a buy button. */
class MallCircleSaleFragment : Fragment() {

    /**
     * This is read on first use. It throws if the arguments or the "intent_params" entry are
     * missing, so build the fragment through newInstance.
     */
    private val params: CourseBuyParams by lazy { requireArguments().getParcelable<CourseBuyParams>("intent_params")!! }
    /**
     * A missing source becomes an empty string, so CartAdder always gets a non-null String.
     */
    private val source: String by lazy { requireArguments().getString("source") ?: "" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The list is the whole view, so onViewCreated can cast it back without a layout file.
        return RecyclerView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view as RecyclerView
        list.linear().setup {
            addType<MallSaleCircleGoodsItemModel>(R.layout.social_circle_mall_sale_goods_item)
            onBind {
                val goods = getModel<MallSaleCircleGoodsItemModel>()
                findView<TextView>(R.id.goods_name).text = goods.goodsName
                findView<TextView>(R.id.goods_price).text = goods.price
            }
            onClick(R.id.goods_buy) {
                // getModel() is the tapped row's goods. The course type, group id and order page
                // come from the same params the list was loaded with.
                CartAdder.addToCart(
                    requireActivity(), params.courseType, params.goodsGroupId,
                    getModel(), source, params.orderFromPage
                )
            }
        }
        // On success the fetched goods replace the list's models in one assignment. On failure a
        // toast shows and the list keeps its current rows, which are none on the first load.
        scopeNetLife {
            list.models = MallApi.getCircleSaleGoodsAsync(this, params.circleId, params.goodsGroupId).await()
        }.catch {
            ToastUtils2.show(requireContext(), "加载失败")
        }
    }

    companion object {
        fun newInstance(params: CourseBuyParams, source: String): MallCircleSaleFragment {
            return MallCircleSaleFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("intent_params", params)
                    putString("source", source)
                }
            }
        }
    }
}
