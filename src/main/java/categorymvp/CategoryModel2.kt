package categorymvp

import com.velrono.data.server.cspro.response.CSProCategoryRes
import io.reactivex.Observable

/** Where a CSPro page gets the categories (subjects) of a course; key is the user's token. */
interface CategoryModel2 {
    fun fetchCategories(key: String?, goodsId: Int): Observable<CSProCategoryRes>
}
