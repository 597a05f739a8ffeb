/*
 * Lets the user narrow a chapter's questions by question type, done/undone/wrong status, exercise
 * mode and question count, and then starts a WelsaNexActivity session with those choices. onCreate
 * reads the chapter ids from the intent, attaches the presenter and calls initView, which builds
 * the filter groups, gives them to the grid adapter and requests the first count. Each filter
 * click does one of three things: it records a count, switches the ExerciseModeManager mode, or
 * requests a new count through loadQuestionNum. The presenter answers through
 * onUserQuestionNumLoaded or onError, which update selectData and questionNum. The start button
 * reads both before it launches the session.
 */
package com.lorlanex.android.tiku.activity.exercise.chapter

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.welsanex.WelsaNexSelectBean
import com.lorlanex.android.tiku.question.model.QType
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.welsanex.WelsaNexController
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexParams
import com.lorlanex.android.tiku.ui.welsanex.widget.WelsaNexExchangeDialog
import com.lorlanex.android.tiku.ui.welsanex.widget.ExerciseEquityCardDialog
import com.lorlanex.android.tiku.ui.dayexercise.filter.CombinedQueryGridSpacingItemDecoration
import com.lorlanex.android.tiku.ui.dayexercise.filter.CombinedQueryViewAdapter
import com.lorlanex.android.tiku.ui.dayexercise.filter.ExerciseMode
import com.lorlanex.android.tiku.ui.dayexercise.filter.GroupedGridLayoutManager
import com.lorlanex.android.tiku.ui.dayexercise.filter.ListGroup
import com.lorlanex.android.tiku.ui.dayexercise.filter.ListGroupItem
import com.lorlanex.android.tiku.ui.exercise.ExerciseModeManager
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.lorlanex.android.tiku.widgets.GuideWindow
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import event.HomeworkEvent
import app.ui.binding.GuideChapterSelectNumBinding2
import app.ui.binding.NewWelsaNexBinding

/**
 * Acts as the view side of WelsaNexContract: it sends count requests to the presenter and receives
 * the results through the two overridden callbacks.
 */
