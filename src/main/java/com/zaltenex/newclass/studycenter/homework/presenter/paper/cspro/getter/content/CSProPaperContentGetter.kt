/*
 * Returns the paper content request for the given paper id and token as it is, with no extra data
 * attached, unlike the chapter-consolidate getter, which also sets extend information.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content

import com.velrono.data.DataManager
import com.velrono.data.server.response.PaperContentRes
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract

import io.reactivex.Observable

class CSProPaperContentGetter : IPaperContentGetter {
    override fun getPaperContentObservable(
        token: String?,
        paperRequestParams: CSProPaperGetContract.PaperRequestParams
    ): Observable<PaperContentRes> {
        return DataManager.getInstance().paperService.getPaperContent(
            paperRequestParams.paperId,
            token
        )
    }
}
