package categorymvp

import com.velrono.data.server.cspro.response.CSProCategoryRes
import io.reactivex.Observable

/** Where a CSPro page gets the categories (subjects) of a course; token is the user's passport. */
interface CategoryModel2 {
    fun fetchCategories(token: String?, goodsId: Int): Observable<CSProCategoryRes>
}
