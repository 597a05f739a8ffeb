/*
 * Runs the detail page of a recorded course on top of BaseCourseDetailActivityV2. attachPresenters
 * builds a disk cache and a CombineDetailPresenter bound to this page, and refreshContent asks
 * that presenter for the lesson list. onLessonListLoaded hands the lists to the course model, the
 * media controller and the catalogue fragment, then opens a lesson through onLessonItemClick,
 * which a subclass can override to handle other lesson types. The catalogue fragment is created
 * and kept when the base page asks for its fragment. onDestroy detaches the presenter and closes
 * the cache that attachPresenters opened.
 */
package com.zaltenex.newclass.studycenter.coursedetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import cache.CacheHelper
import catalogue.CombineCatalogueCallback
import com.halzhang.android.download.DownloadManager2
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import com.lorlanex.android.studycenter.model.product.IProductLesson
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.velrono.data.DataManager
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.faq.fragment.course.FAQCourseListFragment
import com.zaltenex.newclass.faq.fragment.course.RecordFAQCourseListFragment
import com.zaltenex.newclass.studycenter.coursedetail.note.list.AiRecordCourseNoteListFragment
import com.zaltenex.newclass.studycenter.coursedetail.download.DownloadDialog
import com.zaltenex.newclass.studycenter.coursedetail.presenter.CombineDetailPresenter
import com.zaltenex.newclass.studycenter.coursedetail.presenter.CourseDetailContract2
import com.zaltenex.newclass.studycenter.coursedetail.presenter.ProductCombineLessonModel
import com.zaltenex.newclass.studycenter.coursedetail.record.CourseCombineListFragment
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import detail.DetailDataModel

/**
 * The detail page of a recorded course: its lessons in the catalogue, the one opened on (else the
 * first) playing; a tapped lesson plays from its start. The notes and FAQ tabs are the recorded
 * course's.
 */
