package launcher

import android.content.Context
import android.text.TextUtils
import account.AccountManager
import account.AccountNavigation
import com.google.gson.Gson
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.ToastUtils
import com.velrono.data.DataManager
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Opens the page where a user unlocks chapters by adding the course adviser on WeChat: the
 * adviser's entry (the CRM sale) is asked for the exam and the asking page, then shown on the
 * add-adviser page. Without an entry the user is told so.
 */
object ChapterUnlockLauncher {

    /** The app's terminal type in the sale requests: 2 for the main app, 3 for the others. */
    @JvmStatic
    fun getUnlockType(context: Context): Int =
        if (TextUtils.equals(Manifest.getAppId(context), "tikuapp")) 2 else 3

    /** The app's product code, the same split as the terminal type. */
    @JvmStatic
    fun getAppId(context: Context): Int = getUnlockType(context)

    /** The tag the sale services know the app by. */
    @JvmStatic
    fun getSourceTag(context: Context?): String = if (context == null) "" else Manifest.getAppId(context)

    /**
     * Asks for the adviser of secondCategory for the asking page (resource, resourceIds, ruleType,
     * terminalType, terminalPage) and opens it; pageTitle names the page in the add-adviser page.
     */
    @JvmStatic
    fun launch(
        context: Context, secondCategory: Int, resource: Int, resourceIds: String?, ruleType: Int,
        terminalType: Int, terminalPage: String?, pageTitle: String?
    ) {
        open(context, DataManager.getInstance().eduServerApi.getWechatQrWithBuyOrder(
            AccountManager.getInstance().passport, resource, resourceIds, ruleType, terminalType,
            terminalPage, secondCategory, 0L
        ), pageTitle)
    }

    /** As launch, for an entry the page already knows (saleId, from wechatFrom): that entry is asked for. */
    @JvmStatic
    fun launchWithSale(
        context: Context, saleId: Long, wechatFrom: Int, secondCategory: Int, resource: Int,
        resourceIds: String?, ruleType: Int, terminalType: Int, terminalPage: String?, pageTitle: String?
    ) {
        if (saleId <= 0) {
            launch(context, secondCategory, resource, resourceIds, ruleType, terminalType, terminalPage, pageTitle)
            return
        }
        open(context, DataManager.getInstance().wechatSaleApi.getCrmSaleCode(
            AccountManager.getInstance().passport, saleId.toString()
        ), pageTitle)
    }

    /** Opens the add-adviser page for an entry already loaded. */
    @JvmStatic
    fun launchWithData(context: Context, pageTitle: String?, saleBean: ISaleBean) {
        val json = if (TextUtils.isEmpty(saleBean.jsonString)) Gson().toJson(saleBean) else saleBean.jsonString
        AccountNavigation.showWechatSale(context, json, pageTitle)
    }

    private fun open(context: Context, request: Observable<CrmSaleCodeRes>, pageTitle: String?) {
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val sale = res.data
                if (res.isSuccessful && sale != null) {
                    launchWithData(context, pageTitle, sale)
                } else {
                    ToastUtils.showShort(context, "暂无可添加的老师")
                }
            }, { e ->
                Logger.e(this, "chapter unlock", e)
                ToastUtils.showShort(context, "获取失败，请稍后重试")
            })
    }
}
