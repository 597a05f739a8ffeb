/*
 * Hosts ChallengeRecordFragment in the category-tab base with a white tab background, titled 挑战记录.
 * Each box's category id becomes the fragment's category, 0 when missing, and its page title is
 * passed as is, even when null.
 */
package com.lorlanex.android.tiku.ui.challengequestions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity
import com.lorlanex.android.tiku.storage.bean.QuestionBox

/**
 * 刷题挑战 记录列表
 */
class ChallengeRecordListActivity : BaseCategoryTabActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ChallengeRecordListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun useWhiteTabBackground(): Boolean {
        return true
    }

    override fun createFragment(box: QuestionBox?): AppScreenAutoBaseFragment {
        return ChallengeRecordFragment.createInstance(box?.category_id?.toInt() ?: 0, box?.pageTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("挑战记录")
    }
}
