/*
 * Hosts a QuestionAllReportFragment in the container and forwards title bar right clicks to it.
 * When the activity is recreated, it reuses the fragment already in the container instead of
 * adding a second one.
 */
package com.lorlanex.android.tiku.ui.report

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.mobile.auth.R

import app.ui.binding.MyReportBinding

class MyReportActivity : AppBaseActivity() {

    private lateinit var questionAllReportFragment : QuestionAllReportFragment

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyReportActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = MyReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager has already restored the fragment, so adding a new
        // one would stack a duplicate.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? QuestionAllReportFragment
        if (restored != null) {
            questionAllReportFragment = restored
        } else {
            questionAllReportFragment = QuestionAllReportFragment.newInstance()
            val transaction = supportFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the add go through even if state has already been
            // saved.
            transaction.add(R.id.container, questionAllReportFragment)
                .commitAllowingStateLoss()
        }

        // The listener reads the field, which either branch above has set before this line.
        binding.titleBar.setOnRightClickListener { view, bar ->
            questionAllReportFragment.onTitleRightClick()
        }

    }
}
