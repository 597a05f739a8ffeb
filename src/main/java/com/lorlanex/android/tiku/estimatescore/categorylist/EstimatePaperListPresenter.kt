/*
 * Loads the paper list for one estimate category and marks papers that already have answer records
 * stored locally. getData requests papers by esId, esCategoryId and categoryId and passes the
 * response through markPapersWithLocalRecords inside flatMap. It then hands the result to
 * subscribeList, which routes it to the list view. Because the three ids are var, changing them
 * before the next getData call changes which list is requested.
 */
package com.lorlanex.android.tiku.estimatescore.categorylist

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeList
import com.lorlanex.android.platform.mvp.BaseListPresenter
import com.lorlanex.android.platform.mvp.ListMvpView
import com.lorlanex.android.tiku.data.IRetrofitKjApi
import com.lorlanex.android.tiku.estimatescore.data.entity.EstimatePaperInfo
import com.lorlanex.android.tiku.estimatescore.data.response.EstimatePaperListRes
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager
import io.reactivex.Observable
import account.AccountManager

/**
 * 功能：预测题目列表Presenter
 */
class EstimatePaperListPresenter(
    private val retrofitApi: IRetrofitKjApi,
    private val token: String,
    // ES考试id
    private val examId: Long,
    var esId: String,
    var esCategoryId: String,
    var categoryId: String,
) : BaseListPresenter<EstimatePaperInfo, ListMvpView<EstimatePaperInfo>>() {

    override fun getData(isCache: Boolean, isRefresh: Boolean) {
        val observable =
            retrofitApi.getPaperByEstimateCategoryId(
                token,
                esId,
                esCategoryId,
                categoryId
            ).flatMap {
                // 标记本地记录
                markPapersWithLocalRecords(it)
            }

        subscribeList(
            observable,
            compositeSubscription,
            mvpView,
            { res: EstimatePaperListRes ->
                if (isRefresh && !res.isSuccessful) {
                    // Only a refresh reports a non-successful response as an error. During
                    // load-more, that response's data goes to handleCallBackWithDataList just like
                    // a successful one.
                    mvpView.onError(true, ApiException(res.statusCode, res.message))
                } else {
                    handleCallBackWithDataList(res.data, isRefresh)
                }
            },
            { e: Throwable ->
                mvpView.onNoData()
            }
        )
    }
    
    /**
     * 标记本地记录
     * 从数据库中读取答题记录，与试卷列表对比，标记有本地记录的试卷
     */
    private fun markPapersWithLocalRecords(
        res: EstimatePaperListRes
    ): Observable<EstimatePaperListRes> {
        // Modifies the papers in place. Records are queried for the current account uid, this
        // examId and the type code given, and each record is matched to a paper by string equality
        // of ids.
        res.data?.let { papers ->
            if (papers.isNotEmpty()) {
                // 从数据库中读取数据
                val records = WelsaNexRecordManager.getInstance().queryRecords(
                    AccountManager.getAccount().uid.toString(),
                    examId.toString(),
                    "1001"
                )
                // 与答题记录数据对比
                records?.forEach { record ->
                    papers.forEach { paper ->
                        if (paper.id == record.chapterIdOrPaperId.toString()) {
                            // The flag is only ever set to true here, and the nested loops make
                            // records times papers comparisons.
                            paper.hasLocalRecord = true
                        }
                    }
                }
            }
        }
        
        // Emits the same response object, now carrying the marks, so the subscriber receives the
        // marked list.
        return Observable.just(res)
    }
    

}
