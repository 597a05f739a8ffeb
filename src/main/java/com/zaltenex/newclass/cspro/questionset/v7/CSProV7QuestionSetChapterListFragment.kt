/*
 * Lists a category's wrong or collected questions as a chapter tree, flattened into indented text
 * rows. loadRows chooses the collect or error chapter-tree call from listType and maps the
 * response through addRows. The base page then shows the result.
 */
package com.zaltenex.newclass.cspro.questionset.v7

import account.AccountManager
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.entity.CSProChapterKnowledge
import com.zaltenex.newclass.cspro.entity.CSProParams
import io.reactivex.Observable

/**
 * The wrong (type 1) or collected (type 2) questions of a category by chapter: the chapter tree,
 * each level indented below its parent.
 */
class CSProV7QuestionSetChapterListFragment : CSProV7WrongQuestionPageFragment() {

    companion object {
        @JvmStatic
        fun create(params: CSProParams?, type: Int): CSProV7QuestionSetChapterListFragment = withArgs(CSProV7QuestionSetChapterListFragment(), params, type)
    }

    override fun loadRows(categoryId: Int): Observable<List<String>> {
        val api = DataManager.getInstance().studyCenterApi
        val token = AccountManager.getInstance().getToken()
        val goodsId = courseParams?.goodsId ?: 0
        // listType 2 reads the collected tree; any other value reads the error tree.
        val tree = if (listType == 2)
            api.getUserCollectQuestionChapterTree(token, categoryId, goodsId, 1)
        else
            api.getUserErrorQuestionChapterTree(token, categoryId, goodsId, 1)
        return tree.map { res ->
            val rows = ArrayList<String>()
            addRows(rows, res.data, 0)
            rows
        }
    }

    /**
     * Walks the tree depth first and adds each node before its children. Each level is indented by
     * one full-width space, so a chapter gets no indent, its section one, and a point under that
     * section two. A null node list or null children add nothing.
     */
    private fun addRows(rows: MutableList<String>, nodes: List<CSProChapterKnowledge>?, depth: Int) {
        nodes?.forEach {
            rows.add("　".repeat(depth) + (it.name ?: ""))
            addRows(rows, it.children, depth + 1)
        }
    }
}
