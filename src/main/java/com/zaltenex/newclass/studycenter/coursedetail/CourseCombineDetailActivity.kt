/*
 * Hosts the detail page of a combined course product, whose catalogue mixes recorded lessons, live
 * lessons with their playbacks, and audio lessons. The presenter loads the lesson list and hands
 * it back through onLessonListLoaded, which fills the shared course model, the media controller
 * and the catalogue fragment, then opens the current lesson. Clicks from the catalogue, results
 * from other screens and local broadcasts come back into the handlers for records, lives and
 * playbacks. Each handler selects the item on the course model, starts or clears playback, and
 * tells the added pager fragments which node is now highlighted. The cache is created in initView
 * and must exist before attachPresenters builds the presenter; onDestroy releases the receiver,
 * the presenter and the cache.
 */
package com.zaltenex.newclass.studycenter.coursedetail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.drouter.annotation.Router
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.cast.log.CastCourseRecordPlayActivity
import com.zaltenex.newclass.cast.log.model.CastCourseRecordPlayItem
import com.zaltenex.newclass.cspro.questionset.v7.pdfdownload.QuestionPDFDownloadActivity
import com.zaltenex.newclass.faq.fragment.course.FAQCourseListFragment
import com.zaltenex.newclass.faq.fragment.course.RecordFAQCourseListFragment
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.audiolesson.AudioLessonDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.download.DownloadDialog
import com.zaltenex.newclass.studycenter.coursedetail.note.list.AiRecordCourseNoteListFragment
import com.zaltenex.newclass.studycenter.coursedetail.presenter.CombineDetailPresenter
import com.zaltenex.newclass.studycenter.coursedetail.presenter.CourseDetailContract2
import com.zaltenex.newclass.studycenter.coursedetail.presenter.ProductCombineLessonModel
import com.zaltenex.newclass.studycenter.coursedetail.record.CourseCombineListFragment
import com.zaltenex.newclass.studycenter.coursedetail.widget.ProductLiveInfoTipsView
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import com.lorlanex.android.account.util.AccountUtils
import com.zaltenex.newclass.utils.NoteShareHelper
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import com.lorlanex.android.studycenter.data.note.CourseNoteInfo
import com.lorlanex.android.studycenter.model.product.IProductAudio
import com.lorlanex.android.studycenter.model.product.IProductLesson
import com.lorlanex.android.studycenter.model.product.IProductLive
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback
import com.lorlanex.android.studycenter.model.product.IProductRecord
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.yy.android.educommon.log.Logger
import com.yy.android.educommon.widget.GuideDialog
import com.yy.android.educommon.widget.GuideStepController
import com.velrono.data.DataManager
import com.velrono.data.models.CourseDetail2
import detail.DetailDataModel
import share.ShareParams
import catalogue.CombineCatalogueCallback
import catalogue.CombineCatalogueView
import catalogue.CatalogueItemChangeListener
import listener.LiveCatalogueItemChangeListener
import cache.CacheHelper
import event.BuyGoodsEvent
import event.CategoryEventType
import kotlin.jvm.JvmStatic

/**
 * 新组合课商品页
 */
