package com.lorlanex.android.studycenter.repo

import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import com.velrono.data.server.studycenter.StudyCenterApi
import com.velrono.data.server.studycenter.response.AutoRemoveOpenBean
import io.reactivex.Observable

/**
 * The user's wrong-question set of the study centre: its auto-remove setting and clearing it.
 */
class WrongQuestionRepo(private val api: StudyCenterApi) {

    fun getAutoRemoveOpened(token: String?, isAl: Int): Observable<SCBaseResponseRes<AutoRemoveOpenBean>> {
        return api.getAutoRemoveOpened(token, isAl)
    }

    /** [state] 1 turns auto-remove on, 2 off; a question leaves the set after [rightTimes] right answers. */
    fun setOpenAutoRemove(token: String?, state: Int, rightTimes: Int, isAl: Int): Observable<SCBaseResponseRes<Int>> {
        return api.setOpenAutoRemove(token, state, rightTimes, isAl)
    }

    /** Removes every wrong question of the category. */
    fun removeWrongQuestions(token: String?, categoryId: Int, goodsId: Int, isAl: Int): Observable<SCBaseResponseRes<Boolean>> {
        return api.removeUserErrorQuestionCategory(token, categoryId, goodsId, isAl)
    }
}
