package categorymvp

import com.google.gson.Gson
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import io.reactivex.Observable

/**
 * Loads a course's categories from the server and keeps the last good answer in the disk cache;
 * when the server cannot be reached, the cached answer is given instead.
 */
open class CategoryModel(private val cache: SimpleDiskLruCache?) : CategoryModel2 {

    override fun fetchCategories(token: String?, goodsId: Int): Observable<CSProCategoryRes> {
        val cacheKey = "cspro_categories_$goodsId"
        return DataManager.getInstance().csProService.getUserCategories(token, goodsId, null)
            .doOnNext { res ->
                if (res.isSuccessful) {
                    cache?.put(cacheKey, Gson().toJson(res))
                    DataManager.getInstance().getCSProCategoryStorage().saveCategories(goodsId, res.data)
                }
            }
            .onErrorResumeNext { error: Throwable ->
                val cached = cache?.getString(cacheKey)
                if (cached.isNullOrEmpty()) Observable.error(error)
                else Observable.just(Gson().fromJson(cached, CSProCategoryRes::class.java))
            }
    }
}
