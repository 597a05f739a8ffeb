/*
 * Turns sectioned goods lists into goods card rows; each section is held as a pair of a section
 * key and its item list. A full bind works out the row's section, its offset inside that section,
 * and whether the row opens or closes the section. A partial bind with a "time" payload only
 * refreshes cards whose goods are discounted-limit or group-buy. Two query methods scan the pairs,
 * one for a non-empty section and one for discounted-limit goods in the section under sectionKey.
 */
package app.goods

import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.platform.widgets.BaseSectionAdapter
import com.lorlanex.android.platform.widgets.BaseViewHolder
import databinding.GoodsCardItemBinding
import kotlin.jvm.JvmStatic

// 需要Pair
class GoodsSectionAdapter(private val handler: Handler) : BaseSectionAdapter() {

    companion object {
        // Section key checked for discounted-limit goods
        @JvmStatic
        val sectionKey = 1
    }

    /**
     * Returns true as soon as any pair keyed by sectionStatus has a non-empty list; several pairs
     * may share the same key.
     */
    fun hasItemsInSection(sectionStatus: Int): Boolean {
        for (i in mPairs.indices) {
            val pair = mPairs[i]
            if (pair.first != null && pair.first == sectionStatus) {
                if (pair.second != null && pair.second.isNotEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    fun hasDiscountedLimitItems(): Boolean {
        var hasDiscountedLimitItem = false
        for (pair in mPairs) {
            if (pair.first == null || pair.first != sectionKey) {
                continue
            }
            if (pair.second == null) {
                continue
            }
            // The break leaves only this inner loop; later pairs are still scanned, but the result
            // stays true.
            for (item in pair.second!!) {
                if (item is GoodsGroupListBean && item.isDiscountedLimit()) {
                    hasDiscountedLimitItem = true
                    break
                }
            }
        }
        return hasDiscountedLimitItem
    }

    // 创建ViewHolder
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = GoodsCardItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return GoodsCardViewHolder(binding, handler)
    }

    // 绑定数据
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // 计算出当前item属于哪个section，以及它属于section中的哪个item
        val sectionIndex: Int = getSectionForPosition(position)
        // sectionPosition is the adapter position of the section's first item.
        val sectionPosition: Int = getPositionForSection(sectionIndex)
        // 根据sectionPosition与position的关系确定item所属分段的位置，以及分段内的偏移量
        val sectionHeader: Boolean = sectionPosition == position
        val sectionSize: Int = (mPairs[sectionIndex].second as List<*>).size
        // For example, a section that starts at 3 and holds 4 items has its footer at 6, since 3 +
        // 4 - 1 = 6.
        val sectionFooter: Boolean = sectionPosition + sectionSize - 1 == position
        holder.bind(
            getItem(position),
            position,
            position - sectionPosition,
            sectionHeader,
            sectionFooter,
            sectionSize
        )
    }

    // 绑定数据，支持局部刷新
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any?>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read; a payload other than "time", or a holder of another
            // type, leaves the row unchanged.
            val payload = payloads[0]
            if (TextUtils.equals("time", payload as CharSequence) && holder is GoodsCardViewHolder) {
                // 更新GoodsGroupListBean倒计时
                val bean = getItem(position)
                if (bean is GoodsGroupListBean) {
                    if (bean.isDiscountedLimit() || bean.isGroupBuyActivity()) {
                        holder.refreshGoods(bean)
                    }
                }
            }
        }
    }
}
