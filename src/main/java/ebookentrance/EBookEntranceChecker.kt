package ebookentrance

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velrono.data.DataManager
import account.AccountManager
import ebookcheck.EBookCheckContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Added to a screen's lifecycle: asks once the screen is created whether the course comes with
 * e-books, reports to the callback, and drops the request when the screen is destroyed.
 */
class EBookEntranceChecker(
    private val goodsId: Int,
    private val scheduleType: Int,
    private val callback: EBookCheckContract.Callback
) : DefaultLifecycleObserver {
    private var disposable: Disposable? = null

    override fun onCreate(owner: LifecycleOwner) {
        disposable = DataManager.getInstance().csProService
            .isEBookEnabled(AccountManager.getInstance().passport, goodsId, scheduleType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (res.isSuccessful) {
                    callback.onCheckSuccess(res.data == true)
                } else {
                    callback.onCheckFailed(IllegalStateException(res.message))
                }
            }, { callback.onCheckFailed(it) })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposable?.dispose()
        owner.lifecycle.removeObserver(this)
    }
}
