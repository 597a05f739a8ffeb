/*
 * Loads the categories for an app and passes the resulting stream, still unsubscribed, to the
 * subclass's handleCategories. The group endpoint's three-level tree is flattened into one list.
 * If that list is empty, the all-categories endpoint is tried instead. A non-empty result replaces
 * the CategoryManager cache; an empty one is replaced by whatever the cache holds. A failed group
 * call becomes an empty response, so it falls through to the fallback and then the cache rather
 * than erroring.
 */
package categoryselect

import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.storage.bean.Categories
import com.lorlanex.android.tiku.storage.CategoryManager
import com.lorlanex.android.tiku.ui.selectcategory.response.CategoryGroupRes
import io.reactivex.Observable

/**
 * 分类数据加载
 */
abstract class CategoryPresenterBase<V : PresenterContract.View> constructor(
    private val api: JApi,
    private val tikuApi: ITikuApi
) : BasePresenter<V>(), PresenterContract.Presenter<V> {

    override fun loadCategories(appId: String) {
        val categories = api.getCategoryGroup(appId)
            .onErrorResumeNext(Observable.just(CategoryGroupRes()))
            .flatMap { groupRes ->
                //把分组接口返回的分类展开成list
                val list = ArrayList<Categories>()
                // Order is depth-first: each first-level unit, then each of its second-level
                // entries followed by that entry's third-level ones; for example, unit A holding
                // B, which holds C and D, gives [A, B, C, D].
                if (groupRes.isSuccessful && groupRes.data != null) {
                    if (groupRes.data.unitList.isNotEmpty()) {
                        for (categoryVO in groupRes.data.unitList) {
                            val first = Categories()
                            first.id = categoryVO.id.toLong()
                            first.name = categoryVO.name
                            first.level = 1
                            list.add(first)
                            if (categoryVO.unitContentList != null && categoryVO.unitContentList.isNotEmpty()) {
                                for (secondVO in categoryVO.unitContentList) {
                                    val second = Categories()
                                    second.id = secondVO.id.toLong()
                                    second.name = secondVO.name
                                    second.level = 2
                                    // Second-level parent_id comes from the enclosing unit, while
                                    // third-level parent_id at the line below comes from the
                                    // item's own parentId field.
                                    second.parent_id = categoryVO.id.toLong()
                                    list.add(second)

                                    if (secondVO.categoryList != null && secondVO.categoryList.isNotEmpty()) {
                                        for (threeVO in secondVO.categoryList) {
                                            val third = Categories()
                                            third.id = threeVO.id.toLong()
                                            third.level = 3
                                            third.name = threeVO.name
                                            third.alias = threeVO.alias
                                            third.parent_id = threeVO.parentId.toLong()
                                            third.parent_ids = threeVO.parentIds
                                            list.add(third)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Observable.just(list)
            }
            .flatMap {
                // 分组分类为空时改取全部分类
                if (it.isEmpty()) {
                    // If this call fails, the stream resumes with the outer empty list, which then
                    // leads to the cache read below.
                    tikuApi.getAllCategories(appId, 1)
                        .flatMap { Observable.just(it.data) }
                        .onErrorResumeNext(Observable.just(it))
                } else {
                    Observable.just(it)
                }
            }
            .map {
                // 有数据则覆盖本地缓存，否则读取本地缓存
                if (!it.isEmpty()) {
                    // Clearing before saving keeps categories that are gone from the server out of
                    // the cache.
                    CategoryManager.getInstance().clear()
                    CategoryManager.getInstance().saveCategories(it)
                    it
                } else
                    CategoryManager.getInstance().getCategories()
            }

        handleCategories(categories)
    }


}
