/*
 * Loads the FAQ categories of a goods for whichever listener is set, as an Rx request held in the
 * caller's CompositeDisposable, so the caller can dispose of it with its page. getCategoryList
 * shows the loading dialog, runs the request on the io scheduler and delivers the result on the
 * main thread. The dialog is dismissed on both success and error. A response the server marks
 * unsuccessful reaches onGetCategoryList as null, while a thrown error goes only to the error
 * listener.
 */
package com.zaltenex.newclass.faq.presenter

import com.velrono.data.DataManager
import com.velrono.data.server.faq.response.FAQCategoryListRes
import account.AccountManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Loads the subjects of a course that have FAQ entries and hands them to its listener. */
class FaqCategoryPresenter {

    /** Hears about failed loads. */
    interface Callback {
        /**
         * The empty default lets an implementer override this only when failures matter; with no
         * error listener set, an error is dropped after the dialog closes.
         */
        fun onError(throwable: Throwable) {}
    }

    interface OnCategoryListener {
        fun onGetCategoryList(res: FAQCategoryListRes?)

        fun showLoadingDialog()

        fun dismissLoadingDialog()
    }

    private var errorListener: Callback? = null
    private var categoryListener: OnCategoryListener? = null

    fun setErrorListener(listener: Callback) {
        errorListener = listener
    }

    fun setCategoryListener(listener: OnCategoryListener) {
        categoryListener = listener
    }

    fun getCategoryList(subscriptions: CompositeDisposable, goodsId: Int, type: Int) {
        categoryListener?.showLoadingDialog()
        subscriptions.add(
            DataManager.getInstance().csProService
                .getFaqCategoryList(AccountManager.getInstance().passport, goodsId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    categoryListener?.dismissLoadingDialog()
                    categoryListener?.onGetCategoryList(if (res.isSuccessful) res else null)
                }, { e ->
                    categoryListener?.dismissLoadingDialog()
                    errorListener?.onError(e)
                })
        )
    }
}
