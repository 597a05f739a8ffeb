/*
 * Builds the challenge home screen on top of the category-tab activity base. For each QuestionBox
 * the base hands to createFragment, it creates a ChallengeHomeFragment from the box's category id
 * and page title. initViews turns the header image into a full-height challenge background. It
 * also wires the title bar's right text to open ChallengeRecordListActivity.
 */
package com.lorlanex.android.tiku.ui.challengequestions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity
import com.lorlanex.android.tiku.storage.bean.QuestionBox

/**
 * 刷题挑战 首页
 */
class ChallengeHomeActivity : BaseCategoryTabActivity() {

    companion object {
        fun createIntent(context: Context?): Intent? {
            return Intent(context, ChallengeHomeActivity::class.java)
        }

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ChallengeHomeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_base_tab_new
    }

    override fun createFragment(box: QuestionBox?): AppScreenAutoBaseFragment {
        // A null box or null field falls back to category 0 and an empty title; a category_id of
        // 12 is passed on as the Int 12.
        return ChallengeHomeFragment.createInstance(box?.category_id?.toInt() ?: 0, box?.pageTitle ?: "")
    }

    override fun isUIFullScreen(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()
        val header = findViewById<ImageView>(R.id.iv_header)
        // Setting MATCH_PARENT on the existing params lets the background image fill the whole
        // screen height.
        header.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        header.setBackgroundResource(R.mipmap.challenge_home_bg)
        titleBar.setRightText("挑战记录")
        titleBar.setRightTextColor(resources.getColor(com.beizi.fusion.R.color.white))
        titleBar.setOnRightClickListener { view, _ -> ChallengeRecordListActivity.start(view.context) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("刷题挑战")
    }
}
