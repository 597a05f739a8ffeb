package com.zaltenex.newclass.faq.presenter

import com.lorlanex.android.account.util.AccountUtils
import com.velrono.data.DataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Asks whether the user may ask questions (FAQ) on a course, and tells its callback. */
class FaqPermissionPresenter {

    interface Callback {
        /** The user may ask; by default the same as [onHasPermission]. */
        fun onSuccess() = onHasPermission()

        fun onFailure() = onNoPermission()

        fun onHasPermission() {}

        fun onNoPermission() {}

        fun showLoadingDialog()

        fun dismissLoadingDialog()
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Checks before a question is asked; the callback hears whether the user may ask. */
    fun checkPermission(disposable: CompositeDisposable, goodsId: Int, categoryId: Int) =
        request(disposable, goodsId, categoryId)

    /** The request is kept in [disposable], so it ends with its page. */
    fun request(disposable: CompositeDisposable, goodsId: Int, categoryId: Int) {
        callback?.showLoadingDialog()
        disposable.add(
            DataManager.getInstance().getCSProService()
                .getFaqPermission(AccountUtils.getPassport(), goodsId, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    callback?.dismissLoadingDialog()
                    if (res.isSuccessful && res.data == true) callback?.onSuccess() else callback?.onFailure()
                }, {
                    callback?.dismissLoadingDialog()
                    callback?.onFailure()
                })
        )
    }
}
