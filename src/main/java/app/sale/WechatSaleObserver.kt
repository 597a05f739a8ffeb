/*
 * Requests sale data for a page context as soon as the lifecycle owner is created, and passes the
 * result to an optional callback. The request is sent once, inside onCreate, and there is no
 * separate method to send it again. When isDetachOnResult is true, the first success or failure
 * unregisters the observer. Otherwise onDestroy detaches the presenter and unregisters the
 * observer, but it does not notify the callback.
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

class WechatSaleObserver @JvmOverloads constructor(
        private val mPageType: Int,
        private val mSourceType: Int,
        private val mTerminalPage: String,
        private val callback: WechatSaleCallback? = null,
        var isDetachOnResult: Boolean = false,
) : DefaultLifecycleObserver, WechatSaleView {

    private var lifecycleOwner: LifecycleOwner? = null
    private var presenter: SaleRequester? = null

    override fun onCreate(owner: LifecycleOwner) {
        this.lifecycleOwner = owner

        // Inside apply, this refers to the new presenter, so the observer must be named explicitly
        // with this@WechatSaleObserver.
        presenter = WechatSalePresenter(DataManager.getInstance().getWechatSaleApi()).apply {
            onAttach(this@WechatSaleObserver)
            val accountManager = AccountManager.getInstance()
            // mTerminalPage fills two argument positions and two arguments are fixed literals.
            // Only page type, source type and terminal page differ between instances.
            requestWechatSale(
                    accountManager.getToken(),
                    mPageType,
                    4,
                    mTerminalPage,
                    2,
                    mSourceType, mTerminalPage
            )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        presenter?.onDetach()
        owner.lifecycle.removeObserver(this)
    }

    /**
     * This is true from onCreate until the owner reaches DESTROYED, and false before onCreate.
     */
    override fun isActive(): Boolean {
        return lifecycleOwner?.lifecycle?.let {
            it.currentState != Lifecycle.State.DESTROYED
        } ?: false
    }

    override fun onGetWechatSaleSuccess(isRefresh: Boolean, bean: ISaleBean?) {
        Logger.info(this, "keepon  onGetWechatSaleSuccess ")
        callback?.onGetWechatSaleSuccess(isRefresh, bean)
        // After removal here, onDestroy is no longer delivered to this observer, so the
        // presenter's onDetach in onDestroy does not run.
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
}
