/*
 * Turns the flat category list from the base presenter into what the view shows, and saves the
 * user's category choice. handleCategories reads the stored select type. Type 1 sends only
 * second-level categories to onGetCategories. Any other type sends grouped categories to
 * onGetGroupCategories: first a group of up to nine recently selected categories, then one group
 * per first-level category that has second-level children. selectCategory saves the choice through
 * the account API and, for the study type, also records it locally so it shows in the recent group
 * on the next load.
 */
package categoryselect

import android.util.SparseArray
import androidx.core.util.Pair
import exception.ApiException
import categorymodel.GroupCategory
import com.lorlanex.android.account.repo.AccountRepository
import com.lorlanex.android.account.response.UserResponseRes
import com.lorlanex.android.platform.kt.subscribeResultOnView
import com.lorlanex.android.platform.kt.subscribeOnView
import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.storage.CategoryManager
import com.lorlanex.android.tiku.storage.bean.Categories
import com.lorlanex.android.tiku.storage.bean.SelectExamRecord
import com.lorlanex.android.tiku.storage.dao.CategoriesDao
import com.lorlanex.android.tiku.storage.dao.SelectExamRecordDao
import io.reactivex.Observable

class CategoryPresenter<V : PresenterContract.View>(api: JApi, tikuApi: ITikuApi) : CategoryPresenterBase<V>(api, tikuApi) {
    private val api: JApi = api
    private val tikuApi: ITikuApi = tikuApi

    /**
     * 分类数据加载
     */
    override fun handleCategories(observable: Observable<List<Categories>>) {
        // Pairs the result with the select type so the subscriber can pick the matching view
        // callback; the casts at the callbacks depend on these two branches staying in step.
        observable.flatMap {
            val selectType = CategoryManager.getInstance().getSelectType(1)
            if (selectType == 1) {
                Observable.just(Pair(selectType, filterSecondLevel(it)))
            } else {
                Observable.just(Pair(selectType, buildGroupedCategories(it)))
            }
        }.subscribeOnView(
                compositeSubscription,
                mvpView,
                {
                    it.let {
                        if (it.first == 1) {
                            // Unchecked cast that holds only because type 1 always produced the
                            // filtered list above.
                            mvpView.onGetCategories((it.second as List<Categories>))
                        } else {
                            mvpView.onGetGroupCategories((it.second as List<GroupCategory>))
                        }
                    }
                },
                {
                    mvpView.onFailure(it)
                })
    }

    /**
     * 最近选择的考试单独成组，其余二级分类按一级分类分组
     */
    private fun buildGroupedCategories(categories: List<Categories>): MutableList<GroupCategory> {
        val groupedCategories = mutableListOf<GroupCategory>()

        // Newest records first, capped at nine, so the recent group never has more than nine
        // entries.
        val records = TikuApp.getDbProxy().getSelectExamRecordDao().queryBuilder()
                .orderDesc(SelectExamRecordDao.Properties.CreateTime).limit(9)
                .list()
        if (records.size > 0) {
            val ids = records.map { it.categoryId }

            val categoriesDao = TikuApp.getDbProxy().getCategoriesDao()
            // 按最近选择的顺序排序
            val sortBuilder = StringBuilder()
            sortBuilder.append("CASE")
            sortBuilder.append(" ")
            sortBuilder.append(CategoriesDao.Properties.Id.columnName)
            for (i in ids.indices) {
                sortBuilder.append(" ")
                sortBuilder.append("WHEN")
                sortBuilder.append(" ")
                sortBuilder.append(ids[i])
                sortBuilder.append(" ")
                sortBuilder.append("THEN")
                sortBuilder.append(" ")
                sortBuilder.append(i)
                sortBuilder.append(" ")
            }
            sortBuilder.append("END")
            // Ids with no matching category row are dropped here, so the group can be smaller than
            // the record list, or missing entirely.
            val selected = categoriesDao.queryBuilder().where(CategoriesDao.Properties.Id.`in`(ids)).orderRaw(sortBuilder.toString()).list()
            if (selected.size > 0) {
                // The group header is a synthetic category with id 0 whose children are the
                // selected rows; isAll false sets it apart from the first-level groups.
                val selectedGroup = Categories(0L)
                selectedGroup.name = "已选考试"
                selectedGroup.children = selected
                groupedCategories.add(GroupCategory().apply {
                    isAll = false
                    name = selectedGroup
                })
            }
        }
        // Keyed by id as Int; a later first-level category with the same id replaces the earlier
        // one.
        val sparse = SparseArray<Categories>()
        for (category in categories) {
            if (category.level != null && category.level == 1) {
                sparse.put(category.id.toInt(), category)
            }
        }
        // Children are attached by mutating the first-level objects from the input list; a
        // second-level category whose parent is not in the list is dropped.
        for (category in categories) {
            if (category.level != null && category.level == 2 && category.parent_id > 0) {
                val parent = sparse[category.parent_id.toInt()]
                if (parent != null) {
                    if (parent.children != null) {
                        parent.children.add(category)
                    } else {
                        val children = ArrayList<Categories>()
                        children.add(category)
                        parent.children = children
                    }
                }
            }
        }
        // SparseArray iterates in ascending key order, so first-level groups appear sorted by id
        // rather than in input order; those with no children are skipped.
        for (i in 0 until sparse.size()) {
            val firstLevel = sparse.valueAt(i)
            if (firstLevel.children != null && !firstLevel.children.isEmpty()) {
                groupedCategories.add(GroupCategory().apply {
                    name = firstLevel
                    isAll = true
                })
            }
        }
        return groupedCategories
    }

    /**
     * 只需要取二级层级
     */
    private fun filterSecondLevel(categories: List<Categories>): List<Categories> {
        // Keeps only level 2; a null level or any other level, including level 3, is excluded.
        return ArrayList<Categories>().also { list ->
            categories.forEach {
                if (it.level != null && it.level == 2) {
                    list.add(it)
                }
            }
        }
    }

    /**
     * Both branches make the same save call; only the study type adds the local record.
     */
    override fun selectCategory(token: String, ssoTicket: Long, categories: Categories, isStudyType: Boolean) {
        val apiObservable = if (isStudyType) {
            AccountRepository.Companion.getInstance().getAccountApi().saveUserCategory(ssoTicket, token, categories.id.toString())
                    .map {
                        // The record is written inside map, so it is stored before the subscriber
                        // reports success, and only when the server reports success.
                        if (it.isSuccessful) {
                            TikuApp.getDbProxy().getSelectExamRecordDao()
                                    .insertOrReplace(SelectExamRecord(categories.id, System.currentTimeMillis()))
                        }
                        it
                    }
        } else {
            AccountRepository.Companion.getInstance().getAccountApi().saveUserCategory(ssoTicket, token, categories.id.toString())
        }
        apiObservable.subscribeResultOnView(
                compositeSubscription,
                mvpView,
                { it: UserResponseRes ->
                    if (it.isSuccessful) {
                        mvpView.onSelectCategorySuccess(categories)
                    } else {
                        // A response that is not successful becomes an ApiException carrying its
                        // message; stream errors reach the failure callback below instead.
                        mvpView.onSelectCategoryFailure(ApiException(it.message))
                    }
                },
                {
                    mvpView.onSelectCategoryFailure(it)
                })
    }
}
