/*
 * Runs a category request through the model on an io thread and hands the result to the attached
 * page on the main thread. Both public calls share the private load routine and differ only in
 * which pair of view callbacks they reach. A reply marked unsuccessful becomes a failure that
 * carries the server's message. Nothing is delivered once the presenter is no longer active.
 */
package categorymvp

import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.lorlanex.android.platform.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Loads the categories through its model and reports them to the attached page. */
class CategoryPresenterImpl(private val model: CategoryModel2) : BasePresenter<CategoryContract.CategoryView>(),
    CategoryContract.CategoryPresenter<CategoryContract.CategoryView> {

    private fun load(token: String?, goodsId: Int, onLoaded: (MutableList<CSProCategoryRes.CSProCategory>) -> Unit,
                     onFailed: (Throwable) -> Unit) {
        compositeSubscription.add(
            model.fetchCategories(token, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (!isActive) return@subscribe
                    // A successful reply with null data still counts as success and gives the page
                    // an empty mutable list rather than null.
                    if (res.isSuccessful) onLoaded(res.data?.toMutableList() ?: mutableListOf())
                    else onFailed(IllegalStateException(res.message))
                }, { if (isActive) onFailed(it) })
        )
    }

    override fun loadCategoryList(token: String?, classId: Int) {
        // The classId goes into load's goodsId slot, so this call makes the same request as
        // getGoodsCategory and only reports through different callbacks.
        load(token, classId, { mvpView.onCategoriesLoaded(it) }, { mvpView.onCategoryListFail(it) })
    }

    override fun getGoodsCategory(token: String?, goodsId: Int) {
        load(token, goodsId, { mvpView.onGetCategoryListSuccess(it) }, { mvpView.onGetCategoryListFail(it) })
    }
}
