/*
 * Bridges two names for the same calls: the nested presenter's loadJsData forwards to loadJsUrls,
 * and the view's onJsDataLoadError forwards to onLoadFailure, which does nothing unless
 * overridden.
 */
package presenter2

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * Loading the contents behind a list of urls (benefit details) as a url-to-content map.
 */
interface JsDataContract {

    interface JsDataViewContract : presenter2.JsDataViewContract

    interface JsDataPresenterContract<V : presenter2.JsDataViewContract> : MvpPresenter<V> {
        fun loadJsData(urls: MutableList<String>)
    }
}

interface JsDataViewContract : MvpView {
    fun onJsDataLoaded(dataList: HashMap<String, String>)

    fun onJsDataLoadError(throwable: Throwable) = onLoadFailure(throwable)
    /**
     * Empty default, so a view that ignores failures need not implement it.
     */
    fun onLoadFailure(throwable: Throwable) {}
}

interface JsDataPresenterContract<V : JsDataViewContract> : JsDataContract.JsDataPresenterContract<V> {
    fun loadJsUrls(jsUrls: MutableList<String>)

    override fun loadJsData(urls: MutableList<String>) = loadJsUrls(urls)
}
