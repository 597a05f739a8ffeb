package com.zaltenex.newclass.studycenter.coursedetail

import android.content.Context
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import com.lorlanex.android.studycenter.model.product.IProductLesson
import com.lorlanex.android.studycenter.model.product.IProductLive
import com.zaltenex.newclass.studycenter.coursedetail.widget.ProductLiveInfoTipsView
import listener.LiveCatalogueItemChangeListener

/**
 * The detail page of a live course: a live lesson with playbacks plays its first playback from where
 * the user stopped; one without shows its tips in place of the player, whose button plays its first
 * playback once there is one. Recorded lessons play as on the recorded course's page.
 */
class CourseLiveDetailActivity : CourseRecordDetailActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, params: CourseDetailParams) {
            CourseRecordDetailActivity.start(context, params, CourseLiveDetailActivity::class.java)
        }
    }

    override fun initView() {
        super.initView()
        liveInfoTipsView?.mIBtnOnClickListener = object : ProductLiveInfoTipsView.OnLiveBtnClickListener {
            override fun onLiveBtnClick(iProductLive: IProductLive) {
                iProductLive.childNodeListForLive?.firstOrNull()?.let { catalogue?.onPlaybackClick(it, false) }
            }
        }
    }

    override fun onLessonItemClick(position: Int, iProductLesson: IProductLesson) {
        if (iProductLesson !is CombineLessonInfo || !iProductLesson.isProductLiveType) {
            super.onLessonItemClick(position, iProductLesson)
            return
        }
        switchLesson()
        val playback = iProductLesson.childNodeListForLive?.firstOrNull()
        if (playback != null) {
            course.selectLivePlayback(iProductLesson, playback)
            clearProductLive()
            startPlayback(-1, true)
        } else {
            course.selectLive(iProductLesson)
            hidePlayerForOtherMedia()
            showProductLive(iProductLesson)
        }
        (catalogue as? LiveCatalogueItemChangeListener)?.onLiveCatalogueItemSelectedChanged(iProductLesson)
    }
}
