package presenter2

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/** A view that shows the free goods the user has. */
interface UserFreeGoodsViewContract : MvpView

interface UserFreeGoodsPresenterContract<V : UserFreeGoodsViewContract> : MvpPresenter<V> {
    fun getUserFreeGoods(token: String, secondCategoryId: String)
}
