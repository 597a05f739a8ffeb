/*
 * Runs the same lifecycle-bound request flow as the resource observer, but fetches the sale
 * identified by saleId. onCreate creates the presenter, attaches this observer as its view and
 * requests that sale with the account token. Success and failure results are only logged and
 * passed on to the optional callback. There is no detach-on-result switch, so the observer stays
 * registered until the owner is destroyed. At that point the presenter is detached and a
 * SaleIdCallback is told.
 */
package app.sale

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.velrono.data.DataManager
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.wechatsale.presenter.SaleRequester
import com.lorlanex.android.wechatsale.presenter.WechatSaleCallback
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenter
import com.lorlanex.android.wechatsale.presenter.WechatSaleView
import com.yy.android.educommon.log.Logger

import account.AccountManager

class SaleIdObserver(
    val saleId: Long,
    private val callback: WechatSaleCallback? = null,
) : DefaultLifecycleObserver, WechatSaleView {

    /**
     * This is assigned in onCreate and is the only input to isActive. Before onCreate, isActive
     * returns false.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var presenter: SaleRequester? = null
    override fun onCreate(owner: LifecycleOwner) {
        this.lifecycleOwner = owner

        val salePresenter = WechatSalePresenter(DataManager.getInstance().getWechatSaleApi())
        presenter = salePresenter
        salePresenter.onAttach(this)
        fetchSale()
    }

    /**
     * This sends the request again for the same saleId. Before onCreate the presenter is still
     * null, so nothing is sent.
     */
    fun fetchSale(){
        presenter?.requestSaleId(AccountManager.getInstance().getToken(), saleId)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        presenter?.onDetach()
        owner.lifecycle.removeObserver(this)
        // The is-check smart casts the private val. Other WechatSaleCallback types get no destroy
        // notice.
        if(callback is SaleIdCallback){
            callback.onDestroy()
        }
    }

    override fun isActive(): Boolean {
        return lifecycleOwner?.lifecycle?.let {
            it.currentState != Lifecycle.State.DESTROYED
        } ?: false
    }

    override fun onGetWechatSaleSuccess(isRefresh: Boolean, bean: ISaleBean?) {
        Logger.info(this, "keepon  onGetWechatSaleSuccess ")
        callback?.onGetWechatSaleSuccess(isRefresh, bean)
    }

    override fun onGetWechatSaleFailed(isRefresh: Boolean, tr: Throwable?) {
        Logger.info(this, "keepon  onGetWechatSaleFailed ")
        callback?.onGetWechatSaleFailed(isRefresh, tr)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }



    /**
     * A callback of this type also receives onDestroy when the observed lifecycle ends.
     */
    interface SaleIdCallback : WechatSaleCallback{
        fun onDestroy()
    }

}
