package categorymvp

import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/** Loading a course's categories for the CSPro pages. */
interface CategoryContract {

    /** Hears the answer of getGoodsCategory. */
    interface CategoryListCallback {
        fun onGetCategoryListSuccess(categoryList: List<CSProCategoryRes.CSProCategory>)

        fun onGetCategoryListFail(error: Throwable)
    }

    /** A page answers either loadCategoryList (onCategoriesLoaded) or getGoodsCategory (onGetCategoryList...). */
    interface CategoryView : MvpView {
        fun onCategoriesLoaded(categories: MutableList<CSProCategoryRes.CSProCategory>) {}

        fun onCategoryListFail(e: Throwable) {}

        fun onGetCategoryListSuccess(categoryList: List<CSProCategoryRes.CSProCategory>) {}

        fun onGetCategoryListFail(error: Throwable) {}
    }

    interface CategoryPresenter<V : CategoryView> : MvpPresenter<V> {
        /** The categories of the course (goods) or class a tab page shows. */
        fun loadCategoryList(token: String?, classId: Int)

        fun getGoodsCategory(token: String?, goodsId: Int)
    }
}