@Router(path = "/combineCourseDetail")
class CourseCombineDetailActivity : BaseCourseDetailActivityV2(), View.OnClickListener,
    CourseDetailContract2.View2, CombineCatalogueCallback {
    /**
     * Created in attachPresenters and detached in onDestroy; stays null until attachPresenters has
     * run, so calls on it use safe calls except in refreshContent.
     */
    private var combineDetailPresenter: CourseDetailContract2.Presenter<CourseDetailContract2.View2>? = null

    /**
     * Set to the list fragment built in getAppBaseFragment, so catalogue calls reach that
     * fragment; null until then.
     */
    private var catalogueView: CombineCatalogueView? = null

    /**
     * Disk cache made in initView and passed to the presenter; closed in onDestroy.
     */
    private var cache: SimpleDiskLruCache? = null

    // 课程列表
    private var lessonList: List<CombineLessonInfo> = ArrayList()

    /**
     * Registered in initListener for the homework-finished and question-record-saved actions, and
     * unregistered in onDestroy.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The work is posted to the root view and isActive is checked when it runs, so a
            // broadcast arriving while the page is closing does nothing; it refreshes status
            // against whatever lessonList holds at that moment.
            binding.root.post { if (isActive) combineDetailPresenter?.refreshLessonStatus(lessonList, course.getPlayingLesson()) }
        }
    }

    companion object {
        /**
         * Opens this page with the given detail params. A context that is not an Activity has no
         * task to join, so Android requires FLAG_ACTIVITY_NEW_TASK; a null context means nothing
         * is started.
         */
        @JvmStatic
        fun start(context: Context?, params: CourseDetailParams) {
            val starter = Intent(context, CourseCombineDetailActivity::class.java).apply {
                putParamExtras(params = params)
            }
            if (context !is Activity) {
                starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context?.startActivity(starter)
        }

        /**
         * Opens this page from a note, so initIntentParams will pick the note up from the extras;
         * same new-task rule as start.
         */
        @JvmStatic
        fun startWithNote(context: Context, courseNoteInfo: CourseNoteInfo) {
            val intent = Intent(context, CourseCombineDetailActivity::class.java).apply {
                putNoteExtras(noteInfo = courseNoteInfo)
            }
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun getDefaultTitle(): String {
        return "CourseCombineDetailActivity"
    }

    /**
     * 获取downloadManager
     */
    override fun getDownloadManager(): com.halzhang.android.download.DownloadManager2 {
        return com.halzhang.android.download.DownloadManager2.getInstance(applicationContext)
    }

    /**
     * Runs the base parsing first, then fixes courseType to 3 for this page and reads the optional
     * note extra.
     */
    override fun initIntentParams(intent: Intent) {
        super.initIntentParams(intent)
        courseType = 3
        // 笔记信息，有可能直接从笔记点击，跳转进来
        val serializableExtra = intent.getParcelableExtra<Parcelable>(
            "extra_course_note_info"
        )
        // The extra is read as a plain Parcelable, so anything other than a CourseNoteInfo is
        // ignored and courseNote keeps its previous value.
        if (serializableExtra is CourseNoteInfo) {
            courseNote = serializableExtra
        }

        // When the intent gave no product name, the name of the parsed course info is used, and it
        // stays null if that info is null.
        if (TextUtils.isEmpty(productName)) {
            val info = courseInfo
            productName = info?.name
        }
        Logger.info(
            this,
            "course-path: record product:" + productName + " mEnterPlayLessonId=" + enterPlayLessonId + " mLastPlayLessonId=" + lastPlayLessonId
        )
    }

    /**
     * Hides the arrow, wires the live-tips button and builds the pager. cache is created here,
     * which attachPresenters needs because it unwraps it with !!.
     */
    override fun initView() {
        super.initView()
        binding.ivArrow.setImageResource(R.drawable.bt_blue_arrow)
        binding.ivArrow.visibility = View.GONE
        liveInfoTipsView?.mIBtnOnClickListener =
            object : ProductLiveInfoTipsView.OnLiveBtnClickListener {
                override fun onLiveBtnClick(iProductLive: IProductLive) {
                    // The live-tips button plays the first child that is an IProductLivePlayback;
                    // a null or empty child list, or one with no playback child, makes the click
                    // do nothing.
                    val iProductLivePlaybackList = iProductLive.childNodeListForLive
                    if (iProductLivePlaybackList != null) {
                        if (iProductLivePlaybackList.isNotEmpty()) {
                            for (obj in iProductLivePlaybackList) {
                                if (obj is IProductLivePlayback) {
                                    catalogueView?.onPlaybackClick(obj, false)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        initViewPager()
        cache = CacheHelper.createCache(this)
    }

    /**
     * Registers refreshReceiver with the local broadcast manager; onDestroy removes the same
     * instance.
     */
    override fun initListener() {
        super.initListener()
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_homework_finish")
        intentFilter.addAction("action_save_question_record")
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, intentFilter)
    }

    /**
     * Keeps the created list fragment as catalogueView, so this must run before any catalogue call
     * is expected to land.
     */
    override fun getAppBaseFragment(): AppBaseFragment {
        val fragment =
            CourseCombineListFragment.newInstance(productId, goodsId, categoryId, secondCategoryId)
        catalogueView = fragment
        return fragment
    }

    override fun getStudyCenterFragment(): StudyCenterBaseFragment {
        val aiCourseNoteListFragment = AiRecordCourseNoteListFragment.newInstance(getNoteListParams())
        aiCourseNoteListFragment.setNoteCallback(getNoteCallback())
        return aiCourseNoteListFragment
    }

    override fun getFaqCourseListFragment(): FAQCourseListFragment {
        return RecordFAQCourseListFragment.newInstance(getFaqParams(), this.secondCategoryId)
    }

    /**
     * Builds the combine presenter from the cache, repos, ids and entry lesson and resource ids
     * read from the intent, then attaches this view to it; throws if cache has not been created
     * yet.
     */
    override fun attachPresenters() {
        super.attachPresenters()
        combineDetailPresenter = CombineDetailPresenter(
            cache!!,
            StudyCenterRepo.getInstance().getCombineRepo(),
            DataManager.getInstance().getServerApi(),
            categoryId,
            goodsId,
            enterPlayLessonId,
            enterPlayResourceId
        ).also { it.onAttach(this) }
    }

    private fun updateLessonIds() {
        val lessonIds = lessonIdList ?: return
        for (lessonId in lessonIds) {
            if (lessonId > 0 && lessonList.isNotEmpty()) {
                for (info in lessonList) {
                    info.hqLessonIdForLesson
                }
            }
        }
    }

    /**
     * Fills the course name when it was missing, then recomputes the finished and enabled counts
     * from lessonList. Nothing changes when lessonList is empty.
     */
    private fun refreshProgress() {
        if (TextUtils.isEmpty(productName)) {
            val info = courseInfo
            if (info != null) {
                productName = info.name
                binding.tvCourseName.text = productName ?: ""
            }
        }
        if (lessonList.isNotEmpty()) {
            var finishedCount = 0
            var enabledCount = 0
            for (i in lessonList.indices) {
                // A lesson counts as finished when studyProgressForLesson is 1 and as available
                // when enableStatusForRecord is 1; both are counted over the same pass.
                if (lessonList[i].studyProgressForLesson == 1) {
                    finishedCount++
                }
                if (lessonList[i].enableStatusForRecord == 1) {
                    enabledCount++
                }
            }
            finishedLessonCount = finishedCount
            totalLessonCount = enabledCount
            // The guard avoids dividing by zero. The division is on integers, e.g. 4 finished of 8
            // enabled gives 4*100/8 = 50, while 1 of 3 gives 33.
            if (enabledCount > 0) {
                binding.progressBar.progress = finishedLessonCount * 100 / totalLessonCount
            }
            // The text is updated even when no lesson is enabled, showing both counts as they are.
            binding.tvProgress.text =
                getString(R.string.study_progress_format, finishedLessonCount, totalLessonCount)
        }
    }

    /**
     * 首次展示课控看课的dialog
     */
    private fun showNoticeIfNeeded() {
        // The guide shows only while the per-user flag under noticeKey reads false.
        val pref = PrefStore.getInstance()
        if (!pref.getBoolean(noticeKey)) {
            isCourseFinished = true
            showGuide()
        }
    }

    private fun showGuide() {
        // Failures from building or showing the guide dialog are logged and swallowed, so the page
        // keeps working without the guide.
        try {
            GuideDialog(this) { guideStepController, position ->
                createGuideView(this, guideStepController, position)
            }.show(window.decorView)
        } catch (e: Exception) {
            Logger.error(this, " CourseRecordDetailActivity showGuide ", e)
        }
    }

    /**
     * Keyed by the account uid, so each user on the device has a separate flag.
     */
    private val noticeKey: String
        get() = "study_center_new_version_notice_" + AccountUtils.getUid()

    /**
     * Builds one page of the guide dialog per step. Step 0 shows the first image and moves to the
     * next step on tap; step 1 shows the second image and completes the guide on tap; any other
     * step returns null.
     */
    private fun createGuideView(
        context: CourseCombineDetailActivity,
        guideStepController: GuideStepController,
        position: Int
    ): View? {
        var view: View?
        when (position) {
            0 -> {
                view =
                    LayoutInflater.from(context).inflate(R.layout.view_course_new_guide_1, null)
                val guideIv = view.findViewById<ImageView>(R.id.guide_iv_guide)
                // The decoded drawable is scaled to the view's width through the platform bitmap
                // helper.
                BitmapUtils2.setFitWidthBitmap(
                    context,
                    guideIv,
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.bg_study_new_course_notice_part1
                    )
                )
                guideIv.setOnClickListener { v ->
                        onGuideNextClick(
                            guideStepController,
                            v
                        )
                    }
            }

            1 -> {
                view =
                    LayoutInflater.from(context).inflate(R.layout.view_course_new_guide_1, null)
                val guideIv2 = view.findViewById<ImageView>(R.id.guide_iv_guide)
                BitmapUtils2.setFitWidthBitmap(
                    context,
                    guideIv2,
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.bg_study_new_course_notice_part2
                    )
                )
                guideIv2.setOnClickListener { v ->
                        onGuideCompleteClick(
                            guideStepController,
                            v
                        )
                    }
            }

            else -> view = null
        }
        return view
    }

    private fun onGuideNextClick(guideStepController: GuideStepController, view: View) {
        guideStepController.onNext()
    }

    private fun onGuideCompleteClick(guideStepController: GuideStepController, view: View) {
        guideStepController.onComplete()
    }

    /**
     * Asks the presenter to load the lesson list for the product with the current account token;
     * the result arrives in onLessonListLoaded or onGetLessonListFailed. Throws if the presenter
     * was not attached.
     */
    override fun refreshContent() {
        combineDetailPresenter!!.loadLessonList(AccountUtils.getToken(), productId)
    }

    /**
     * Builds a casting playlist from every record in the course model and opens the cast player at
     * the current video index. Returns early without a media controller or with no records.
     */
    override fun playCastRecords() {
        super.playCastRecords()
        val controller = mediaController ?: return
        val list = course.getRecordList()
        if (list.isEmpty()) {
            return
        }
        // Local playback is paused first so the video does not keep playing on the phone while
        // casting.
        controller.pause()
        val castRecordPlayItemList: ArrayList<CastCourseRecordPlayItem> =
            ArrayList(list.size)
        val index = getCurrentVideoIndex()
        var item: CourseDetail2
        var currentPosition: Long
        for (i in list.indices) {
            item = list[i]
            // The video being played takes its live position from the controller; every other
            // record uses its saved playPosition.
            currentPosition = if (i == index) {
                controller.currentPosition
            } else {
                item.playPosition
            }
            // Positions are milliseconds and are turned into whole seconds, e.g. 125600 becomes
            // 125.
            currentPosition /= 1000
            val record = CastCourseRecordPlayItem(
                item.lessonId,
                item.lessonName,
                0,
                0,
                0,
                currentPosition.toInt().toLong(),
                currentPosition.toInt().toLong(),
                item.hdUrl,
                item.mdUrl,
                item.sdUrl, 1.0f,
                item.resourceId, 0,
                productId, secondCategoryId, item.chapterId, item.chapterName, item.courseId, productId
            )
            castRecordPlayItemList.add(record)
        }
        CastCourseRecordPlayActivity.start(this, castRecordPlayItemList, getCurrentVideoIndex())
    }

    override fun getDetailModel(): DetailDataModel {
        return course
    }

    /**
     * Handles results from the screens launched with request codes 2 and 4099; other codes only
     * reach the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info(this, "onActivityResult: ")
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 2, the returned index falls back to the current video index when absent.
        // The player then switches to that lesson and it is selected in the catalogue.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                val index = data.getIntExtra("index", getCurrentVideoIndex())
                val hqLessonId = data.getIntExtra("lessonId", -1)
                val position = data.getLongExtra("position", 0)
                val resourceId = data.getLongExtra("resourceId", 0)
                val courseVideoId: Long
                if (hqLessonId == -1 && index < this.lessonList.size) {
                    courseVideoId = lessonList[index].hqLessonIdForLesson
                }

                onLessonSwitch(index)
                selectLesson(index, false)
            }
        } else if (requestCode == 4099 && resultCode == RESULT_OK) {
            // After request 4099, playback resumes only when the player container was tagged
            // "true" for opening the note editor; the tag is reset to an empty string first, so
            // the resume happens once.
            if ("true" == binding.playerContainer.getTag(R.id.tag_open_create_note)) {
                binding.playerContainer.setTag(R.id.tag_open_create_note, "")
                mediaController?.start()
            }
        }
    }

    /**
     * Maps a video index back to a catalogue entry. Record lessons are matched on their own
     * courseVideoIndex; live lessons are matched through their playback children. A record match
     * ends the whole search, a playback match ends only the scan of that lesson's children.
     */
    override fun onLessonSwitch(index: Int) {
        var courseRecordInfo: CombineLessonInfo? = null
        var courseNodeLiveLesson: CombineLessonInfo? = null
        var liveCourseNodeInfo: IProductLivePlayback? = null

        for (info in lessonList) {
            if (info.isProductRecordType()) {
                if (info.courseVideoIndex == index) {
                    courseRecordInfo = info
                    break
                }
            } else if (info.isProductLiveType()) {
                val childNodeList = info.childNodeListForLive
                if (childNodeList == null || childNodeList.isEmpty()) {
                    continue
                }
                for (node in childNodeList) {
                    val liveNodeInfo = node as? IProductLivePlayback
                    if (liveNodeInfo != null) {
                        Logger.info(
                            this, "keepon setCurrentVideoIndex isLiveType courseVideoIndex=" + index
                                    + " iProductLivePlayback.courseVideoIndex="
                                    + liveNodeInfo.courseVideoIndex
                        )
                        if (liveNodeInfo.courseVideoIndex == index) {
                            courseNodeLiveLesson = info
                            liveCourseNodeInfo = liveNodeInfo
                            break
                        }
                    }
                }
            }
        }

        // A matched record takes precedence over a matched playback. The playback path selects the
        // parent live lesson, highlights it and plays the child from its default position (-1). No
        // match changes nothing.
        if (courseRecordInfo != null) {
            handleRecordItem(courseRecordInfo, -1)
        } else if (courseNodeLiveLesson != null) {
            course.selectLive(courseNodeLiveLesson)
            notifyLiveNodeChanged(courseNodeLiveLesson)
            onPlaybackSelected(liveCourseNodeInfo!!, -1)
        }
    }

    override fun getCurrentLivePlayback(): IProductLivePlayback? {
        return course.getCurrentPlayback()
    }

    /**
     * Negative indexes are ignored; otherwise the selection is forwarded to the catalogue
     * fragment, if one exists.
     */
    override fun selectLesson(index: Int, isRecord: Boolean) {
        if (lessonList.size < index || index < 0) {
            return
        }
        catalogueView?.selectLesson(index, isRecord)
    }


    /**
     * Catalogue tap. For a combined lesson the inner lesson type picks the handler: 0 plays it as
     * a record from the start, 1 handles it as a live, 6 opens the audio page; other types and a
     * null inner lesson are ignored. Plain record or live items are routed by their interface.
     */
    override fun onLessonItemClick(position: Int, iProductLesson: IProductLesson) {
        if (iProductLesson is CombineLessonInfo) {
            when (iProductLesson.getLesson()?.type) {
                0 -> {
                    handleRecordItem(iProductLesson as IProductRecord, 0)
                }

                1 -> {
                    handleLiveClick(iProductLesson as IProductLive)

                }

                6 -> {
                    // 音频
                    openAudioLesson(iProductLesson as IProductAudio)
                }
            }
        } else if (iProductLesson is IProductRecord) {
            handleRecordItem(iProductLesson, 0)
        } else if (iProductLesson is IProductLive) {
            handleLiveClick(iProductLesson)
        }
    }

    /**
     * Switches the page to a live lesson: stops the current lesson, selects it on the model, hides
     * the player for other media and shows the live panel before the catalogue highlight and tabs
     * are refreshed.
     */
    private fun handleLiveClick(iProductLive: IProductLive) {
        Logger.info(this, "keepon onLiveCourseItemClick ")
        switchLesson()
        course.selectLive(iProductLive)
        hidePlayerForOtherMedia()
        showProductLive(iProductLive)
        resetMediaLayout()
        // 录播列表高亮改变（录播中没有当前直播，但是回放是直播的课程）
        notifyLiveNodeChanged(iProductLive)
        refreshLiveNode()
        refreshTabsNow()
    }

    /**
     * Copies the page params into a new object with the audio lesson and resource ids, leaving
     * this page's params unchanged. Nothing opens when the page has no params.
     */
    private fun openAudioLesson(iProductAudio: IProductAudio) {
        courseDetailParams?.let {
            val params = CourseDetailParams()
            params.copyFrom(it)
            params.lessonId = iProductAudio.lessonIdForAudio
            params.resourceId = iProductAudio.resourceIdForAudio
            AudioLessonDetailActivity.start(
                this,
                params = params,
            )
        }
    }

    /**
     * 处理直播/录播的点击事件
     */
    private fun handleLessonClick(
        lesson: IProductLesson,
        currentLive: IProductLivePlayback?,
        progress: Long
    ) {
        // Opens the lesson chosen after loading. Type 0 plays as a record from the given progress,
        // 6 opens audio, and 1 decides between live and playback.
        if (lesson is CombineLessonInfo) {
            when (lesson.getLesson()?.type) {
                0 -> {
                    handleRecordItem(lesson as IProductRecord, progress)
                }

                1 -> {
                    val courseLesson = lesson.getLesson()
                    val currentTimeMillis = System.currentTimeMillis()
                    // Living means the lesson has live info and the current time is strictly
                    // between its start and end, converted through LiveTimeUtils.
                    val isLiving: Boolean = courseLesson?.liveInfo != null &&
                            (currentTimeMillis
                                    > LiveTimeUtils.toStartMillis(lesson.getStartTimeForLive()) &&
                                    currentTimeMillis < LiveTimeUtils.toEndMillis(lesson.endTimeForLive))
                    // When a playback was supplied and the lesson is not live right now, the
                    // playback is played with the given progress; a lesson that is living, or one
                    // without a playback, shows the live panel instead.
                    if (currentLive != null && !isLiving) {
                        // 当前没有正在直播的课，且存在回放，则默认展示回放
                        course.selectLivePlayback(lesson, currentLive)
                        notifyLiveNodeChanged(lesson)

                        clearProductLive()
                        startPlayback(progress, true)
                        notifyPlaybackNodeChanged(currentLive)
                    } else {
                        // 有正在直播，显示当前正在直播的课
                        course.selectLive(lesson)
                        showProductLive(lesson)
                        notifyLiveNodeChanged(lesson)
                    }
                }

                6 -> {
                    // 音频
                    openAudioLesson(lesson as IProductAudio)
                }
            }
        }

        // 自动打开笔记功能
        if (isAiOrCustomNote()) {
            saveNote(courseNote!!)
        }
        refreshTabsNow()
    }

    /**
     * False when there is no note.
     */
    private fun isAiOrCustomNote(): Boolean {
        val note = courseNote ?: return false
        return note.isAiNoteType() || note.isCustomNoteType()
    }

    /**
     * Stops the current lesson, clears any live panel, selects the record on the model and starts
     * playback from progress, then loads the record's pre-class exercise and evaluation info and
     * refreshes the catalogue highlight and tabs.
     */
    private fun handleRecordItem(record: IProductRecord, progress: Long) {
        switchLesson()
        Logger.info(this, "keepon handleRecordItem ")
        clearProductLive()
        course.selectRecord(record)
        startPlayback(progress, false)
        handleClassExerciseInfo(record.csProPreClassExerciseInfo)

        requestEvaluateInfo()
        // 录播列表高亮改变
        notifyRecordNodeChanged(record)

        refreshRecordNode()
        refreshTabsNow()
    }

    /**
     * Tells every pager fragment that is added and implements LiveCatalogueItemChangeListener
     * which live lesson is selected; fragments not yet added are skipped. Does nothing without a
     * pager adapter.
     */
    private fun notifyLiveNodeChanged(live: IProductLive) {
        Logger.debug(
            this,
            "keepon notifyCurrentCourseLiveNodeChanged courseNodeLiveLesson " + live.nameForLesson
        )
        val items = pagerAdapter?.getItems() ?: return
        for (item in items) {
            val fragment = item?.getFragment()
            if (fragment != null && fragment.isAdded) {
                (fragment as? LiveCatalogueItemChangeListener)?.onLiveCatalogueItemSelectedChanged(live)
            }
        }
    }

    /**
     * Same delivery rule as the live notification, but for the selected playback node.
     */
    private fun notifyPlaybackNodeChanged(playback: IProductLivePlayback) {
        Logger.debug(
            this,
            "keepon notifyCurrentCoursePlaybackNodeChanged courseNodeLivePlayback " + playback.nameForPlayback
        )
        val items = pagerAdapter?.getItems() ?: return
        for (i in items.indices) {
            val fragment = items[i]?.getFragment()
            if (fragment != null && fragment.isAdded && fragment is LiveCatalogueItemChangeListener) {
                fragment.onPlaybackCatalogueItemSelectedChanged(playback)
            }
        }
    }

    /**
     * Sends the selected record only to added fragments that implement
     * CatalogueItemChangeListener.
     */
    private fun notifyRecordNodeChanged(record: IProductRecord) {
        Logger.debug(this, "keepon notifyCurrentCourseRecordNodeChanged " + record.nameForLesson)
        val items = pagerAdapter?.getItems() ?: return
        for (i in items.indices) {
            val fragment = items[i]?.getFragment()
            if (fragment != null && fragment.isAdded && fragment is CatalogueItemChangeListener) {
                fragment.onRecordCatalogueItemSelectedChanged(record)
            }
        }
    }

    /**
     * 直播/回放 列表数据返回
     */
    override fun onLessonListLoaded(productCombineLessonModel: ProductCombineLessonModel) {
        // An empty list is treated as a load error: a toast is shown and nothing on the page
        // changes.
        if (productCombineLessonModel.lessonList.isEmpty()) {
            ToastUtils2.show(applicationContext, "获取数据出错")
            return
        }
        // The course model and the media controller get the lists before lessonList is replaced,
        // and lessonList must be set before refreshProgress, which reads it. Throws if the media
        // controller is missing.
        course.setRecordList(productCombineLessonModel.recordList)
        course.setLessonList(productCombineLessonModel.lessonList)
        mediaController!!.setCourseRecordBeansList(productCombineLessonModel.recordList)

        lessonList = productCombineLessonModel.lessonList

        updateLessonIds()

        catalogueView?.setLessonList(lessonList)

        refreshProgress()

        // With no current lesson from the presenter the first lesson is used; the empty check
        // above makes index 0 valid.
        if (productCombineLessonModel.currentLesson == null) {
            productCombineLessonModel.currentLesson = productCombineLessonModel.lessonList[0]
        }
        // Opens the chosen lesson with progress 0, passing along the playback the presenter
        // picked, if any.
        handleLessonClick(
            productCombineLessonModel.currentLesson!!,
            productCombineLessonModel.currentPlayback,
            0
        )

        showCastViewIfNeeded()
    }

    /**
     *  请求列表模块error
     */
    override fun onGetLessonListFailed(throwable: Throwable) {
        // Keeps the list already held, which is empty before the first successful load, and hides
        // the loading view so the page is not stuck on it.
        Logger.error(this, "keepon onGetLessonListFailed ", throwable)
        catalogueView?.setLessonList(lessonList)
        hideLoadingView()
    }

    /**
     * 选择回放节点
     */
    override fun onPlaybackSelected(liveCourseNodeInfo: IProductLivePlayback, time: Long) {
        // Plays a live playback node from time. Selects it on the model, clears the live panel,
        // starts playback in playback mode, then updates the catalogue highlight and tabs.
        switchLesson()
        resetMediaLayout()
        // 设置当前选中课程
        course.selectPlayback(liveCourseNodeInfo)
        hidePlayerForOtherMedia()
        clearProductLive()
        startPlayback(time, true)
        notifyPlaybackNodeChanged(liveCourseNodeInfo)
        onCoursePlaybackChanged()
        refreshTabsNow()
    }

    override fun onPageRefresh(success: Boolean) {
        catalogueView?.refresh()
    }

    override fun refreshCatalogue() {
        catalogueView?.refresh()
    }

    override fun onPrepareVideoPlayer() {
        onDownloadAdded()
    }

    private fun onDownloadAdded() {
    }

    /**
     * Only the download-added event type triggers the local handler; the base class sees every
     * event first.
     */
    override fun onEvent(msg: BuyGoodsEvent) {
        super.onEvent(msg)
        if (msg.type === CategoryEventType.ON_DOWNLOAD_ADD) {
            onDownloadAdded()
        }
    }

    /**
     * In full screen, back closes the lecture view and returns to portrait instead of leaving the
     * page.
     */
    override fun onBackPressed() {
        if (isFullScreen) {
            mediaController?.hideLectureViewWithBack()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shares the current lesson through the note-share helper. A lesson id of 0 is reported as
     * invalid and nothing is shared; no current lesson does nothing.
     */
    override fun onFaqAllowed() {
        val item = course.getCurrentLesson() ?: return
        val lessonId = item.hqLessonIdForLesson
        if (lessonId == 0L) {
            ToastUtils2.show(applicationContext, "当前所选讲信息无效！")
            return
        }
        val isRecord: Boolean = course.isRecordType()
        val share = ShareParams().also {
            it.productId = productId
            it.categoryId = categoryId
            it.secondCategoryId = secondCategoryId
            // The long lesson id is narrowed to Int here, and the share type is "record" or "live"
            // from the model's current type.
            it.lessonId = lessonId.toInt()
            it.type = if (isRecord) "record" else "live"
            it.goodsId = goodsId
            it.objId = productId
            it.orderId = orderId
            mediaController?.run {
                // The player position is sent in whole seconds; without a media controller
                // playPosition is left unset.
                it.playPosition = currentPosition.div(1000).toInt()
            }
        }
        NoteShareHelper.share(this, share)
    }


    /**
     * Undoes what initListener, attachPresenters and initView set up: the receiver, the
     * presenter's view link and the disk cache.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        combineDetailPresenter?.onDetach()
        cache?.close()
    }

    override fun showDownloadDialog() {
        super.showDownloadDialog()
        val dialog = DownloadDialog()
        // The dialog fills the space below the content layout, e.g. a 2000 px screen with the
        // layout's top at 600 px gives a 1400 px dialog.
        dialog.setDialogHeight(
            DensityUtils.getScreenHeight(this) - findViewById<View>(R.id.content_layout).top
        )
        dialog.setDownloadType(0)
        dialog.setCourse(courseInfo)
        dialog.setProductId(this.productId)
        dialog.setProductName(productName ?: "")
        dialog.setGoodsId(goodsId)
        val detail = recordDetail
        // The current record's lesson is preselected only when a record detail exists.
        if (detail != null) {
            dialog.setSelectedLessonId(detail.lessonId)
        }
        dialog.show(supportFragmentManager, DownloadDialog::class.java.name)
    }

    override fun startMessageLessonActivity() {
        // Needs a selected record; without one a toast is shown and the base action is not called.
        if (recordDetail == null) {
            ToastUtils2.show(applicationContext, "当前所选讲信息无效！")
            return
        }
        super.startMessageLessonActivity()
    }


    /**
     * Opens the PDF download page for the given note, using this page's goods and product ids.
     */
    override fun onNotePdfDownload(noteInfo: CourseNoteInfo) {
        QuestionPDFDownloadActivity.start(
            this,
            goodsId,
            productId,
            noteInfo.id,
            noteInfo.videoResId,
            noteInfo.pdfShareName
        )
    }
}
