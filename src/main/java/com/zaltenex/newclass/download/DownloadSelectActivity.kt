package com.zaltenex.newclass.download

import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity

/** Choosing what to download of a course, by category. */
class DownloadSelectActivity : StudyCenterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, good: DownloadGood, source: String?, categories: ArrayList<DownloadCategoryBean>) {
            val intent = Intent(context, DownloadSelectActivity::class.java)
            intent.putExtra("extra_download_good", good)
            intent.putExtra("extra_source", source)
            intent.putParcelableArrayListExtra("extra_categories", categories)
            context.startActivity(intent)
        }
    }
}
