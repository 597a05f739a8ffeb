/*
 * Places a purchase through the order repository for the given token and goods, then reports
 * success or failure to the add-to-cart view.
 */
package presenter2

import com.zaltenex.newclass.order.data.repository.OrderRepositoryFactory
import com.lorlanex.android.platform.kt.subscribe
import com.lorlanex.android.platform.mvp.BasePresenter
import exception.ApiException

class FreeGoodsPresenter<V : AddToCartViewContract> : BasePresenter<V>(),
    AddToCartPresenterContract<V> {

    override fun buyGoods(token: String, goods: String) {
        // Only token and goods are sent, with the remaining six purchase arguments null; the call
        // is tied to compositeSubscription and mvpView.
        subscribe(
            OrderRepositoryFactory.get().service().purchase(
            token,
            goods,
            null,
            null,
            null,
            null,
            null,
            null
        ),
            compositeSubscription,
            mvpView,
            onNext = {
                if (it.isSuccessful) {
                    mvpView.onAddToCartSuccess()
                } else {
                    // A response that is not successful becomes an ApiException carrying its
                    // message, so server rejections and stream errors both reach onAddToCartError.
                    mvpView.onAddToCartError(ApiException(it.message))
                }
            },
            onError = {mvpView.onAddToCartError(it)}
        )
    }
}
