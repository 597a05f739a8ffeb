/*
 * getUserFreeGoods has an empty body, so a call makes no request and no view callback.
 */
package presenter2

import com.lorlanex.android.platform.mvp.BasePresenter

class UserFreeGoodsPresenter<V: UserFreeGoodsViewContract> :  BasePresenter<V>(),
    UserFreeGoodsPresenterContract<V> {

    override fun getUserFreeGoods(token: String, secondCategoryId: String) {
    }
}
