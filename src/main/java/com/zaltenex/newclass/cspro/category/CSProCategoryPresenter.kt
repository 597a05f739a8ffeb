/*
 * Lifecycle-bound adapter between a category MVP presenter and a caller's CategoryCallback. When
 * the owner is created, it opens a disk cache, builds the presenter and attaches itself as the
 * presenter's view. It then starts loading the categories for goodsId. Success and failure results
 * go straight to the current callback. On destroy, it detaches the presenter, closes the cache,
 * stops observing and tells the callback.
 */
package com.zaltenex.newclass.cspro.category

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.yy.android.educommon.log.Logger

import categorymvp.CategoryContract
import categorymvp.CategoryModel
import categorymvp.CategoryModel2
import categorymvp.CategoryPresenterImpl

import account.AccountManager

open class CSProCategoryPresenter constructor(
        val context: Context,
        private val goodsId: Int,
        private var callback: CategoryCallback,
        private val model: CategoryModel2? = null
) : DefaultLifecycleObserver, CategoryContract.CategoryView {

    /**
     * Stays null until onCreate, so any load requested before then is silently skipped by the safe
     * call.
     */
    private var presenter: CategoryContract.CategoryPresenter<CategoryContract.CategoryView>? = null
    open var diskCache: SimpleDiskLruCache? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private fun loadGoodsCategories() {
        // Sends the current account token with the goods id; the result comes back through
        // onGetCategoryListSuccess or onGetCategoryListFail.
        presenter?.getGoodsCategory(AccountManager.getInstance().getToken(), goodsId)
        Logger.info(this, "keepon getGoodsCategory ")
    }

    //region CategoryView 方法
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onGetCategoryListSuccess(categoryList: List<CSProCategoryRes.CSProCategory>) {
        Logger.info(this, "keepon onGetGoodsCategoryListSuccess ")
        callback.onGetCategoryListSuccess(categoryList)
    }

    override fun onGetCategoryListFail(error: Throwable) {
        Logger.info(this, "keepon onGetGoodsCategoryListFail ")
        callback.onGetCategoryListFail(error)
    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }
    //endregion

    //region Lifecycle
    override fun onCreate(owner: LifecycleOwner) {
        lifecycleOwner = owner
        diskCache = SimpleDiskLruCache(context)
        // An injected model is used as given and does not receive diskCache; without one, a
        // CategoryModel is built on top of the new cache.
        presenter = if (model != null) CategoryPresenterImpl(model) else CategoryPresenterImpl(CategoryModel(diskCache))
        presenter!!.onAttach(this)
        loadGoodsCategories()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        presenter?.onDetach()
        diskCache?.close()
        // Unregisters from the owner's lifecycle so that this observer's callbacks stop firing for
        // that owner.
        owner.lifecycle.removeObserver(this)
        callback.onDestroy()
    }
    //endregion

    fun setCallback(callback: CategoryCallback) {
        // Swapping the callback also starts a new load, so the new callback receives a fresh
        // result rather than waiting for one that has already been delivered.
        this.callback = callback
        loadGoodsCategories()
    }

    /**
     * False before onCreate has recorded an owner; after that, true until the owner's lifecycle
     * reaches DESTROYED.
     */
    override fun isActive(): Boolean {
        val owner = lifecycleOwner
        return owner != null && owner.lifecycle.currentState != Lifecycle.State.DESTROYED
    }

    interface CategoryCallback : CategoryContract.CategoryListCallback {
        fun onDestroy()
    }
}
