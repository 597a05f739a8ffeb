/*
 * Shows a mock-exam detail page: it loads the subject list for the saved exam and an optional mock
 * and area through the detail presenter, and renders the result in a sectioned RecyclerView whose
 * adapter calls back here for sign-up, area choice, live classes, sharing and unlock. Sign-up
 * results come back through showMockSubject, and live-subscription events arrive via EventBus.
 * After a subscription dialog closes, those events can lead to an alarm and a calendar reminder
 * before the exam starts. Message 2 on the UI handler drives a once-per-second loop that refreshes
 * countdowns. The WeChat sale presenter is attached too, and its results reach the two sale
 * callbacks.
 */
package com.lorlanex.android.tiku.ui.dralelor.detail

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import account.AccountManager
import account.AccountNavigation
import com.android.tiku.fireman.R
import com.velrono.data.DataManager
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.liveinfo.entity.GoodsLiveShareBean
import com.velrono.data.server.liveinfo.entity.SubscribeBean
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.velrono.data.server.wechatsale.entity.OfficialAccountDialogBean
import com.velrono.data.server.wechatsale.entity.WechatSaleBean
import com.zaltenex.newclass.mall.liveinfo.logic.LiveShareHelper
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.livesubscribe.LiveSubscribeDialog
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.stat.StatEventTracker
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.PackageUtils
import com.lorlanex.android.platform.utils.ShareUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.permission.CalendarReminderUtil
import com.lorlanex.android.platform.utils.permission.PermissionUtil
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean
import com.lorlanex.android.tiku.data.dralelor.response.MockSysAreaRes
import com.lorlanex.android.tiku.net.NetClient
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.dralelor.area.MockAreaActivity
import com.lorlanex.android.tiku.ui.dralelor.detail.model.MockCalendarInfo
import com.lorlanex.android.tiku.ui.dralelor.detail.model.MockDetailModel
import com.lorlanex.android.tiku.ui.dralelor.mymock.MyMockListActivity
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenter
import com.lorlanex.android.wechatsale.presenter.WechatSaleView
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yy.android.educommon.log.Logger
import app.ui.binding.DraleLorBinding
import de.greenrobot.event.EventBus
import event.BuyGoodsEvent
import event.CategoryEventType
import launcher.ChapterUnlockLauncher
import app.mall.viewholder.DraleLorCoverViewHolder
import app.mall.viewholder.MockSubjectViewHolder
import java.util.UUID

/**
 * Implements both presenter views, so the detail presenter and the WeChat sale presenter deliver
 * their results through the overrides below; both are attached in onCreate and detached in
 * onDestroy.
 */
