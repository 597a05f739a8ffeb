/*
 * Screen that hosts the monthly exam list fragment under a fixed title. On creation it refreshes
 * the user's equity cards for the stored second category. It then builds the fragment from that
 * category id and a requested time passed in the intent.
 */
package com.lorlanex.android.tiku.ui.monthly.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.dralelor.FragmentContainerActivity

class MonthlyExamActivityV2 : FragmentContainerActivity() {
    /**
     * Fallback time used when the intent carries no extra time. It is captured when the activity
     * object is created.
     */
    private var extraTime: Long = System.currentTimeMillis()

    override fun initView() {
        super.initView()

        binding.titleBar.setTitle("月月考")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The stored second category id is unwrapped with !!, so a category must already have been
        // saved before this screen opens.
        val secondCategoryId = SpStorage.getInstance().getSecondCategoryId(this@MonthlyExamActivityV2)
        EquityCardManager.getInstance().refreshEquityCard(secondCategoryId!!)
    }

    override fun createFragment(): Fragment {
        val secondCategoryId = SpStorage.getInstance().getSecondCategoryId(this@MonthlyExamActivityV2)
        // The intent's extra time (else now) becomes the fragment's endTime, which selects the year and month requested.
        return MonthlyExamFragmentV2.newInstance(secondCategoryId!!.toInt(), intent.getLongExtra("extra_time", extraTime))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, extraTime: Long = System.currentTimeMillis()) {
            val starter = Intent(context, MonthlyExamActivityV2::class.java)
            // The new-task flag lets callers start this screen from a context that is not an
            // activity.
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            starter.putExtra("extra_time", extraTime)
            context.startActivity(starter)
        }
    }
}
