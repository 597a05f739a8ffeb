/*
 * Base for the question-set screens that show a single page: a subclass names its page in
 * createPage, and the start helper passes the params as a JSON string. onCreate sets up a bare
 * container and adds the page with that JSON in its arguments, and the page parses it lazily on
 * first use.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import account.AccountManager
import com.android.tiku.fireman.R
import com.google.gson.Gson
import com.zaltenex.newclass.cspro.questionset.v7.CSProV7WrongQuestionPageFragment
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/**
 * A question-set screen of the study centre (wrong set, records, collection): one page of rows
 * for the params the question-set page handed over as JSON.
 */
abstract class QuestionSetPageActivity : StudyCenterBaseActivity() {

    companion object {
        const val EXTRA_PARAMS = "question_set_params"

        fun start(context: Context, activityClass: Class<out Activity>, paramsJson: String) {
            val intent = Intent(context, activityClass)
            intent.putExtra(EXTRA_PARAMS, paramsJson)
            context.startActivity(intent)
        }
    }

    protected abstract fun createPage(): Page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.question_tab_container
        setContentView(container)
        // Only on a fresh start; after recreation the fragment manager restores the page it
        // already holds, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val page = createPage()
            page.arguments = Bundle().apply { putString(EXTRA_PARAMS, intent.getStringExtra(EXTRA_PARAMS)) }
            supportFragmentManager.beginTransaction().add(container.id, page).commitAllowingStateLoss()
        }
    }

    /** The page's rows, loaded for the category and goods of the params. */
    abstract class Page : CSProV7WrongQuestionPageFragment() {

        /**
         * Parsed once on first read; a missing argument yields null params, and then categoryId
         * and goodsId fall back to 0.
         */
        protected val params: QuestionSetParams? by lazy {
            Gson().fromJson(arguments?.getString(EXTRA_PARAMS), QuestionSetParams::class.java)
        }

        protected val token: String
            get() = AccountManager.getInstance().getToken()

        override fun getCategoryId(): Int = params?.categoryId ?: 0
    }
}