class DraleLorActivity : AppBaseActivity(),
    MockDetailContract.MockDetailView,
    WechatSaleView {

    /**
     * Read from SpStorage in onCreate and kept as a string; loadData does nothing while it is null
     * or empty.
     */
    private var examId: String? = null
    private var categoryId: String? = null
    /**
     * Taken from the "mockId" extra; 0 means no specific mock, and loadData then sends null
     * instead.
     */
    private var mockId: Long = 0L

    /**
     * Null until an area is picked in MockAreaActivity; it is then passed to every later loadData
     * call and into the shared mini program path.
     */
    private var areaId: Int? = null

    private lateinit var adapter: DraleLorDetailAdapter
    private lateinit var presenter: MockDetailContract.MockDetailPresenter<MockDetailContract.MockDetailView>
    private var salePresenter: WechatSalePresenter? = null

    private var subjectBean: MockSubjectListDataBean.MockSubjectListBean? = null
    /**
     * Set on the first successful detail load; showLoadingView checks it so that later reloads do
     * not show the full-page loading state again.
     */
    private var mockModel: MockDetailModel? = null
    private var mockName: String? = null

    /**
     * Set after the unlock flow is launched, so that onResume reloads once when the user returns,
     * then clears it.
     */
    private var needReload = false
    /**
     * The pending calendar entry, kept in a field so it survives a runtime permission request and
     * can be retried in onRequestPermissionsResult.
     */
    private var calendarEvent: MockCalendarInfo? = null
    private val permissionRequestCode = 1
    private val permissions =
        arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /**
     * Carries message 2, the countdown tick handled in onHandleMessage.
     */
    private var handler: AppBaseActivity.UiHandler? = null

    private lateinit var binding: DraleLorBinding

    /**
     * Order matters here: the binding must exist before its loading view and root are used, examId
     * must be read before the adapter is built with it, and the presenter must be attached before
     * the first loadData call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DraleLorBinding.inflate(layoutInflater)
        mLoadingDataStatusView = binding.loadingStatusView
        setContentView(binding.root)
        StatusBarUtil.setStatusBarStyle(this, true)
        examId = SpStorage.getInstance().getExamId(this@DraleLorActivity)
        categoryId = SpStorage.getInstance().getCategoryId(this@DraleLorActivity)
        handler = AppBaseActivity.UiHandler(this@DraleLorActivity)
        // A missing or non-numeric stored exam id becomes 0 for the adapter.
        val examId = examId?.toIntOrNull() ?: 0
        // The adapter's callbacks route sign-up, area choice, live entry, the cover apply button
        // and the unlock action back into this activity's private methods.
        adapter = DraleLorDetailAdapter(
            examId,
            { item -> submitMockSubject(item) },
            { area -> openAreaSelect(area) },
            { liveBean -> enterLiveOrSubscribe(liveBean) },
            object : DraleLorCoverViewHolder.ApplyClickListener {
                override fun onApplyClick() {
                    shareMiniProgram()
                }
            },
            { _, _ ->
                trackPageView()
            }
        )

        binding.refreshLayout.recyclerView.adapter = adapter
        binding.refreshLayout.recyclerView.addItemDecoration(SectionSpacingDecoration())
        // Pull-to-refresh reloads with the current areaId and mockId.
        binding.refreshLayout.setOnRefreshListener { _ ->
            loadData()
        }
        binding.titleBar.setOnRightClickListener { _, _ ->
            MyMockListActivity.start(this@DraleLorActivity)
        }

        // Passing 0L as the default means an absent extra is treated the same as "no specific
        // mock".
        mockId = intent.getLongExtra("mockId", 0L)
        // Registration is needed for onEventMainThread to receive BuyGoodsEvent; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this@DraleLorActivity)
        val context = applicationContext
        presenter = DraleLorDetailPresenter(
            context,
            ApiFactory.getInstance().jApi,
            DataManager.getInstance().otherjApi
        )
        presenter.onAttach(this@DraleLorActivity)
        salePresenter = WechatSalePresenter(DataManager.getInstance().otherjApi)
        salePresenter?.onAttach(this@DraleLorActivity)
        loadData()
    }

    override fun isUIFullScreen(): Boolean {
        return true
    }

    /**
     * Chooses a reminder from the time left before the exam. Example: with 45 minutes left, an
     * alarm is set for 15 minutes from now and a dialog offers a calendar entry that alerts 10
     * minutes ahead. With 20 minutes left, only the dialog is shown. With 5 minutes left, an entry
     * with no alert is added right away. If the exam has already started, nothing happens.
     */
    private fun showMockStartReminder(subjectBean: MockSubjectListDataBean.MockSubjectListBean?) {
        subjectBean ?: return
        val currentTime = System.currentTimeMillis()
        if (currentTime < subjectBean.mockStartTime) {
            // Milliseconds until the start, compared below with 30-minute and 10-minute thresholds
            // also given in milliseconds.
            val startTime = subjectBean.mockStartTime - currentTime
            val thirtyMins = 1000 * 60 * 30
            val tenMins = 1000 * 60 * 10
            when {
                startTime > thirtyMins -> {
                    // Broadcast a reminder 30 minutes before the exam starts
                    val remindTime = subjectBean.mockStartTime - thirtyMins
                    scheduleNotification(remindTime)
                    // The entry spans the exam start to its end and alerts 10 minutes before the
                    // start; it is only written if the user presses OK in the dialog.
                    calendarEvent = MockCalendarInfo(
                        title = "叮咚~万人模考开考提醒",
                        description = "${mockName}马上就要开始了，千万不要错过哦~",
                        reminderTime = subjectBean.mockStartTime,
                        endTime = subjectBean.mockEndTime,
                        previousMinutesval = 10,
                        remind = true
                    )
                    CommonDialog.Builder(this@DraleLorActivity)
                        .setNegativeButton("我们将会在开考前提醒您参加考试，注意手机提醒哦~")
                        .setPositiveButton(R.string.ok,
                            object : CommonDialog.OnButtonClickListener {
                                override fun onClick(dialog: CommonDialog?, which: Int) {
                                    addCalendarRemind()
                                }
                            }).showDialog()
                }

                // Between 10 and 30 minutes left: no alarm is scheduled, but the same
                // confirm-then-add calendar flow is used.
                startTime > tenMins -> {
                    calendarEvent = MockCalendarInfo(
                        title = "叮咚~万人模考开考提醒",
                        description = "${mockName}马上就要开始了，千万不要错过哦~",
                        reminderTime = subjectBean.mockStartTime,
                        endTime = subjectBean.mockEndTime,
                        previousMinutesval = 10,
                        remind = true
                    )
                    CommonDialog.Builder(this@DraleLorActivity)
                        .setNegativeButton("我们将会在开考前提醒您参加考试，注意手机提醒哦~")
                        .setPositiveButton(R.string.ok,
                            object : CommonDialog.OnButtonClickListener {
                                override fun onClick(dialog: CommonDialog?, which: Int) {
                                    addCalendarRemind()
                                }
                            }).showDialog()
                }

                else -> {
                    // Under 10 minutes left: the entry has no alert and zero lead time, and it is
                    // added without asking.
                    calendarEvent = MockCalendarInfo(
                        title = "叮咚~万人模考开考提醒",
                        description = "${mockName}马上就要开始了，千万不要错过哦~",
                        reminderTime = subjectBean.mockStartTime,
                        endTime = subjectBean.mockEndTime,
                        previousMinutesval = 0,
                        remind = false
                    )
                    addCalendarRemind()
                }
            }
        }
    }

    /**
     * Writes calendarEvent to the device calendar. Nothing happens if no event is pending. On
     * Android 6.0 and later, the calendar read and write permissions are checked first; if either
     * is missing they are requested, and the write is retried in onRequestPermissionsResult.
     */
    private fun addCalendarRemind() {
        calendarEvent?.let { calendar ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val missPermission = getMissingPermissions()
                if (missPermission.isEmpty()) {
                    try {
                        CalendarReminderUtil.addCalendarEvent(
                            this@DraleLorActivity,
                            calendar.title,
                            calendar.description,
                            calendar.reminderTime,
                            calendar.endTime,
                            calendar.remind,
                            calendar.previousMinutesval
                        )
                    } catch (e: IllegalArgumentException) {
                        // A rejected event is only logged, so a failed calendar write never
                        // interrupts the page.
                        Logger.e(this@DraleLorActivity, "addCalendarRemind addCalendarEvent error: ", e)
                    }
                } else {
                    ActivityCompat.requestPermissions(
                        this@DraleLorActivity,
                        missPermission.toTypedArray(),
                        permissionRequestCode
                    )
                }
            } else {
                try {
                    CalendarReminderUtil.addCalendarEvent(
                        this@DraleLorActivity,
                        calendar.title,
                        calendar.description,
                        calendar.reminderTime,
                        calendar.endTime,
                        calendar.remind,
                        calendar.previousMinutesval
                    )
                } catch (e: IllegalArgumentException) {
                    Logger.e(this@DraleLorActivity, "addCalendarRemind addCalendarEvent error: ", e)
                }
            }
        }
    }

    /**
     * Returns the entries of permissions that are not yet granted; an empty list means both
     * calendar permissions are held.
     */
    private fun getMissingPermissions(): ArrayList<String> {
        val requestPermission = ArrayList<String>()
        for (i in permissions.indices) {
            if (ContextCompat.checkSelfPermission(this@DraleLorActivity, permissions[i])
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermission.add(permissions[i])
            }
        }
        return requestPermission
    }

    /**
     * Sets a wake-up alarm that sends a broadcast, restricted to this app's package, at the given
     * epoch time. Because the request code and the intent are the same on every call, a new call
     * reuses the same PendingIntent, and AlarmManager replaces the previous alarm instead of
     * adding another.
     */
    private fun scheduleNotification(millisTime: Long) {
        val alarmMgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(packageName + ".MOCK_EXAM_NOTIFICATION")
        intent.setPackage(packageName)
        val alarmIntent = PendingIntent.getBroadcast(
            /* context = */ applicationContext,
            /* requestCode = */ 1,
            /* intent = */ intent,
            /* flags = */ if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
        // AlarmManager.set is inexact on newer platform versions, so delivery can come somewhat
        // after millisTime.
        alarmMgr.set(
            /* type = */ AlarmManager.RTC_WAKEUP,
            /* triggerAtMillis = */ millisTime,
            /* operation = */ alarmIntent
        )
    }

    /**
     * Records a stat event, then opens the live subscription dialog for this live class. Source 1
     * and belongPage tag the subscription, and the callback supplies the root view, the share data
     * and the share action that the dialog needs.
     */
    private fun subscribeLive(liveDetailBean: GoodsLiveDetailBean) {
        StatEventTracker.getInstance()
            .setType(1)
            .track("万人模考-直播预约")
        val subscribeBean: SubscribeBean =
            SubscribeBean.getSubscribeBean(liveDetailBean)
        subscribeBean.source = 1
        subscribeBean.belongPage = "万人模考页"
        val liveSubscribeDialog = LiveSubscribeDialog(
            this,
            applicationContext,
            subscribeBean,
            mCompositeSubscription
        )
        liveSubscribeDialog.setFrom(1)
        liveSubscribeDialog.setCallback(object : LiveSubscribeDialog.Callback {
            override fun getRootView(): View {
                return binding.container
            }

            override fun onShare(
                context: Activity?,
                shareClient: io.reactivex.disposables.CompositeDisposable?,
                shareTargetBtn: View?,
                goodsLiveShareBean: GoodsLiveShareBean?
            ) {
                // Sharing happens only when the dialog provides both a target button and share
                // data.
                if (null != shareTargetBtn && null != goodsLiveShareBean) {
                    val handler: LiveShareHelper =
                        LiveShareHelper(
                            context!!,
                            context.applicationContext,
                            shareClient!!,
                            goodsLiveShareBean
                        )
                    handler.share()
                }
            }

            override fun getShareBean(): GoodsLiveShareBean {
                return GoodsLiveShareBean(
                    liveDetailBean.id,
                    liveDetailBean.cname,
                    !TextUtils.isEmpty(liveDetailBean.introduce),
                    "模考首页",
                    liveDetailBean.showHeaderDetailPic,
                    liveDetailBean.startTime,
                    liveDetailBean.endTime
                )
            }
        })
        liveSubscribeDialog.start()
    }

    /**
     * Asks the presenter to sign the user's token up for the chosen subject; the outcome returns
     * in showMockSubject or showMockDetailError.
     */
    private fun submitMockSubject(item: MockSubjectListDataBean.MockSubjectListBean) {
        val token = UserHelper.getUserPassport(this@DraleLorActivity)
        presenter.loadMockDetail(token, item)
    }

    /**
     * The trailing 1 matches the requestCode that onActivityResult checks before reading the
     * chosen area.
     */
    private fun openAreaSelect(areaId: Int) {
        MockAreaActivity.start(
            this@DraleLorActivity,
            examId?.toIntOrNull() ?: 0,
            areaId,
            1
        )
    }

    /**
     * Requests the subject list for the stored exam, the current area and the mock. A mockId of 0
     * is sent as null, so the server picks the mock. Results arrive in showMockDetail or
     * showMockDetailError.
     */
    private fun loadData() {
        examId?.let { examId ->
            if (examId.isNotEmpty()) {
                val token = UserHelper.getUserPassport(this@DraleLorActivity)
                presenter.loadMockSubjectList(
                    token,
                    examId.toInt(),
                    areaId,
                    if (mockId > 0L) mockId else null,
                    categoryId?.toInt()
                )
            }
        }
    }

    /**
     * Inside the live window the user enters the live room and an entry stat is recorded. Before
     * or after the window, an unsubscribed user gets the subscription dialog. A subscribed user
     * outside the window gets no response.
     */
    private fun enterLiveOrSubscribe(goodsLiveDetailBean: GoodsLiveDetailBean) {
        val currentTime = System.currentTimeMillis()
        // Both bounds are exclusive, so a tap at exactly the start or end time counts as outside
        // the window.
        if (currentTime > LiveTimeUtils.toStartMillis(goodsLiveDetailBean.startTime) &&
            currentTime < LiveTimeUtils.toEndMillis(goodsLiveDetailBean.endTime)
        ) {
            val liveParams = LiveParams(
                goodsLiveDetailBean.topId,
                goodsLiveDetailBean.sid,
                goodsLiveDetailBean.lessonId,
                goodsLiveDetailBean.cname,
                goodsLiveDetailBean.classId,
                goodsLiveDetailBean.liveLessonId,
                goodsLiveDetailBean.liveProductId,
                goodsLiveDetailBean.goodsId
            )
            LiveEnterStat.onEnterLive(
                applicationContext,
                "万人模考页",
                goodsLiveDetailBean.liveLessonId,
                goodsLiveDetailBean.liveLessonName,
                goodsLiveDetailBean.secondCategoryId,
                goodsLiveDetailBean.secondCategoryName,
                goodsLiveDetailBean.categoryId,
                goodsLiveDetailBean.categoryName,
                goodsLiveDetailBean.teacherId,
                goodsLiveDetailBean.teacherName,
                goodsLiveDetailBean.isSubscribe,
                null,
                goodsLiveDetailBean.isSummit,
                goodsLiveDetailBean.isFree
            )
            LiveActivityProxy.startLive(this@DraleLorActivity, liveParams)
        } else if (!goodsLiveDetailBean.isSubscribe()) {
            subscribeLive(goodsLiveDetailBean)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the result of the area picker started in openAreaSelect. Other request codes, a
        // cancelled picker or a null intent are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val area = data.getSerializableExtra("area") as? MockSysAreaRes.DataBean
            areaId = area?.id
            // The mock is reset so that the new area loads its default mock rather than the one
            // from the launch intent.
            mockId = 0
            loadData()
            // A separate delayed call ends any load-more animation on the refresh layout after 300
            // ms.
            binding.refreshLayout.postDelayed({ finishRefreshing() }, 300)
        }
    }

    private fun finishRefreshing() {
        binding.refreshLayout.getmSmartRefreshLayout().finishLoadMore()
    }

    /**
     * Retries the calendar write once the user grants the request made in addCalendarRemind, using
     * the stored calendarEvent.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode && PermissionUtil.isGranted(grantResults)) {
            calendarEvent?.let { calendar ->
                try {
                    CalendarReminderUtil.addCalendarEvent(
                        this@DraleLorActivity,
                        calendar.title,
                        calendar.description,
                        calendar.reminderTime,
                        calendar.endTime,
                        calendar.remind,
                        calendar.previousMinutesval
                    )
                } catch (e: IllegalArgumentException) {
                    Logger.e(
                        this@DraleLorActivity,
                        "onRequestPermissionsResult addCalendarEvent error: ",
                        e
                    )
                }
            }
        }
    }

    /**
     * Reloads once after returning from the unlock flow started in trackPageView, then clears the
     * flag so later resumes do not reload.
     */
    override fun onResume() {
        super.onResume()
        if (needReload) {
            loadData()
            needReload = false
        }
    }

    /**
     * Shares the mock sign-up mini program to WeChat. The path carries mockId, examId, areaId and
     * a fresh random appShareId. The same appShareId goes into the share stat below, which links
     * the share to the stat record.
     */
    private fun shareMiniProgram() {
        val appShareId = UUID.randomUUID().toString()
        val path = "/pages/mockBooking/mockBooking?mockId=$mockId" +
                "&examId=$examId" +
                "&areaId=$areaId" +
                "&utm_source=快题库app" +
                "&appShareId=$appShareId"
        val rawShareBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.share_mock_miniogram_card_bg
        )
        // If the card bitmap cannot be decoded, nothing is shared, but the share stat below is
        // still recorded.
        rawShareBitmap?.also { shareBitmap ->
            ShareUtils.shareWechatMiniProgram(
                this@DraleLorActivity,
                NetClient.getInstance().getMiniProgramType(),
                getString(R.string.share_mini_program_path_tips_mock_exam),
                path,
                "YOUR_MINI_PROGRAM_ID",
                shareBitmap,
                false,
                object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA) {
                    }

                    override fun onResult(share_media: SHARE_MEDIA) {
                        ToastUtils2.showSuccess(this@DraleLorActivity, "分享成功")
                    }

                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    }

                    override fun onCancel(share_media: SHARE_MEDIA) {
                    }

                }
            )
        }

        LiveEnterStat.onAppShare(
            applicationContext,
            "万人模考详情页",
            "微信好友",
            mockId,
            mockName,
            "小程序",
            appShareId,
            "右上角分享"
        )
    }

    /**
     * Launches the chapter unlock flow for the stored exam. The channel code is "42" in the main
     * package and "43" otherwise, and needReload is set so that the page reloads when the user
     * returns.
     */
    private fun trackPageView() {
        val unlockType: Int = ChapterUnlockLauncher.getUnlockType(this@DraleLorActivity)
        val vipCategoryId = if (PackageUtils.isMainPackage(packageName)) "42" else "43"
        ChapterUnlockLauncher.launch(
            this@DraleLorActivity,
            examId!!.toInt(),
            4,
            vipCategoryId,
            2,
            unlockType,
            vipCategoryId,
            "万人模考详情页"
        )
        needReload = true
    }

    /**
     * Asks the sale presenter for either a sale code or the general WeChat sale info for the
     * stored exam. It uses the same channel and unlock type as trackPageView and does nothing
     * without a stored exam id. Results arrive in onGetWechatSaleSuccess or onGetWechatSaleFailed.
     */
    private fun loadSaleInfo(loadSaleCode: Boolean) {
        salePresenter?.let { sale ->
            val savedExamId = SpStorage.getInstance().getExamId(this@DraleLorActivity)
            if (!TextUtils.isEmpty(savedExamId)) {
                val channel = if (PackageUtils.isMainPackage(packageName)) "42" else "43"
                val unlockType = ChapterUnlockLauncher.getUnlockType(this@DraleLorActivity)
                if (loadSaleCode) {
                    sale.getSaleCode(
                        UserHelper.getAuthorization(),
                        savedExamId!!.toInt(),
                        4,
                        channel,
                        2,
                        unlockType,
                        channel
                    )
                } else {
                    sale.getWechatSale(
                        UserHelper.getAuthorization(),
                        savedExamId!!.toInt(),
                        4,
                        channel,
                        2,
                        unlockType,
                        channel,
                        0L
                    )
                }
            }
        }
    }

    /**
     * Only the first load, before any model exists, shows the base class loading view; a refresh
     * keeps the loaded content on screen.
     */
    override fun showLoadingView() {
        if (null == mockModel) {
            super.showLoadingView()
        }
    }

    /**
     * A failed sign-up stops the refresh spinner and shows the error message as a toast.
     */
    override fun showSubjectListError(error: Throwable) {
        Logger.e(this@DraleLorActivity, "onApplyFailure: ", error)
        binding.refreshLayout.finishRefresh()
        ToastUtils2.show(this@DraleLorActivity, error.message)
    }

    /**
     * A failed detail load stops the spinner and shows the empty-state view.
     */
    override fun showMockDetailError(error: Throwable) {
        Logger.e(this, "onGetMockModelFailure: ", error)
        binding.refreshLayout.finishRefresh()
        binding.mockEmpty.visibility = View.VISIBLE
    }

    /**
     * Stores the model and fills the adapter only when it has mock info; otherwise a toast says
     * there is no mock activity.
     */
    override fun showMockDetail(mockModel: MockDetailModel) {
        binding.refreshLayout.finishRefresh()
        this.mockModel = mockModel
        if (mockModel.mockInfo != null) {
            adapter.setMPairs(mockModel.pairs)
            adapter.notifyDataSetChanged()
            mockName = mockModel.mockInfo.mockName
            // The countdown loop starts only if some subject or time-limited item needs per-second
            // updates. Removing pending message 2 first keeps repeated loads from starting several
            // loops at once.
            if (adapter.hasSubjectNeedRefreshTime() || adapter.hasTimeLimitGoods()) {
                // Start the once-per-second countdown refresh
                handler?.removeMessages(2)
                handler?.sendEmptyMessage(2)
            }
        } else {
            ToastUtils2.show(this, "暂无模考活动")
        }
    }

    /**
     * Called after a successful sign-up. It refreshes the category and header rows, then either
     * opens the mock directly for a resit sign-up or records a stat and shows the official account
     * dialog with the subject's second category and id.
     */
    override fun showMockSubject(
        mockSubjectListBean: MockSubjectListDataBean.MockSubjectListBean
    ) {
        subjectBean = mockSubjectListBean
        adapter.refreshCategory()
        adapter.refreshHeader()
        if (mockSubjectListBean.isResitApply) {
            val draleLor = mockSubjectListBean.toDraleLor()
            MockSubjectViewHolder.openDraleLor(this, draleLor)
        } else {
            StatEventTracker.getInstance().setType(1)
                .track("万人模考-万人模考报名")
            val wechatBean = WechatSaleBean()
            wechatBean.fromPage = 3
            val officialBean = OfficialAccountDialogBean()
            officialBean.module = "tikuapp_wrmkbmcgtc"
            officialBean.type = 3
            officialBean.objId = mockSubjectListBean.secondCategory
            // The category name is looked up only for a positive category id.
            if (mockSubjectListBean.secondCategory > 0) {
                officialBean.secondCategoryName =
                    AccountManager.getInstance().getCategoryName(mockSubjectListBean.secondCategory)
            }
            officialBean.successTips = "报名成功"
            officialBean.id = subjectBean?.id?.toInt() ?: 0
            AccountNavigation.showOfficialAccountDialog(
                this@DraleLorActivity,
                wechatBean.jsonString,
                "万人模考-万人模考报名",
                officialBean.jsonString
            )
        }
    }

    /**
     * EventBus delivers BuyGoodsEvent here on the main thread. One type marks the live item as
     * subscribed; the other, a closed subscription success dialog, triggers the start reminder
     * only when the event's id matches the signed-up subject's id. Both ids are compared as
     * strings.
     */
    fun onEventMainThread(event: BuyGoodsEvent) {
        when (event.type) {
            CategoryEventType.ON_REFRESH_LIVE_SUBSCRIBE_STATE -> {
                adapter.markLiveSubscribed()
            }

            CategoryEventType.ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE -> {
                subjectBean?.let { subject ->
                    val id = event.getValue("id")
                    if (id != null && id.toString() == subject.id.toString()) {
                        showMockStartReminder(subjectBean);
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Unregisters from EventBus and detaches both presenters, undoing the setup done in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        presenter.onDetach()
        salePresenter?.onDetach()
    }

    override fun onGetWechatSaleFailed(
        bSale: Boolean,
        error: Throwable?
    ) {
        Logger.w(this, "keepon onGetWechatSaleFailed ", error)
    }

    /**
     * Only a CrmSaleCodeBean result opens the sale code dialog and updates the adapter's bind
     * count; any other or null result shows a retry toast.
     */
    override fun onGetWechatSaleSuccess(
        bSale: Boolean,
        saleBean: ISaleBean?
    ) {
        if (saleBean is CrmSaleCodeBean) {
            saleBean.customAddButtonText = "立即加入"
            AccountNavigation.showCrmSaleCodeDialog(this, saleBean.jsonString, "模考详情页")
            adapter.updateWechatSaleBindNum(saleBean)
        } else {
            ToastUtils2.show(this, "获取失败，请重试")
        }
    }

    /**
     * One tick of the countdown loop: it refreshes only the parts that have time-based content,
     * then schedules the next tick 1000 ms later. The loop runs again as long as messages with
     * what 2 arrive.
     */
    override fun onHandleMessage(
        activity: Activity?,
        message: Message?
    ) {
        if (null == message || message.what != 2) return
        if (adapter.hasSubjectNeedRefreshTime()) {
            adapter.refreshCategory()
        }
        if (adapter.hasHeaderNeedRefreshTime()) {
            adapter.refreshHeader()
        }
        if (adapter.hasTimeLimitGoods()) {
            adapter.refreshTime()
        }
        handler?.sendEmptyMessageDelayed(message.what, 1000)
    }

    /**
     * Adds spacing between the sections of the detail list according to each row's view type.
     * Every row gets a 16 dp margin on both sides. Type 1 gets no bottom gap. Type 2 gets a 16 dp
     * bottom gap only on the last row of its section. Type 10 gets a 32 dp bottom gap and a 16 dp
     * top gap unless it follows a type 2 row. All other types get a 16 dp bottom gap.
     */
    class SectionSpacingDecoration() : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Offsets apply only when the list uses DraleLorDetailAdapter.
            val adapter = parent.adapter as? DraleLorDetailAdapter ?: return

            val horizontalMargin = DensityUtils.dp2px(parent.context, 16f)
            val bottomMargin = DensityUtils.dp2px(parent.context, 32f)
            val topMargin = DensityUtils.dp2px(parent.context, 8f)

            // getChildAdapterPosition can be RecyclerView.NO_POSITION for a view that is being
            // removed, and that value is passed straight to getItemViewType.
            val position = parent.getChildAdapterPosition(view)
            val viewType = adapter.getItemViewType(position)
            var bottom: Int
            var top = 0
            when (viewType) {
                1 -> {
                    bottom = 0
                }

                2 -> {
                    bottom = if (adapter.isSectionLast(position)) horizontalMargin else 0
                }

                10 -> {
                    bottom = bottomMargin
                    // The first row has no previous row, so previousType is null, which is not 2,
                    // and a type 10 row at position 0 gets the top gap.
                    val previousType =
                        if (position > 0) adapter.getItemViewType(position - 1) else null
                    if (previousType != 2) {
                        top = horizontalMargin
                    }
                }

                else -> {
                    bottom = horizontalMargin
                }
            }
            outRect.set(horizontalMargin, top, horizontalMargin, bottom)
        }
    }

    /**
     * Entry point for opening the page; NEW_TASK lets callers start it from a non-activity context
     * such as the application context.
     */
    companion object {
        @JvmStatic
        fun launch(context: Context, mockId: Long? = 0L) {
            val intent = Intent(context, DraleLorActivity::class.java)
            intent.putExtra("mockId", mockId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
