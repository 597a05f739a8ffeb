/*
 * Each request builds the API through DataManager and checks the response. It then writes the list
 * as JSON under the category type's cache key and hands the list to the attached view on the main
 * thread. The view is held only between onAttach and onDetach. Detaching disposes the running
 * requests, so a late answer reaches no view.
 */
package com.zaltenex.newclass.studycenter.category

import com.google.gson.Gson
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.velrono.data.DataManager
import com.zaltenex.newclass.studycenter.category.contract.CategoryPresenter
import com.zaltenex.newclass.studycenter.category.contract.CategoryView
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the categories from the server and keeps the answer in the disk cache, where the tab
 * screen looks first the next time.
 */
class CategoryRemotePresenter<V : CategoryView>(private val cache: SimpleDiskLruCache) : CategoryPresenter<V> {

    /**
     * Null outside onAttach and onDetach; the callbacks use a safe call, so a result with no view
     * is dropped.
     */
    private var view: V? = null
    private val disposables = CompositeDisposable()

    override fun onAttach(view: V) {
        this.view = view
    }

    override fun onDetach() {
        view = null
        // clear() disposes the running requests but leaves the container usable, so a later
        // onAttach and request work again.
        disposables.clear()
    }

    override fun getGoodsCategorySortList(categoryType: Int, subjectId: Int, categoryId: Long, sourceType: Int) {
        disposables.add(DataManager.getInstance().create(CategoryApi::class.java)
                .getGoodsCategorySortList(AccountUtils.getToken(), categoryType, subjectId, categoryId, sourceType)
                .map { res ->
                    if (!res.isSuccessful) {
                        // An unsuccessful response becomes an error, so it goes to
                        // onCategoryLoadFail and nothing is written to the cache.
                        throw res.hqException
                    }
                    val categories = res.data ?: emptyList()
                    // The write runs inside map, on the io thread chosen by subscribeOn; a missing
                    // list is stored as the empty JSON array "[]".
                    cache.put(CategoryUtils.getCategoryCacheKey(categoryType), Gson().toJson(categories))
                    categories
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ categories -> view?.onCategoriesLoaded(categories) },
                        { throwable -> view?.onCategoryLoadFail(throwable) }))
    }
}
