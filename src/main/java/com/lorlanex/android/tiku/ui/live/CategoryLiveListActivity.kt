/*
 * Hosts one LiveCategoryTypeFragment in R.id.container for the second-level category id passed
 * through start(), always with category id 0.
 */
package com.lorlanex.android.tiku.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.CategoryLiveListBinding
import com.lorlanex.android.tiku.common.base.BasePermissionActivity
import com.mobile.auth.R

class CategoryLiveListActivity : BasePermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = CategoryLiveListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives 0, which is passed straight into the fragment.
        val secondCategoryId = intent.getIntExtra("secondCategoryId", 0)
        val fragment = LiveCategoryTypeFragment.create(secondCategoryId, 0)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, secondCategoryId: Int) {
            val intent = Intent(context, CategoryLiveListActivity::class.java).apply {
                putExtra("secondCategoryId", secondCategoryId)
                // NEW_TASK lets start() be called with a non-Activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
