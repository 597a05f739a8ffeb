/*
 * Loads the data for the chapter view of destroyed wrong questions by sending two requests at
 * once: the ids of done wrong questions and the chapter list. Each request falls back to an empty
 * response object if it fails. `zip` pairs the two results into one `DestroyQuestionData`, and the
 * view gets it through `showResult`. Because both sources recover from errors, a failed request
 * still reaches `showResult`, carrying whatever data the empty response holds, and not `onError`.
 */
package com.lorlanex.android.tiku.ui.wrong.destroy

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.ChapterListRes
import com.lorlanex.android.tiku.data.response.DestroyQuestionIdsRes
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionPageContract
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionPresenter2
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import model.DestroyQuestionData

class WrongChapterPresenter<V : WrongQuestionPageContract.WrongQuestionView>(jApi: JApi) :
    WrongQuestionPresenter2<V>(
        jApi
    ) {

    private val api: JApi = jApi

    /**
     * `getModel` takes no `objId`. The destroyed-ids request always sends "0" as its last
     * argument, while the chapter request uses `mode` and `origin`, which the ids request ignores.
     */
    override fun getModel(
        passport: String,
        bookId: Long,
        categoryId: Int,
        objType: Int,
        mode: Int,
        origin: Int?
    ) {

        val destroyIds: Observable<DestroyQuestionIdsRes> =
            api.getDoneErrorQuestion(
                passport,
                bookId,
                categoryId,
                objType,
                "0"
            )
                .onErrorResumeNext { throwable: Throwable ->
                    Logger.e(
                        this,
                        " getModel getDoneErrorQuestion ",
                        throwable
                    )
                    // Turning the error into a default response keeps `zip` from failing as a
                    // whole, so the chapter list can still be shown when only the ids call fails.
                    Observable.just(
                        DestroyQuestionIdsRes()
                    )
                }
        val chapterList: Observable<ChapterListRes> =
            api.getChapterList(
                categoryId,
                bookId,
                mode,
                origin,
                passport
            )
                .onErrorResumeNext { throwable: Throwable ->
                    Logger.e(
                        this,
                        " getModel getChapterList ",
                        throwable
                    )
                    // Same recovery as above, so a chapter-list failure still lets the destroyed
                    // ids through.
                    Observable.just(
                        ChapterListRes()
                    )
                }
        // zip waits for both sources. The first argument is the destroy-ids response and the
        // second the chapter list.
        val destroyData =
            Observable.zip(
                destroyIds,
                chapterList
            ) { destroyIdsRes: DestroyQuestionIdsRes, chapterListRes: ChapterListRes ->
                val items = DestroyQuestionData()
                // Only the `data` payloads are kept. Any status carried on the response objects is
                // dropped here.
                items.destroyIds = destroyIdsRes.data
                items.chapters = chapterListRes.data
                items
            }
        // `zip` emits exactly one combined object per pair, and its lambda never returns null, so
        // the `!!` in the success callback holds.
        destroyData.subscribeWithView(
            compositeSubscription,
            mvpView,
            { destroyQuestionData: DestroyQuestionData? ->
                mvpView.showResult(
                    destroyQuestionData!!
                )
            },
            { t: Throwable ->
                mvpView.onError(
                    t
                )
            }
        )
    }

}
