package com.zaltenex.newclass.studycenter.coursedetail

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.halzhang.android.download.DownloadManager2
import com.lorlanex.android.base.module.viewpager.ViewPagerItem
import com.lorlanex.android.playercontroller.CourseDetailMediaController
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.studycenter.data.note.CourseNoteInfo
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ActivityCourseDetailV2Binding
import com.lorlanex.android.studycenter.model.product.IProductLive
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback
import com.velrono.data.models.CourseDetail2
import com.velrono.data.server.entity.Course
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.faq.fragment.course.FAQCourseListFragment
import com.zaltenex.newclass.studycenter.homework.activity.ClassPrePaperQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.homework.activity.QuestionAnswerContainLessonKnowledgeActivity
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.PreClassHomeworkTabFragment
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.StudyCenterParams
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.listener.IHomeworkStatusChangeHandler
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.listener.IPreClassHomeworkCallBack
import com.velrono.data.server.studycenter.preclass.PreClassExerciseInfo
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.CSProPagerAdapter
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import de.greenrobot.event.EventBus
import detail.DetailDataModel
import event.BuyGoodsEvent
import event.CategoryEventType
import java.io.Serializable

private const val EXTRA_COURSE_DETAIL_PARAMS = "extra_course_detail_params"
private const val EXTRA_COURSE_NOTE_INFO = "extra_course_note_info"

/** Puts the params a course detail page opens with. */
fun Intent.putParamExtras(params: CourseDetailParams): Intent = putExtra(EXTRA_COURSE_DETAIL_PARAMS, params)

/** Puts the note a course detail page opens at. */
fun Intent.putNoteExtras(noteInfo: CourseNoteInfo): Intent = putExtra(EXTRA_COURSE_NOTE_INFO, noteInfo as Serializable)

/**
 * A course detail page: the player (or, while a live lesson is chosen, the live lesson's tips), the
 * course name, download and cast buttons, the study progress, and the tabs of the catalogue, the
 * notes and the FAQ, whose pages the subclass gives. The subclass loads the lessons (refreshContent)
 * and chooses what plays in the detail model; startPlayback plays the chosen record or playback.
 */
