/*
 * Adds a mall goods item to the shopping cart and, on success, opens order confirmation; a user
 * who is not logged in is sent to a login flow instead, and no request is made. The request runs
 * inside activity.scopeDialog, so the success branch, the catch toast and the finally callback all
 * belong to that one dialog-bound coroutine scope.
 */
package com.lorlanex.android.socialcircle.mall

import androidx.fragment.app.FragmentActivity
import com.drake.net.utils.scopeDialog
import com.lorlanex.android.onekeylogin.core.OneKeyLoginManager
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.socialcircle.data.entity.mall.MallSaleCircleGoodsItemModel
import com.lorlanex.android.socialcircle.data.net.MallApi
import com.yy.android.educommon.log.Logger
import java.util.concurrent.CancellationException
import order.OrderNavigator
import account.AccountManager
import account.AccountNavigation

object CartAdder {
    fun addToCart(
        activity: FragmentActivity,
        type: Int,
        id: Long,
        model: MallSaleCircleGoodsItemModel?,
        source: String? = "",
        orderFrom: Int
    ) {
        // Login prefers the one-key login engine, passing it the login service's intent id string,
        // and uses the regular login screen when no engine exists; the return means the caller
        // must invoke addToCart again after logging in.
        if(!AccountManager.getAccountService().isLogin()){
            if (!AccountManager.getAccountService().isLogin()) {
                val enginePlugin = OneKeyLoginManager.getLoginEngine()
                if (enginePlugin != null) {
                    val intent = AccountManager.getLoginService().getIntentIdString(activity)
                    enginePlugin.start(activity, intent, true, true)
                }else{
                    AccountNavigation.startLogin(activity)
                }
            }else{
                AccountNavigation.startLogin(activity)
            }
            return
        }
        // With a null model nothing is requested and nothing is shown, because the goods id comes
        // from the model.
        model?.let {
            activity.scopeDialog {
                val shopCartPayInfo = MallApi.addToCartAsync(this, id, it.goodsId.toString()).await()
                // A null or unsuccessful response shows a failure toast; only success navigates,
                // forwarding id, the goods id as text, source and orderFrom to order confirmation.
                if (shopCartPayInfo != null && shopCartPayInfo.isSuccessful()) {
                    OrderNavigator.startOrderConfirm(activity, id, "${it.goodsId}", false, false, -1, 0L, source, orderFrom)
                } else {
                    ToastUtils2.show(activity, "下单添加购物车失败")
                }
            }.catch { e ->
                Logger.e("", e)
                ToastUtils2.show(activity, "添加购物车失败")
            }.finally { e ->
                if (e is CancellationException) {
                }
            }
        }
    }

}
