package com.zaltenex.newclass.cspro.category

import android.os.Bundle
import android.view.View
import com.didi.drouter.annotation.Router
import com.lorlanex.android.service.account.LoginInterceptor
import com.lorlanex.android.studycenter.R
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/**
 * The lesson notes of a course by category (route "/noteCategory", opened by the course home's 笔记 tool): hosts
 * the category note tabs with the course's NoteCategoryParams JSON from "extra_params".
 */
@Router(path = "/noteCategory", interceptor = [LoginInterceptor::class])
class CSProCategoryCourseNoteActivity : StudyCenterBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_category_course_note)
        findViewById<View>(R.id.note_category_back_view).setOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.note_category_container,
                    CSProCategoryCourseNoteFragment.newInstance(intent.getStringExtra("extra_params") ?: ""))
                .commit()
        }
    }
}