abstract class BaseCourseDetailActivityV2 : StudyCenterBaseActivity(), View.OnClickListener,
    IPreClassHomeworkCallBack {

    protected lateinit var binding: ActivityCourseDetailV2Binding
    protected val course = DetailDataModel()

    var courseDetailParams: CourseDetailParams? = null
    var courseInfo: Course? = null
    var courseNote: CourseNoteInfo? = null
    var productId: Long = 0
    var productName: String? = null
    var categoryId: Int = 0
    var secondCategoryId: Int = 0
    var goodsId: Int = 0
    var orderId: Long = 0
    var enterPlayLessonId: Long = 0
    var enterPlayResourceId: Long = 0
    var lastPlayLessonId: Long = 0
    /** The kind of course the page shows; each subclass sets its own. */
    var courseType: Int = 0
    var lessonIdList: List<Long>? = null
    var finishedLessonCount = 0
    var totalLessonCount = 0
    var isCourseFinished = false
    var isFullScreen = false
    /** The record playing, when a record or playback plays. */
    var recordDetail: CourseDetail2? = null
    var mediaController: CourseDetailMediaController? = null
    var liveInfoTipsView: com.zaltenex.newclass.studycenter.coursedetail.widget.ProductLiveInfoTipsView? = null
    var pagerAdapter: CSProPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDetailV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initIntentParams(intent)
        initView()
        initListener()
        attachPresenters()
        EventBus.getDefault().register(this)
        showLoadingView()
        refreshContent()
    }

    open fun getDefaultTitle(): String = ""

    abstract fun getDownloadManager(): DownloadManager2

    /** The catalogue page. */
    abstract fun getAppBaseFragment(): AppBaseFragment

    /** The notes page. */
    abstract fun getStudyCenterFragment(): StudyCenterBaseFragment

    abstract fun getFaqCourseListFragment(): FAQCourseListFragment

    abstract fun getDetailModel(): DetailDataModel

    /** Loads the course's lessons. */
    abstract fun refreshContent()

    /** Reads the course and the lesson to start at from the intent; a note opens the page at its lesson. */
    open fun initIntentParams(intent: Intent) {
        val params = intent.getParcelableExtra<CourseDetailParams>(EXTRA_COURSE_DETAIL_PARAMS)
        courseDetailParams = params
        val note = intent.getSerializableExtra(EXTRA_COURSE_NOTE_INFO) as? CourseNoteInfo
        if (note != null) {
            courseNote = note
            enterPlayResourceId = note.videoResId
        }
        if (params != null) {
            productId = params.productId
            productName = params.productName
            categoryId = params.categoryId
            secondCategoryId = params.secondCategory
            goodsId = params.goodsId
            orderId = params.orderId
            enterPlayLessonId = params.lessonId
            if (params.resourceId > 0) {
                enterPlayResourceId = params.resourceId
            }
            courseInfo = Course().also {
                it.name = params.productName
                it.category_id = params.categoryId
                it.second_category = params.secondCategory
            }
        }
    }

    open fun initView() {
        binding.tvCourseName.text = productName ?: ""
        val controller = CourseDetailMediaController(this)
        binding.playerContainer.addView(controller, 0, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mediaController = controller
        liveInfoTipsView = binding.liveInfoTipsView
    }

    open fun initListener() {
        mediaController?.setOnCourseMediaControlClickListener(object : CourseDetailMediaController.MediaControlAdapter() {
            override fun onBackClick() {
                onBackPressed()
            }

            override fun onItemSelected(position: Int) {
                onLessonSwitch(position)
            }
        })
        binding.tvDownload.setOnClickListener(this)
        binding.tvCast.setOnClickListener(this)
    }

    /** The download and cast buttons. */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_download -> showDownloadDialog()
            R.id.tv_cast -> playCastRecords()
        }
    }

    open fun attachPresenters() {
    }

    /** The tabs: the catalogue, the notes, the FAQ and the pre-class homework of the record playing. */
    fun initViewPager() {
        val pages = mutableListOf(
            ViewPagerItem(getAppBaseFragment(), "目录"),
            ViewPagerItem(getStudyCenterFragment(), "笔记"),
            ViewPagerItem(getFaqCourseListFragment(), "答疑"),
            ViewPagerItem(PreClassHomeworkTabFragment.newInstance(StudyCenterParams().also {
                it.productId = productId
                it.goodsId = goodsId
                it.categoryId = categoryId
                it.secondCategoryId = secondCategoryId
                it.orderId = orderId
                it.goodsName = productName
            }), "课前作业")
        )
        val adapter = CSProPagerAdapter(supportFragmentManager, pages)
        pagerAdapter = adapter
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = pages.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /** The page's params for its notes list, at the lesson playing. */
    fun getNoteListParams(): CourseDetailParams = currentLessonParams()

    /** The page's params for its FAQ list, at the lesson playing. */
    fun getFaqParams(): CourseDetailParams = currentLessonParams()

    private fun currentLessonParams(): CourseDetailParams {
        val params = CourseDetailParams()
        courseDetailParams?.let { params.copyFrom(it) }
        recordDetail?.let {
            params.lessonId = it.lessonId
            params.resourceId = it.resourceId
        }
        return params
    }

    /** What the notes list asks of the page. */
    interface NoteCallback {
        fun onNotePdfDownload(noteInfo: CourseNoteInfo)
    }

    fun getNoteCallback(): NoteCallback = object : NoteCallback {
        override fun onNotePdfDownload(noteInfo: CourseNoteInfo) {
            this@BaseCourseDetailActivityV2.onNotePdfDownload(noteInfo)
        }
    }

    open fun onNotePdfDownload(noteInfo: CourseNoteInfo) {
    }

    /** The index in the video list of what plays; -1 when nothing does. */
    fun getCurrentVideoIndex(): Int = course.getCurrentVideoIndex()

    open fun getCurrentLivePlayback(): IProductLivePlayback? = course.getCurrentPlayback()

    /** The player's list chose the video at the index. */
    open fun onLessonSwitch(index: Int) {
    }

    /** Marks the lesson at the index in the catalogue. */
    open fun selectLesson(index: Int, isRecord: Boolean) {
    }

    /** Before another lesson is chosen: where the playing one stopped is kept and it pauses. */
    fun switchLesson() {
        mediaController?.let {
            it.saveCurrentVideoPlayProgress()
            it.pause()
        }
    }

    /** A live lesson shows in place of the player. */
    fun hidePlayerForOtherMedia() {
        mediaController?.pause()
        mediaController?.visibility = View.GONE
    }

    fun showProductLive(live: IProductLive) {
        liveInfoTipsView?.setLive(live)
    }

    fun clearProductLive() {
        liveInfoTipsView?.setLive(null)
    }

    /** The player shows again, in portrait. */
    fun resetMediaLayout() {
        mediaController?.visibility = View.VISIBLE
        liveInfoTipsView?.visibility = View.GONE
    }

    /**
     * Plays the record or playback chosen in the detail model: from progress (milliseconds) when it
     * is 0 or more, else from where the user stopped.
     */
    fun startPlayback(progress: Long, isPlayback: Boolean) {
        val record = course.getRecordList().getOrNull(getCurrentVideoIndex()) ?: return
        recordDetail = record
        if (progress >= 0) {
            record.playPosition = progress
        }
        resetMediaLayout()
        val controller = mediaController ?: return
        controller.setCurrentCourseRecordDetailBean(record, true)
        controller.setPlayVideoPath(true)
        if (isPlayback) {
            onCoursePlaybackChanged()
        }
        onPrepareVideoPlayer()
        courseNote?.let { if (it.videoResId == record.resourceId) { saveNote(it); courseNote = null } }
    }

    /** The page opened at the note: the note's lesson plays from the note's place and the notes tab shows. */
    fun saveNote(note: CourseNoteInfo) {
        courseNote = note
        val record = recordDetail
        if (record != null && note.videoResId == record.resourceId && note.videoPosition > 0) {
            record.playPosition = note.videoPosition
            mediaController?.setPlayVideoPath(true)
        }
        binding.viewPager.currentItem = 1
    }

    /**
     * The record now playing, with its pre-class exercise (null when none): the catalogue is refreshed for it and the
     * pre-class homework tab shows that exercise.
     */
    fun handleClassExerciseInfo(info: com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo?) {
        preClassExerciseInfo = info?.let {
            PreClassExerciseInfo().apply {
                isHomeWorkType = it.isHomeWorkType
                isPaperType = it.isPaperType
                isAnswered = it.isAnswered
                hasLocalRecord = it.hasLocalRecord
                lessonId = currentLessonId
                preClassAnswerId = it.preClassAnswerId
                preClassExerciseId = it.preClassExerciseId
                preClassHomeworkAnswerId = it.preClassHomeworkAnswerId
                preClassPaperAnswerId = it.preClassPaperAnswerId
                preClassQuestionIdList = it.preClassQuestionIdList
            }
        }
        refreshCatalogue()
    }

    override var preClassExerciseInfo: PreClassExerciseInfo? = null

    /** The playing record's pre-class exercise came again from the server (after a hand-in): the tab shows it. */
    fun onHomeworkStatusChange(info: com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo?) {
        handleClassExerciseInfo(info)
        pagerAdapter?.getItems()?.forEach {
            (it?.getFragment()?.takeIf { fragment -> fragment.isAdded } as? IHomeworkStatusChangeHandler)?.onHomeworkStatusChange()
        }
    }

    /** The lesson of the record playing; 0 while none plays. */
    override val currentLessonId: Int
        get() = if (course.isRecordType()) course.getCurrentLesson()?.hqLessonIdForLesson?.toInt() ?: 0 else 0

    /** A card of the answered exercise: its questions' analysis, at that question. */
    override fun onAnswerCardItemClick(item: QuestionInfo) {
        openPreClassExercise(2, item.questionIndex)
    }

    override fun onPreClassHomeworkButtonClick(openType: Int) {
        openPreClassExercise(openType, 0)
    }

    /** Opens the pre-class exercise of the record playing: its homework questions, or its paper. */
    private fun openPreClassExercise(openType: Int, position: Int) {
        val info = preClassExerciseInfo ?: return
        if (info.isPaperType) {
            ClassPrePaperQuestionAnswerActivity.startActivity(this, info.preClassExerciseId.toInt(), productId.toInt(),
                goodsId, openType, 13, productName, categoryId, 0, info.preClassPaperAnswerId,
                if (openType == 2) 2 else 0, currentLessonId, secondCategoryId)
        } else if (info.isHomeWorkType) {
            QuestionAnswerContainLessonKnowledgeActivity.start(this, OldQuestionAnswerParams().apply {
                this.productId = this@BaseCourseDetailActivityV2.productId.toInt()
                this.goodsId = this@BaseCourseDetailActivityV2.goodsId
                this.categoryId = this@BaseCourseDetailActivityV2.categoryId
                lessonId = currentLessonId
                questionIds = ArrayList(info.preClassQuestionIdList ?: emptyList())
                currentQuestionPosition = position
                this.openType = openType
                questionType = 1
                userAnswerId = info.preClassHomeworkAnswerId
                showType = if (openType == 2) 2 else 0
            })
        }
    }

    /** The evaluate state of the lesson now playing shows with the tabs. */
    fun requestEvaluateInfo() {
        refreshTabsNow()
    }

    fun refreshLiveNode() {
        refreshCatalogue()
    }

    fun refreshRecordNode() {
        refreshCatalogue()
    }

    /** The tabs' titles follow the lesson now chosen. */
    fun refreshTabsNow() {
        pagerAdapter?.notifyDataSetChanged()
    }

    /** The cast button shows while there are videos to send to a screen. */
    fun showCastViewIfNeeded() {
        binding.tvCast.visibility = if (course.getRecordList().isEmpty()) View.GONE else View.VISIBLE
        hideLoadingView()
    }

    open fun playCastRecords() {
    }

    open fun onCoursePlaybackChanged() {
    }

    open fun onPrepareVideoPlayer() {
    }

    open fun onPageRefresh(success: Boolean) {
    }

    open fun refreshCatalogue() {
    }

    /** Asking a question about the lesson playing is allowed. */
    open fun onFaqAllowed() {
    }

    open fun showDownloadDialog() {
        mediaController?.pause()
    }

    /** Opens the FAQ tab, where the lesson's questions are asked. */
    open fun startMessageLessonActivity() {
        binding.viewPager.currentItem = 2
        onFaqAllowed()
    }

    /** Goods bought: the lessons are loaded again, now unlocked. */
    open fun onEvent(msg: BuyGoodsEvent) {
        if (msg.type == CategoryEventType.ON_BUY_GOODS || msg.type == CategoryEventType.ON_PAY_SUCCESS) {
            refreshContent()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isFullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.playerContainer.layoutParams.height =
            if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else (211 * resources.displayMetrics.density).toInt()
        binding.playerContainer.requestLayout()
    }

    override fun onPause() {
        super.onPause()
        mediaController?.saveCurrentVideoPlayProgress()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mediaController?.getCommonVideoView()?.release()
        super.onDestroy()
    }
}
