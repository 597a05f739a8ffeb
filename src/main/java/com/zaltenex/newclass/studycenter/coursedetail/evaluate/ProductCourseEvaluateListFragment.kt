/*
 * A review list fragment that reloads whenever a playback, live or recorded catalogue item is
 * selected, through its three listener callbacks. On every resume it calls `checkRefresh`.
 * `newInstance` and `create` both return a fresh instance with no arguments.
 */
package com.zaltenex.newclass.studycenter.coursedetail.evaluate

import catalogue.CatalogueItemChangeListener
import listener.LiveCatalogueItemChangeListener
import com.lorlanex.android.studycenter.model.product.IProductLive
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback
import com.lorlanex.android.studycenter.model.product.IProductRecord

class ProductCourseEvaluateListFragment : CourseEvaluateListFragment(), CatalogueItemChangeListener,
    LiveCatalogueItemChangeListener {
    override fun onLivePlaybackSelected(nodeLivePlayback: IProductLivePlayback) {
        //回放
        reloadData()
    }

    override fun onLiveLessonSelected(nodeLiveLesson: IProductLive) {
        //直播
        reloadData()
    }

    override fun onRecordCatalogueItemSelectedChanged(iProductLesson: IProductRecord) {
        //录播
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, after the base class resume.
        checkRefresh()
    }

    companion object {

        @JvmStatic
        fun newInstance(): ProductCourseEvaluateListFragment {
            return create()
        }

        @JvmStatic
        fun create(): ProductCourseEvaluateListFragment {
            return ProductCourseEvaluateListFragment()
        }
    }
}
