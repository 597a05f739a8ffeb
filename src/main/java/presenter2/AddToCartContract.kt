package presenter2

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * Ordering a goods of the Plus card page: the presenter creates the order, the view goes on to
 * confirm it or shows the failure.
 */
interface AddToCartContract {

    interface AddToCartViewContract : presenter2.AddToCartViewContract

    interface AddToCartPresenterContract<V : presenter2.AddToCartViewContract> : MvpPresenter<V> {
        fun addToCart(token: String, goods: String)
    }
}

interface AddToCartViewContract : MvpView {
    /** The order is created; its confirmation comes next. */
    fun goToOrderConfirm()

    fun onAddToCartFailure(throwable: Throwable)

    fun onAddToCartSuccess() = goToOrderConfirm()

    fun onAddToCartError(throwable: Throwable) = onAddToCartFailure(throwable)
}

interface AddToCartPresenterContract<V : AddToCartViewContract> : AddToCartContract.AddToCartPresenterContract<V> {
    fun buyGoods(token: String, goods: String)

    override fun addToCart(token: String, goods: String) = buyGoods(token, goods)
}
