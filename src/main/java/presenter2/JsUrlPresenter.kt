/*
 * Loads the content of each given url into a map kept by this presenter, then delivers the whole
 * map to the view. A url is fetched only when its cached text is missing, blank or the failure
 * marker, and a failed fetch stores that marker so a later loadJsUrls call tries it again.
 */
package presenter2

import android.text.TextUtils
import com.lorlanex.android.platform.kt.subscribe
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.ContentLoader
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable

class JsUrlPresenter<V : JsDataViewContract> : BasePresenter<V>(), JsDataPresenterContract<V> {

    /**
     * Maps each url to its loaded text or the failure marker; it lives across calls and is the
     * same map object handed to the view.
     */
    private val jsCache = HashMap<String, String>()
    private fun getCached(url: String): String? {
        return jsCache[url]
    }

    override fun loadJsUrls(jsUrls: MutableList<String>) {
        subscribe(Observable.create<HashMap<String, String>> {
            for (url in jsUrls) {
                try {
                    var data = getCached(url)
                    // Reload entries that are missing, blank or cached as failed
                    if ("数据加载失败" == data || data.isNullOrBlank()) {
                        data = ContentLoader.load(url)
                        // Empty results are not stored, so that url is fetched again on the next
                        // call.
                        if (!TextUtils.isEmpty(data)) {
                            jsCache[url] = data!!
                        }
                    }
                } catch (e: Exception) {
                    // A failed load stores the failure text, so the next call fetches it again.
                    jsCache[url] = "数据加载失败"
                    Logger.warn(this, url ,url)
                }
            }

            // The emitted map holds every cached url, including those from earlier calls and
            // failure markers, not only the urls in jsUrls.
            it.onNext(jsCache)
            it.onComplete()
        }, compositeSubscription, mvpView, onNext = {
        mvpView.onJsDataLoaded(it)
    },
            onError = {
                Logger.error(this, it)
                mvpView.onJsDataLoadError(it)
            })
    }
}