open class CourseRecordDetailActivity : BaseCourseDetailActivityV2(), CourseDetailContract2.View2,
    CombineCatalogueCallback {

    companion object {
        @JvmStatic
        fun start(context: Context?, params: CourseDetailParams) {
            // Passes this class as the page; a subclass's own start passes its class to the same
            // helper, so each opens its own page with the same extras.
            start(context, params, CourseRecordDetailActivity::class.java)
        }

        /** Opens the page of the class with the params; a context that is no activity opens it in a new task. */
        internal fun start(context: Context?, params: CourseDetailParams, page: Class<out BaseCourseDetailActivityV2>) {
            val intent = Intent(context, page).putParamExtras(params)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an activity; with a null context nothing is started.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context?.startActivity(intent)
        }
    }

    /**
     * Null until attachPresenters runs, so the ?. calls on it do nothing before then.
     */
    private var presenter: CourseDetailContract2.Presenter<CourseDetailContract2.View2>? = null
    /**
     * Set when the base page asks getAppBaseFragment for its fragment; it is protected so a
     * subclass can reach the same catalogue.
     */
    protected var catalogue: CourseCombineListFragment? = null
    /**
     * Kept only so onDestroy can close the cache that was handed to the presenter.
     */
    private var cache: SimpleDiskLruCache? = null

    override fun getDownloadManager(): DownloadManager2 = DownloadManager2.getInstance(applicationContext)

    override fun initView() {
        super.initView()
        initViewPager()
    }

    override fun getAppBaseFragment(): AppBaseFragment =
        CourseCombineListFragment.newInstance(productId, goodsId, categoryId, secondCategoryId).also { catalogue = it }

    override fun getStudyCenterFragment(): StudyCenterBaseFragment =
        AiRecordCourseNoteListFragment.newInstance(getNoteListParams()).also { it.setNoteCallback(getNoteCallback()) }

    override fun getFaqCourseListFragment(): FAQCourseListFragment =
        RecordFAQCourseListFragment.newInstance(getFaqParams(), secondCategoryId)

    override fun attachPresenters() {
        super.attachPresenters()
        // The presenter is given this same cache instance, and the field keeps it for closing.
        val diskCache = CacheHelper.createCache(this)
        cache = diskCache
        presenter = CombineDetailPresenter(
            diskCache, StudyCenterRepo.getInstance().getCombineRepo(), DataManager.getInstance().getServerApi(),
            categoryId, goodsId, enterPlayLessonId, enterPlayResourceId
        ).also { it.onAttach(this) }
    }

    override fun refreshContent() {
        presenter?.loadLessonList(AccountUtils.getToken(), productId)
    }

    override fun getDetailModel(): DetailDataModel = course

    override fun onLessonListLoaded(productCombineLessonModel: ProductCombineLessonModel) {
        course.setRecordList(productCombineLessonModel.recordList)
        course.setLessonList(productCombineLessonModel.lessonList)
        mediaController?.setCourseRecordBeansList(productCombineLessonModel.recordList)
        catalogue?.setLessonList(productCombineLessonModel.lessonList)
        // Prefers the presenter's current lesson, else the first one; for example, with no current
        // lesson and a list [A, B], A is opened at position 0. An empty list opens nothing, but
        // the cast view is still checked.
        val lesson = productCombineLessonModel.currentLesson ?: productCombineLessonModel.lessonList.firstOrNull()
        if (lesson != null) {
            // This call is dispatched virtually, so on a subclass page it runs that page's
            // override.
            onLessonItemClick(productCombineLessonModel.lessonList.indexOf(lesson), lesson)
        }
        showCastViewIfNeeded()
    }

    override fun onGetLessonListFailed(throwable: Throwable) {
        // Only the loading view is hidden and a toast is shown; the model and the catalogue keep
        // what they held before.
        hideLoadingView()
        ToastUtils2.show(applicationContext, "获取数据出错")
    }

    override fun onPageRefresh(success: Boolean) {
        catalogue?.refresh()
    }

    override fun refreshCatalogue() {
        catalogue?.refresh()
    }

    /** A recorded lesson plays from its start. */
    override fun onLessonItemClick(position: Int, iProductLesson: IProductLesson) {
        // Other lesson types are ignored here and are left to a subclass override.
        if (iProductLesson is CombineLessonInfo && iProductLesson.isProductRecordType) {
            switchLesson()
            // Clears any live tips before the record is selected, so playback starts in the player
            // from position 0.
            clearProductLive()
            course.selectRecord(iProductLesson)
            startPlayback(0, false)
            handleClassExerciseInfo(iProductLesson.csProPreClassExerciseInfo)
            (catalogue as? catalogue.CatalogueItemChangeListener)?.onRecordCatalogueItemSelectedChanged(iProductLesson)
        }
    }

    /** 下载: the course's lesson videos, the one playing chosen, as on the combined course's page. */
    override fun showDownloadDialog() {
        super.showDownloadDialog()
        val dialog = DownloadDialog()
        // The height runs from the top of content_layout to the bottom of the screen; for example,
        // 1920 px of screen with the layout's top at 480 px gives 1440 px.
        dialog.setDialogHeight(DensityUtils.getScreenHeight(this) - findViewById<View>(R.id.content_layout).top)
        dialog.setDownloadType(0)
        dialog.setCourse(courseInfo)
        dialog.setProductId(productId)
        dialog.setProductName(productName ?: "")
        dialog.setGoodsId(goodsId)
        // The current lesson id is widened to Long so the dialog can mark that lesson as selected.
        dialog.setSelectedLessonId(currentLessonId.toLong())
        dialog.show(supportFragmentManager, DownloadDialog::class.java.name)
    }

    /**
     * Plays the chosen playback from the given time, taking the same path as a live lesson's
     * playback: it clears the live tips and passes true to startPlayback.
     */
    override fun onPlaybackSelected(liveCourseNodeInfo: IProductLivePlayback, time: Long) {
        switchLesson()
        clearProductLive()
        course.selectPlayback(liveCourseNodeInfo)
        startPlayback(time, true)
    }

    override fun getCurrentLivePlayback(): IProductLivePlayback? = course.getCurrentPlayback()

    override fun onDestroy() {
        // The presenter is detached first, then the cache it was given is closed, and the base
        // teardown runs last.
        presenter?.onDetach()
        cache?.close()
        super.onDestroy()
    }
}
