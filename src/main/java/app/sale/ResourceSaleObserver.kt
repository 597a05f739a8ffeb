/*
 * Ties one sale request for a given resource to a lifecycle owner. When the owner is created, the
 * observer builds a WechatSalePresenter, attaches itself as that presenter's view, and requests
 * sale data using the current account token and the constructor's parameters. The presenter
 * reports back through the WechatSaleView methods, and each result is passed on to the optional
 * callback. isActive is tied to the owner's lifecycle state. When the owner is destroyed,
 * onDestroy detaches the presenter, unregisters the observer and notifies the callback if it is a
 * ResourceSaleCallback.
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

class ResourceSaleObserver @JvmOverloads constructor(
    private val pageType: Int,
    private val sourceType: Int,
    private val terminalPage: String,
    val goodsType: Int,
    private val resourceIds: String,
    val resourceType: Int,
    private val callback: WechatSaleCallback? = null,
    val delayMillis: Long = 0,
    var isDetachOnResult: Boolean = false,
) : DefaultLifecycleObserver, WechatSaleView {

    /**
     * This is set only in onCreate and is never cleared. Before onCreate, isActive returns false
     * and the removeObserver calls in the result methods do nothing.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var presenter: SaleRequester? = null
    override fun onCreate(owner: LifecycleOwner) {
        this.lifecycleOwner = owner

        val salePresenter = WechatSalePresenter(DataManager.getInstance().getWechatSaleApi())
        presenter = salePresenter
        // The observer is attached as the view before the first request is sent.
        salePresenter.onAttach(this)
        fetchSale()
    }

    /**
     * This can be called again to repeat the request with the same arguments. Before onCreate the
     * presenter is null, so the call does nothing.
     */
    fun fetchSale(){
        presenter?.requestResourceSale(
            AccountManager.getInstance().getToken(),
            pageType,
            goodsType,
            resourceIds,
            resourceType,
            sourceType,
            terminalPage, delayMillis
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        presenter?.onDetach()
        owner.lifecycle.removeObserver(this)
        // callback is a private val, so the smart cast after the is-check compiles. A plain
        // WechatSaleCallback gets no destroy notice.
        if(callback is ResourceSaleCallback){
            callback.onDestroy()
        }
    }

    /**
     * This returns true for every owner state except DESTROYED.
     */
    override fun isActive(): Boolean {
        return lifecycleOwner?.lifecycle?.let {
            it.currentState != Lifecycle.State.DESTROYED
        } ?: false
    }

    override fun onGetWechatSaleSuccess(isRefresh: Boolean, bean: ISaleBean?) {
        Logger.info(this, "keepon  onGetWechatSaleSuccess ")
        callback?.onGetWechatSaleSuccess(isRefresh, bean)
        // Once the observer is removed here, the owner no longer calls onDestroy on it. The
        // presenter detach and the ResourceSaleCallback notice in onDestroy then do not run.
        if (isDetachOnResult) {
            // 主动解绑生命周期
            lifecycleOwner?.lifecycle?.removeObserver(this)
        }
    }

    override fun onGetWechatSaleFailed(isRefresh: Boolean, tr: Throwable?) {
        Logger.info(this, "keepon  onGetWechatSaleFailed ")
        callback?.onGetWechatSaleFailed(isRefresh, tr)
        if (isDetachOnResult) {
            // 主动解绑生命周期
            lifecycleOwner?.lifecycle?.removeObserver(this)
        }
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
     * Implement this instead of WechatSaleCallback to also be told when the owning lifecycle is
     * destroyed.
     */
    interface ResourceSaleCallback : WechatSaleCallback{
        fun onDestroy()
    }

}
