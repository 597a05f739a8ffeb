package com.lorlanex.android.tiku.comment.question.presenter

interface IQuestionCommentContract {

    /** Whose notes a question page loads: the product and goods, the category and the page's source. */
    interface HqQuestionCommentParams {
        fun getProductId(): Long

        fun getSource(): String

        fun getCategoryId(): Int

        fun getGoodsId(): Int
    }
}
