package navigator

import android.content.Context
import com.didi.drouter.api.DRouter

/** Opens study-centre pages by their routes. */
object StudyCenterNavigator {

    /** The course notes by category; paramsJson is the NoteCategoryParams as JSON. */
    @JvmStatic
    fun openNoteCategory(context: Context, isCSPro: Boolean, paramsJson: String) {
        DRouter.build("/noteCategory")
            .putExtra("extra_is_cspro", isCSPro)
            .putExtra("extra_params", paramsJson)
            .start(context)
    }

    object FaqNavigator {
        /** The course's FAQ, opened on the given category (0 = all subjects). */
        @JvmStatic
        fun open(
            context: Context, secondCategoryId: Int, categoryId: Int, categoryName: String?, orderId: Long,
            goodsId: Int, productId: Long, isCSPro: Boolean
        ) {
            DRouter.build("/faqList")
                .putExtra("extra_second_category_id", secondCategoryId)
                .putExtra("extra_category_id", categoryId)
                .putExtra("extra_category_name", categoryName)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_product_id", productId)
                .putExtra("extra_is_cspro", isCSPro)
                .start(context)
        }
    }
}