class SelectQueNumForWelsaNexActivity : AppBaseActivity(),
    WelsaNexContract.WelsaNexView {

    private lateinit var binding: NewWelsaNexBinding
    private lateinit var mAdapter: CombinedQueryViewAdapter
    /**
     * These ids are copied from the launch intent in onCreate and stay 0 when an extra is missing;
     * they are passed unchanged to every count request and to the exercise screen.
     */
    private var categoryId: Int = 0
    private var techId: Long = 0
    private var boxId: Long = 0
    private var objId: Long = 0
    private var objType = 0
    /**
     * mode and qTypeFilter hold the arguments of the latest count request, so the start button
     * launches with the same filter that the shown count was computed for.
     */
    private var mode = 0
    /**
     * This is the number of questions the session will ask for; onUserQuestionNumLoaded and count
     * clicks set it, and it is capped at the loaded filterNum.
     */
    private var questionNum = 0
    private var qTypeFilter = "-1"
    lateinit var presenter: WelsaNexContract.WelsaNexPresenter<WelsaNexContract.WelsaNexView>
    /**
     * Holds the latest count result; it is null before the first load and after onError, and while
     * it is null the start button does nothing.
     */
    var selectData : WelsaNexSelectBean? = null
    /**
     * Shared by the adapter, the click listener and onUserQuestionNumLoaded; its index order
     * depends on isQTypeFilterEnabled, because the question-type group comes first only when that
     * check passes.
     */
    private lateinit var defaultStudyCenterFilterGroupData: MutableList<ListGroup>;

    /**
     * Builds the groups in a fixed order: question type (id 1, only when enabled), status (id 2),
     * mode (id 3) and count (id 4). The click listener and onUserQuestionNumLoaded find groups by
     * these ids and positions.
     */
    private fun createFilterGroups(): MutableList<ListGroup> {
        val result = ArrayList<ListGroup>(2)
        //题型
        val qTypeGroup = ListGroup()
        if (isQTypeFilterEnabled()) {
            val qTypeSources = ArrayList<Int>()
            qTypeSources.add(0)
            qTypeSources.add(1)
            qTypeSources.add(2)
            qTypeSources.add(3)
            // Items are shown in this listed order, after the leading "全部" item.
            qTypeSources.add(5)
            qTypeSources.add(6)
            qTypeSources.add(4)
            qTypeSources.add(7)
            qTypeGroup.id = 1
            qTypeGroup.name = "练习题型"
            val qTypeItems = ArrayList<ListGroupItem>()
            val qTypeAllItem = ListGroupItem(onClickListener)
            qTypeAllItem.name = "全部"
            qTypeAllItem.value = -1
            qTypeAllItem.parent = qTypeGroup
            // "全部" starts selected, and -1 goes into selectedSet to match it, so the first join in
            // onQTypeAndModeSelected yields "-1".
            qTypeAllItem.isSelected = true
            qTypeGroup.currentSelectedIndex = 0
            qTypeItems.add(qTypeAllItem)
            for (v in qTypeSources) {
                val item = ListGroupItem(onClickListener)
                item.name = QType.getQuestionTypeSimpleString(v)
                item.value = v
                item.parent = qTypeGroup
                qTypeItems.add(item)
            }
            qTypeGroup.items = qTypeItems
            qTypeGroup.selectedSet.add(-1)
            result.add(qTypeGroup)
        }

        val typeGroup = ListGroup()
        typeGroup.id = 2
        // Index 1 is "未做" with value 0, which matches the mode 0 that initView sends in its first
        // loadQuestionNum call.
        typeGroup.currentSelectedIndex = 1
        typeGroup.name = "题目类型"
        val typeItems = ArrayList<ListGroupItem>()
        val typeAllItem = ListGroupItem(onClickListener)
        typeAllItem.name = "全部"
        typeAllItem.value = 2
        typeAllItem.parent = typeGroup
        typeItems.add(typeAllItem)
        val typeUnselectedItem = ListGroupItem(onClickListener)
        typeUnselectedItem.name = "未做"
        typeUnselectedItem.value = 0
        typeUnselectedItem.parent = typeGroup
        typeUnselectedItem.isSelected = true
        typeItems.add(typeUnselectedItem)
        val typeFinishItem = ListGroupItem(onClickListener)
        typeFinishItem.name = "已做"
        typeFinishItem.value = 6
        typeFinishItem.parent = typeGroup
        typeItems.add(typeFinishItem)
        val typeWrongItem = ListGroupItem(onClickListener)
        typeWrongItem.name = "错题"
        typeWrongItem.value = 1
        typeWrongItem.parent = typeGroup
        typeItems.add(typeWrongItem)
        typeGroup.items = typeItems

        result.add(typeGroup)


        // The count group is created here, but it is added after the mode group so that it ends up
        // last.
        val exerciseCountGroup = ListGroup()
        exerciseCountGroup.id = 4
        exerciseCountGroup.name = "做题数量"
        exerciseCountGroup.currentSelectedIndex = 0

        //模式
        val modeGroup = ListGroup()
        modeGroup.id = 3
        modeGroup.currentSelectedIndex = 1
        modeGroup.name = "练习模式"
        val modeMgr = ExerciseModeManager.getInstance()
        // The manager is initialised before getCurrentMode is read; each mode item is then marked
        // selected only if its name equals the current mode's name.
        modeMgr.init(this.applicationContext)
        val mode = modeMgr.getCurrentMode()
        val modeItems = ArrayList<ListGroupItem>()
        val testModeItem = ListGroupItem(onClickListener)
        testModeItem.name = ExerciseMode.MODE_TEST.getModeName()
        testModeItem.parent = modeGroup
        testModeItem.isSelected = TextUtils.equals(mode.getModeName(), testModeItem.name)
        modeItems.add(testModeItem)
        val displayModeItem = ListGroupItem(onClickListener)
        displayModeItem.name = ExerciseMode.MODE_STUDY_EXERCISE.getModeName()
        displayModeItem.parent = modeGroup
        displayModeItem.isSelected = TextUtils.equals(mode.getModeName(), displayModeItem.name)
        modeItems.add(displayModeItem)
        val reciteModeItem = ListGroupItem(onClickListener)
        reciteModeItem.name = ExerciseMode.MODE_RECITE.getModeName()
        reciteModeItem.parent = modeGroup
        reciteModeItem.isSelected = TextUtils.equals(mode.getModeName(), reciteModeItem.name)
        modeItems.add(reciteModeItem)
        modeGroup.items = modeItems
        result.add(modeGroup)

        exerciseCountGroup.id = 4
        exerciseCountGroup.name = "做题数量"
        exerciseCountGroup.currentSelectedIndex = 0
        val exerciseCountItem = ArrayList<ListGroupItem>()
        val count5Item = ListGroupItem(onClickListener)
        count5Item.name = "5"
        count5Item.value = 5
        // Every count item starts hidden; onUserQuestionNumLoaded sets isshow from the loaded
        // filterNum.
        count5Item.isshow = false
        count5Item.parent = exerciseCountGroup
        exerciseCountItem.add(count5Item)
        val count10Item = ListGroupItem(onClickListener)
        count10Item.name = "10"
        count10Item.value = 10
        count10Item.isshow = false
        count10Item.parent = exerciseCountGroup
        exerciseCountItem.add(count10Item)
        val count15Item = ListGroupItem(onClickListener)
        count15Item.name = "15"
        count15Item.value = 15
        count15Item.isshow = false
        count15Item.parent = exerciseCountGroup
        exerciseCountItem.add(count15Item)
        val count20Item = ListGroupItem(onClickListener)
        count20Item.name = "20"
        count20Item.value = 20
        count20Item.isshow = false
        count20Item.parent = exerciseCountGroup
        exerciseCountItem.add(count20Item)
        val count30Item = ListGroupItem(onClickListener)
        count30Item.name = "30"
        count30Item.value = 30
        count30Item.isshow = false
        count30Item.parent = exerciseCountGroup
        exerciseCountItem.add(count30Item)

        val count40Item = ListGroupItem(onClickListener)
        count40Item.name = "40"
        count40Item.value = 40
        count40Item.isshow = false
        count40Item.parent = exerciseCountGroup
        exerciseCountItem.add(count40Item)

        val count50Item = ListGroupItem(onClickListener)
        count50Item.name = "50"
        count50Item.value = 50
        count50Item.isshow = false
        count50Item.parent = exerciseCountGroup
        exerciseCountItem.add(count50Item)

        val count100Item = ListGroupItem(onClickListener)
        count100Item.name = "100"
        count100Item.value = 100
        count100Item.isshow = false
        count100Item.parent = exerciseCountGroup
        exerciseCountItem.add(count100Item)

        val count150Item = ListGroupItem(onClickListener)
        count150Item.name = "150"
        count150Item.value = 150
        count150Item.isshow = false
        count150Item.parent = exerciseCountGroup
        exerciseCountItem.add(count150Item)

        val count200Item = ListGroupItem(onClickListener)
        count200Item.name = "200"
        count200Item.value = 200
        count200Item.isshow = false
        count200Item.parent = exerciseCountGroup
        exerciseCountItem.add(count200Item)
        exerciseCountGroup.items = exerciseCountItem

        result.add(exerciseCountGroup)
        return result;
    }

    // 筛选项点击
    var onClickListener: View.OnClickListener = View.OnClickListener { v ->
        if (v.tag is ListGroupItem) {
            // A count click only stores its value and a mode click only switches the mode; neither
            // of them requests a new count. Any other item, or an item without a parent, triggers
            // a reload.
            val item = v.tag as ListGroupItem?
            val parentGroup = item!!.parent
            if (parentGroup != null) {
                if (parentGroup.id == 4) {
                    // A value of 0 is ignored, so a "全部" item whose value was set to a filterNum
                    // of 0 keeps the previous questionNum.
                    if (item.value > 0) {
                        questionNum = item.value
                    }

                    // This is tracked here because the early return skips the tracking call at the
                    // end of the listener.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return@OnClickListener
                } else if (parentGroup.id == 3) {
                    // The mode is matched by display name, and any name that is neither test nor
                    // study falls through to recite.
                    if (TextUtils.equals(item.name, ExerciseMode.MODE_TEST.getModeName())) {
                        ExerciseModeManager.getInstance().switchMode(v.context, ExerciseMode.MODE_TEST)
                    }else{
                        if(TextUtils.equals(item.name, ExerciseMode.MODE_STUDY_EXERCISE.getModeName())){
                            ExerciseModeManager.getInstance().switchMode(v.context, ExerciseMode.MODE_STUDY_EXERCISE)
                        }else{
                            ExerciseModeManager.getInstance().switchMode(v.context, ExerciseMode.MODE_RECITE)
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return@OnClickListener
                }
            }

            // The indices assume isQTypeFilterEnabled still gives the answer it gave when the
            // groups were built. When it is enabled, index 1 is the status group and its selected
            // value is sent as the mode; otherwise index 0 is the status group.
            if(isQTypeFilterEnabled()){
                onQTypeAndModeSelected(defaultStudyCenterFilterGroupData.get(0),defaultStudyCenterFilterGroupData.get(1))
            }else{
                onModeGroupSelected(defaultStudyCenterFilterGroupData.get(0))
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 展示能量权益卡弹框
     */
    private fun showEnergyDialog(){
        // The dialog callback result 1 opens the exchange dialog, and that dialog's callback posts
        // UPDATE_CHAPTER_ENERGY; result 0 and any other value do nothing.
        ExerciseEquityCardDialog(this, WelsaNexController.getInstance().freeEnergy){
            when(it){
                0 -> {}
                1 -> {
                    WelsaNexExchangeDialog(this) {
                        EventBus.getDefault()
                            .post(HomeworkEvent(HomeworkEvent.Type.UPDATE_CHAPTER_ENERGY))
                    }.show()}
                else -> {}
            }
        }.showAtBottom()
    }

    private fun initView() {
        // Sets up the grid and its filter groups and then sends the first count request, so the
        // presenter must already be attached.
        mAdapter = CombinedQueryViewAdapter(this)
        mAdapter.setOnQuestionMarkClickListener {
            val bubble = BubbleLayout(this@SelectQueNumForWelsaNexActivity)
            // Each tap on a question mark builds a new bubble tip anchored above and to the right
            // of the tapped view.
            bubble.setBubbleColor(Color.parseColor("#f5333333"))
            BubbleDialog(this@SelectQueNumForWelsaNexActivity)
                .setBubbleLayout(bubble)
                .addContentView(
                    LayoutInflater.from(this@SelectQueNumForWelsaNexActivity)
                        .inflate(R.layout.exam_mode_tips, null)
                )
                .setClickedView(it)
                .setPosition(
                    BubbleDialog.Position.TOP,
                    BubbleDialog.Position.RIGHT
                )
                .setOffsetY(DensityUtils.dip2px(this@SelectQueNumForWelsaNexActivity, 20f))
                .calBar(true)
                .setTransParentBackground()
                .show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val manager = GroupedGridLayoutManager(
            this@SelectQueNumForWelsaNexActivity,
            375,
            mAdapter
        )
        binding.recycleView.layoutManager = manager
        binding.recycleView.adapter = mAdapter
        // The spacing decoration reads its span count from the manager, so the gaps follow the
        // manager's column layout.
        val spanCount = manager.spanCount
        val spacing = DensityUtils.dip2px(this, 15f)
        binding.recycleView.addItemDecoration(
            CombinedQueryGridSpacingItemDecoration(spanCount, spacing)
        )

        // The groups are kept in the field before they are handed to the adapter, because later
        // callbacks edit this same list.
        defaultStudyCenterFilterGroupData = createFilterGroups()
        mAdapter.addGroupData(defaultStudyCenterFilterGroupData)

        // 延迟展示指引页面
        binding.recycleView.postDelayed({
            // The guide needs child 1 of the grid, so it runs after a delay and gives up when that
            // child is still absent.
            showGuideIfNeeded()
        }, 200)

        // Mode 0 and "-1" are the values of the default selections, "未做" and question type "全部".
        loadQuestionNum(0,"-1");
    }

    /**
     * 展示选题页面指引
     */
    private fun showGuideIfNeeded() {
        if (SpStorage.getInstance()
                .isSelectGuideShown()
        ) {
            return
        }
        // The flag is stored before the finishing, data and child checks, so the guide is offered
        // at most once even when it ends up not showing.
        SpStorage.getInstance()
            .setSelectGuideShown()
        if (isFinishing) {
            return
        }

        val allData = mAdapter.allData
        // At least two groups must exist, because the guide expects the grid's second child.
        if (allData == null || allData.size < 2) {
            return
        }

        val childAt = binding.recycleView.getChildAt(1)
            ?: return
        childAt.getGlobalVisibleRect(Rect())
        // GuideWindow asks createGuideView for each step's page.
        GuideWindow.show(this, window.decorView) { guidePedometer: GuidePedometer, i: Int ->
            createGuideView(
                guidePedometer,
                i
            )
        }
    }

    /**
     * 选题指引页
     */
    private fun createGuideView(
        guidePedometer: GuidePedometer,
        step: Int
    ): View? {
        // Only step 0 produces a page; tapping it calls onComplete, and every other step returns
        // null.
        when (step) {
            0 -> {
                //第一步
                val itemView =
                    GuideChapterSelectNumBinding2.inflate(
                        LayoutInflater.from(this)
                    )
                BitmapUtils2.setImageBitmap(
                    this@SelectQueNumForWelsaNexActivity,
                    itemView.ivBackground,
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.day_exercise_select_guide_bg
                    )
                )
                itemView.root.setOnClickListener {
                    guidePedometer.onComplete()
                }
                return itemView.root
            }

            else -> return null
        }
    }

    private fun isQTypeFilterEnabled(): Boolean {
        // Both ids are read from SpStorage and narrowed to Int before they are compared.
        val examId = SpStorage.getInstance().getSecondCategoryId(this).toInt()
        val courseId = SpStorage.getInstance().getCurrentCategoryId(this).toInt()

        // 以下考试/科目不显示题型筛选
        val shouldFilter = (
                (examId == 24364 && (courseId == 24365 || courseId == 24366))
                        || (examId == 7447 && (courseId == 7449 || courseId == 7450))
                        || (examId == 7456 && courseId == 7460)
                        || (examId == 7459 && courseId == 8403)
                        || examId == 7098
                        || examId == 7097
                        || (examId == 5982 && courseId == 5992))

        // The result is false for each listed exam/course pair and for the two exams listed alone;
        // every other combination shows the question-type filter.
        return !shouldFilter
    }

    private fun loadQuestionNum(mode: Int,qTypeFilter:String) {
        // The arguments are stored before the request, so the start button uses them even before
        // the result arrives.
        this.qTypeFilter = qTypeFilter
        this.mode = mode
        presenter.getUserQuestionNum(
            UserHelper.getAuthorization(),
            techId,
            mode,
            qTypeFilter,
            categoryId,
            objId,
            objType
        )
    }

    /**
     * Order matters here: the binding and presenter must exist before initView, since initView
     * sends a count request, and the click handler reads fields that are filled from the intent
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewWelsaNexBinding.inflate(LayoutInflater.from(this))
        // 创建 WelsaNexPresenter 实例
        presenter = WelsaNexPresenter(ApiFactory.getInstance().jApi)

        // 关联 Presenter 和 Contract.View
        presenter.onAttach(this)

        setContentView(binding.root)
        if (intent != null) {
            categoryId = intent.getIntExtra("extra_category_id", 0)
            techId = intent.getLongExtra("extra_tech_id", 0)
            boxId = intent.getLongExtra("extra_box_id", 0)
            objId = intent.getLongExtra("extra_obj_id", 0)
            objType = intent.getIntExtra("extra_obj_type", 0)
        }

        //章节练习标题
        val chapterInfo = intent.getStringExtra("chapter_info")
        // Greys everything up to and including the first ">". For "Chapter 1>Section 2", indexOf
        // returns 9 and the span covers indices 0 to 9, which is "Chapter 1>".
        if (!TextUtils.isEmpty(chapterInfo) && chapterInfo!!.contains(">")) {
            val ss =
                chapterInfo.indexOf(">")
            val spStr = SpannableString(chapterInfo)
            spStr.setSpan(
                ForegroundColorSpan(
                    Color.parseColor("#9599A7")
                ),
                0,
                ss + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.chapterInfo.text = spStr
        } else {
            binding.chapterInfo.text = chapterInfo
        }
        binding.tvBeginExercise.setOnClickListener {
            // Taps before the first successful load, or after an error, are only tracked.
            if (selectData != null) {
                // Energy is checked before availability. With 10 energy, a non-infinite balance
                // and questionNum 20, the energy dialog and toast appear even when questions
                // exist.
                if (!WelsaNexController.getInstance().isInfinite && WelsaNexController.getInstance().energy < questionNum) {
                    showEnergyDialog()
                    ToastUtils2.showToast(this@SelectQueNumForWelsaNexActivity, "能量不够")
                } else if (selectData!!.filterNum <= 0) {
                    ToastUtils2.showToast(this@SelectQueNumForWelsaNexActivity, "暂无试题")
                } else {
                    // Launches with the stored mode, qTypeFilter and questionNum, narrows objId to
                    // Int, and forwards the parcel the launcher supplied; this screen then
                    // finishes.
                    WelsaNexActivity.start(
                        this@SelectQueNumForWelsaNexActivity,
                        boxId,
                        categoryId,
                        techId,
                        objId.toInt(),
                        objType,
                        mode,
                        qTypeFilter,
                        questionNum,
                        "章节练习",
                        intent?.getParcelableExtra<WelsaNexParams>("chapter_exercise_params"),
                        false
                    )
                    Logger.info(this@SelectQueNumForWelsaNexActivity, "tvBeginExercise title=$chapterInfo mode=$mode")
                    finish()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches after the superclass teardown, mirroring the onAttach in onCreate.
        presenter.onDetach()
    }

    override fun onError(throwable: Throwable) {
        // The last loaded count no longer matches the current filter, so it is dropped and the
        // start button does nothing until a count loads again.
        Logger.e(this, " onError ", throwable)
        selectData = null
        binding.tvBeginExercise.isSelected = false
        ToastUtils2.showToast(this@SelectQueNumForWelsaNexActivity, "题目数量加载失败")
    }

    /**
     * Rebuilds the count group around the loaded filterNum and resets its selection to the first
     * item on every load, then updates questionNum and the start button from it.
     */
    override fun onUserQuestionNumLoaded(data: WelsaNexSelectBean) {
        this.selectData = data
        // The filter string shows filtered over total, for example "37/120".
        mAdapter.setFilterString("${data.filterNum}/${data.total}")
        if (defaultStudyCenterFilterGroupData.isNotEmpty()) {
            for (group in defaultStudyCenterFilterGroupData) {
                if (group.id == 4) {
                    // Above 200 filtered questions the leading "全部" item is removed; otherwise one
                    // is inserted if it is missing, and the name check prevents duplicates across
                    // loads.
                    if (data.filterNum > 200) {
                        if (group.items[0].name == "全部") {
                            group.items.removeAt(0)
                        }
                    } else {
                        if (group.items[0].name != "全部") {
                            val item = ListGroupItem(onClickListener)
                            item.name = "全部"
                            item.parent = group
                            item.isSelected = false
                            group.items.add(0, item)
                        }
                    }
                    group.currentSelectedIndex = 0
                    for (item in group.items) {
                        item.isSelected = false
                    }
                    group.items[group.currentSelectedIndex].isSelected = true

                    var currentSelectedValue = 0
                    group.items.forEachIndexed { index, item ->
                        //“全部”项的值取可筛选题数
                        if (index == 0 && item.name == "全部") {
                            // "全部" takes filterNum as its value, so picking it requests every
                            // filtered question.
                            item.value = data.filterNum
                        }
                        // Items larger than filterNum are hidden. With filterNum 37, the items 5
                        // to 30 show and the items 40 to 200 hide.
                        item.isshow = item.value <= data.filterNum
                        if (item.isSelected) {
                            currentSelectedValue = item.value
                        }
                    }
                    // With filterNum 37, "全部" is selected with value 37, and 37 >= 37 gives
                    // questionNum 37. With filterNum 250, "5" is first, 5 < 250 gives questionNum
                    // 5. With filterNum 0, questionNum becomes 0.
                    currentSelectedValue.takeIf { it >= data.filterNum }?.apply {
                        group.items[group.currentSelectedIndex].isSelected = false
                        group.currentSelectedIndex = 0
                        group.items[group.currentSelectedIndex].isSelected = true
                        questionNum = data.filterNum
                    } ?: run {
                        questionNum = currentSelectedValue
                    }
                }
            }
        }
        // The button is marked selected only when at least one question will be requested.
        binding.tvBeginExercise.isSelected = questionNum > 0

        // The edited list is handed back to the adapter and redrawn in full.
        mAdapter.setGroupData(defaultStudyCenterFilterGroupData)
        mAdapter.notifyDataSetChanged()
    }
    fun onQTypeAndModeSelected(qTypeGroup: ListGroup, modeGroup: ListGroup) {
        val type = qTypeGroup.items[qTypeGroup.currentSelectedIndex]

        val modeItem = modeGroup.items[modeGroup.currentSelectedIndex]
        val selectedSet = qTypeGroup.selectedSet

        // 将 Set<Int> 转换为字符串
        val selectedString = selectedSet.joinToString(separator = ",")

        // The selected item of the second group supplies the mode value sent with the request.
        loadQuestionNum(modeItem.value, selectedString)
    }

    fun onModeGroupSelected(modeGroup: ListGroup) {
        val modeItem = modeGroup.items[modeGroup.currentSelectedIndex]
        // Without the question-type group, the request always asks for all question types ("-1").
        loadQuestionNum(modeItem.value, "-1")


    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            boxId: Long,
            categoryId: Int,
            techId: Long,
            objId: Long,
            objType: Int,
            chapterInfo: String?,
            welsaNexParams: WelsaNexParams? = null
        ) {
            val intent = Intent(context, SelectQueNumForWelsaNexActivity::class.java)
            intent.putExtra("extra_box_id", boxId)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_tech_id", techId)
            intent.putExtra("extra_obj_id", objId)
            intent.putExtra("extra_obj_type", objType)
            intent.putExtra("chapter_info", chapterInfo)
            intent.putExtra("chapter_exercise_params", welsaNexParams)
            context.startActivity(intent)
        }
    }
}
