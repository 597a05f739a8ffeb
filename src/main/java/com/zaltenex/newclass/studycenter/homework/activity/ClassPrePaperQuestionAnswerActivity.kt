/*
 * An answer screen for a class paper preview that uses ClassPrePaperQuestionPresenter. Once data
 * has been requested from the server, it copies the response's paperType onto that presenter.
 * isLoadFromServer is set after super.getQuestionDataFromServer returns and is read in
 * onGetHomeworkSuccess, which runs the parent's handling first.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.content.Context
import android.content.Intent
import com.velrono.data.server.response.HomeworkListRes
import com.zaltenex.newclass.studycenter.homework.presenter.paper.ClassPrePaperQuestionPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.PaperQuestionPresenter

/**
 * @des 班级查看预答页面
 */
class ClassPrePaperQuestionAnswerActivity : PaperQuestionAnswerActivity() {
    /**
     * Stays false until getQuestionDataFromServer has run. Results delivered before then,
     * including any delivered during the super call itself, leave paperType untouched.
     */
    var isLoadFromServer = false

    override fun getQuestionDataFromServer() {
        super.getQuestionDataFromServer()
        isLoadFromServer = true
    }

    override fun onGetHomeworkSuccess(res: HomeworkListRes?) {
        super.onGetHomeworkSuccess(res)

        if (isLoadFromServer) {
            val paperPresenter = mPaperPresenter
            // The type check skips any other presenter and null. A null response sets paperType to
            // 0.
            if (paperPresenter is ClassPrePaperQuestionPresenter) {
                paperPresenter.paperType = res?.paperType ?: 0
            }
        }
    }

    override fun createPaperQuestionPresenter(): PaperQuestionPresenter {
        return ClassPrePaperQuestionPresenter()
    }

    companion object {
        fun startActivity(
            context: Context, paperId: Int, productId: Int,
            goodsId: Int, openType: Int, sourceType: Int, title: String?,
            categoryId: Int, examMode: Int, userAnswerId: String?, showType: Int, objId: Int,
            secondCategoryId:Int
        ) {
            Intent(context, ClassPrePaperQuestionAnswerActivity::class.java).apply {
                // Assigning flags replaces any existing flags with NEW_TASK alone, which allows a
                // non-Activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("paperId", paperId)
                putExtra("productId", productId)
                putExtra("goodsId", goodsId)
                putExtra("openType", openType)
                putExtra("sourceType", sourceType)
                putExtra("title", title)
                putExtra("categoryId", categoryId)
                putExtra("examMode", examMode)
                putExtra("userAnswerId", userAnswerId)
                putExtra("showType", showType)
                putExtra("objId", objId)
                putExtra("secondCategoryId",secondCategoryId)
                context.startActivity(this)
            }
        }
    }
}
