/*
 * A bottom-anchored activity where the user picks question filters and a question count before a
 * chapter exercise starts. `start` packs the chapter ids into intent extras, and `onCreate` reads
 * them back, sizes the window, builds the filter groups and asks the presenter how many questions
 * match. The presenter answers through `onUserQuestionNumLoaded` or `onError`. The answer sets
 * `selectBean` and rebuilds the wheel's count choices. Tapping a filter item either updates local
 * state or sends a new count request. The begin button checks the loaded result and the
 * `WelsaNexController` energy before launching `WelsaNexActivity` with the last requested `mode`
 * and `selectedQuestionTypes`.
 */
package com.lorlanex.android.tiku.activity.exercise.chapter

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.contrarywind.view.WheelView
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.welsanex.WelsaNexEnergyBean
import com.lorlanex.android.tiku.data.welsanex.WelsaNexSelectBean
import com.lorlanex.android.tiku.question.model.QType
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
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout
import de.greenrobot.event.EventBus
import app.ui.binding.GuideChapterSelectNumBinding2
import app.ui.binding.NewWelsaNexBinding2
import com.yy.android.educommon.log.Logger
import com.lorlanex.android.tiku.storage.sp.SpStorage
import event.HomeworkEvent
import wheel.ListWheelAdapter

class SelectQueNumForWelsaNexActivityV2 : AppBaseActivity(), WelsaNexContract.WelsaNexView {
    /**
     * Filled from intent extras in `onCreate`; each is 0 when its extra is missing. They are
     * forwarded unchanged to the count request and to `WelsaNexActivity`.
     */
    private var categoryId: Int = 0
    private var techId: Long = 0
    private var boxId: Long = 0
    private var objId: Long = 0
    private var objType: Int = 0

    /**
     * The mode and type filter from the most recent `requestQuestionNum` call, so the exercise
     * launches with the same filters whose count was shown.
     */
    private var mode: Int = 0
    /**
     * The last successful count result. It stays null until the first load and is cleared on
     * error; while it is null the begin button does nothing.
     */
    var selectBean: WelsaNexSelectBean? = null
    private var questionCount: Int = 0
    private var selectedQuestionTypes = "-1"
    /**
     * The fixed ladder of counts offered on the wheel, trimmed in `onUserQuestionNumLoaded` to
     * what the filtered question total allows.
     */
    private val questionNumOptions = listOf(5, 10, 15, 20, 30, 40, 50, 100, 150, 200)
    /**
     * Backing list of the wheel adapter. It is empty until the first count arrives, and it is
     * cleared and refilled on each load.
     */
    private val questionNumChoices = mutableListOf<Int>()

    lateinit var presenter: WelsaNexContract.WelsaNexPresenter<WelsaNexContract.WelsaNexView>
    private lateinit var mAdapter: CombinedQueryViewAdapter
    private lateinit var defaultStudyCenterFilterGroupData: List<ListGroup>
    private lateinit var binding: NewWelsaNexBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature is requested before `super.onCreate`, because window features must
        // be set before any content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = NewWelsaNexBinding2.inflate(LayoutInflater.from(this))
        // The presenter is attached before the content is set and before `initViews` sends the
        // first request, so the callback can reach this view.
        presenter = WelsaNexPresenter(ApiFactory.getInstance().jApi)
        presenter.onAttach(this)
        setContentView(binding.root)

        val window = window
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // The window fills the width and is 62dp shorter than the screen, anchored at the bottom
        // so a strip of the screen behind stays visible above it.
        attributes.height = DensityUtils.getScreenHeight(this) - DensityUtils.dp2px(this, 62.0f)
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
        intent?.let {
            categoryId = it.getIntExtra("extra_category_id", 0)
            techId = it.getLongExtra("extra_tech_id", 0)
            boxId = it.getLongExtra("extra_box_id", 0)
            objId = it.getLongExtra("extra_obj_id", 0)
            objType = it.getIntExtra("extra_obj_type", 0)
        }
        var title = intent.getStringExtra("chapter_info")
        // Everything up to and including the first '>' is drawn gray. For "A>B", `indexOf` gives 1
        // and the span covers 0..2, which is "A>". Titles without '>' are shown plain, and so are
        // null titles.
        if (title != null && title.contains(">")) {
            val headerIndex = title.indexOf(">")
            val spannableTitle = SpannableString(title)
            val gray = Color.parseColor("#9599A7")
            spannableTitle.setSpan(ForegroundColorSpan(gray), 0, headerIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.chapterInfo.setText(spannableTitle)
        } else {
            binding.chapterInfo.setText(title)
        }
        // Shows the controller's `scroe` value followed by the 积分 label.
        binding.score.text =
            WelsaNexController.getInstance().scroe.toString() + "积分"

        // no free energy left
        if (!WelsaNexController.getInstance().isInfinite) {
            if (WelsaNexController.getInstance().freeEnergy <= 0) {
                binding.energyDesc.visibility = View.VISIBLE
            }
        }
        binding.close.setOnClickListener { onBackClick(it) }
        binding.scoreLayout.setOnClickListener { onEnergyClick(it) }
        // The title is captured here only so it can be logged when the exercise starts.
        binding.beginExercise.setOnClickListener { onBeginExerciseClick(title, it) }
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    /**
     * A failed load clears `selectBean` and unselects the begin button, so the button cannot
     * launch with a stale count.
     */
    override fun onError(throwable: Throwable) {
        Logger.e(this, " onError ", throwable)
        selectBean = null
        binding.beginExercise.isSelected = false
        ToastUtils2.showMessage(this, "题目数量加载失败")
    }

    /**
     * Called by the presenter with the match count. `filterNum` is the number of questions passing
     * the filters, and `total` is shown after it as "filterNum/total".
     */
    override fun onUserQuestionNumLoaded(welsaNexSelectBean: WelsaNexSelectBean) {
        selectBean = welsaNexSelectBean
        questionNumChoices.clear()
        // 更新view ui数据
        binding.totalCount.text = welsaNexSelectBean.filterNum.toString() +
                "/" + welsaNexSelectBean.total

        // Offers every ladder option up to `filterNum`, then appends `filterNum` itself if it is
        // not already there. For 37 the choices are [5, 10, 15, 20, 30, 37]; for 20 they are [5,
        // 10, 15, 20]. For 5 or fewer the only choice is `filterNum`, so 3 gives [3] and 0 gives
        // [0].
        if (welsaNexSelectBean.filterNum > 5) {
            var containsFiltered = false
            for (option in questionNumOptions) {
                if (option <= welsaNexSelectBean.filterNum) {
                    questionNumChoices.add(option)
                    if (option == welsaNexSelectBean.filterNum) {
                        containsFiltered = true
                    }
                }
            }
            if (!containsFiltered) {
                questionNumChoices.add(welsaNexSelectBean.filterNum)
            }
        } else {
            questionNumChoices.add(welsaNexSelectBean.filterNum)
        }
        // Rebuilding the wheel resets its position to 0, so each new count result starts the
        // selection at the smallest choice.
        initWheelView()
        // The button looks enabled only when at least one question matches.
        binding.beginExercise.isSelected = welsaNexSelectBean.filterNum > 0
    }

    /**
     * One listener is shared by every filter item; `onFilterItemClick` tells the items apart by
     * the `ListGroupItem` stored in the view's tag.
     */
    var clickListener: View.OnClickListener =
        View.OnClickListener { view: View ->
            onFilterItemClick(
                view
            )
        }

    /**
     * Runs once from `initViews` with an empty list and again after every count load. Each run
     * replaces the adapter and the selection listener.
     */
    private fun initWheelView() {
        val wheelView = binding.wheelviewCount
        wheelView.setCyclic(false)
        wheelView.setCurrentItem(0)
        wheelView.setDividerType(WheelView.DividerType.FIX_LENGTH)
        wheelView.setBgCorner(DensityUtils.dp2px(this, 8.0f))
        wheelView.setAdapter(ListWheelAdapter(questionNumChoices))
        wheelView.setOnItemSelectedListener { index: Int -> onWheelItemSelected(index) }
    }

    private fun onWheelItemSelected(index: Int) {
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onEnergyClick(view: View) {
        showFreeEnergyDialog()
    }

    private fun onBeginExerciseClick(title: String?, view: View) {
        // An index past the end of the choices, such as any index while the list is still empty,
        // gives a count of 0.
        val selectPosition = binding.wheelviewCount.getCurrentItem()
        questionCount = if (questionNumChoices.size > selectPosition) {
            questionNumChoices[selectPosition]
        } else {
            0
        }
        // Nothing happens until a count has loaded. With limited energy, choosing more questions
        // than the remaining energy opens the energy dialog instead of starting. An empty result
        // only shows a toast.
        if (selectBean != null) {
            val controller = WelsaNexController.getInstance()
            // not enough energy for the chosen count
            if (!controller.isInfinite && controller.energy < questionCount) {
                showFreeEnergyDialog()
                ToastUtils2.showMessage(this, "能量不够")
            } else if (selectBean!!.filterNum <= 0) {
                ToastUtils2.showMessage(this, "暂无试题")
            } else {
                // 章节练习
                WelsaNexActivity.start(
                    this, boxId, categoryId, techId, objId.toInt(),
                    objType, mode, selectedQuestionTypes, questionCount,
                    "章节练习", intent?.getParcelableExtra("chapter_exercise_params"), false
                )
                Logger.i(this, "tvBeginExercise title=$title mode=$mode")
                finish()
            }
        }
    }

    /**
     * Shows the energy card dialog with the free energy amount. A result of 1 from that dialog
     * opens the exchange dialog.
     */
    private fun showFreeEnergyDialog() {
        ExerciseEquityCardDialog(
            this,
            WelsaNexController.getInstance().freeEnergy
        ) { i: Int -> this.onEnergyDialogResult(i) }
            .showAtBottom()
    }

    private fun onEnergyDialogResult(result: Int) {
        if (result == 1) {
            WelsaNexExchangeDialog(this) { bean: WelsaNexEnergyBean? ->
                this.onEnergyBought(
                    bean
                )
            }.show()
        }
    }

    /**
     * The purchased bean is not read; the method only broadcasts an energy update event on the
     * default EventBus.
     */
    private fun onEnergyBought(welsaNexEnergyBean: WelsaNexEnergyBean?) {
        EventBus.getDefault()
            .post(
                HomeworkEvent(HomeworkEvent.Type.UPDATE_CHAPTER_ENERGY)
            )
    }

    private fun initViews() {
        // The layout manager gets 375 as its span basis, and the spacing decoration uses the
        // manager's resulting span count with a 12dp gap.
        mAdapter = CombinedQueryViewAdapter(this)
        mAdapter.setOnQuestionMarkClickListener { view -> showExamModeTips(view) }
        val lm = GroupedGridLayoutManager(
            this,
            375,
            mAdapter
        )
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.adapter = mAdapter
        val spanCount = lm.spanCount
        val dim = DensityUtils.dp2px(this, 12.0f)
        binding.recyclerView.addItemDecoration(
            CombinedQueryGridSpacingItemDecoration(
                spanCount, dim
            )
        )
        // The groups are kept in `defaultStudyCenterFilterGroupData` because `onFilterItemClick`
        // reads them back by index.
        val groups = createFilterGroups()
        defaultStudyCenterFilterGroupData = groups
        mAdapter.addGroupData(groups)
        // The guide is delayed 200ms so the list has children laid out when `showGuideWindow`
        // looks up the second child.
        binding.recyclerView.postDelayed({ runShowGuide() }, 200L)
        // The first request uses mode 0 and types "-1". These match the defaults built in
        // `createFilterGroups`: the 未做 item has value 0, and the 全部 question type has value -1.
        requestQuestionNum(0, "-1")
        initWheelView()
    }

    /**
     * Stores the filters before calling the presenter, so a later launch uses exactly the filters
     * behind the count on screen.
     */
    private fun requestQuestionNum(mode: Int, selectedQuestionTypes: String) {
        this.selectedQuestionTypes = selectedQuestionTypes
        this.mode = mode
        val userAuthorization = UserHelper.getAuthorization()
        presenter.getUserQuestionNum(
            userAuthorization,
            techId,
            mode,
            selectedQuestionTypes,
            categoryId,
            objId,
            objType
        )
    }

    // the categories listed here get no question-type filter group
    private fun isNormalCategory(): Boolean {
        // Both ids come from stored preferences, not from the intent extras.
        val categoryId = SpStorage.getInstance().getSecondCategoryId(this).toInt()
        val subCategoryId = SpStorage.getInstance().getCurrentCategoryId(this).toInt()
        // Because `&&` binds tighter than `||`, each category id pairs only with its own
        // sub-category test. Ids 7098 and 7097 match whatever the sub-category is.
        return !((categoryId == 24364) &&
                (subCategoryId == 24365 || subCategoryId == 24366)
                || (categoryId == 7447) &&
                (subCategoryId == 7449 || subCategoryId == 7450)
                || (categoryId == 7456) &&
                (subCategoryId == 7460)
                || (categoryId == 7459) &&
                (subCategoryId == 8403)
                || (categoryId == 7098)
                || (categoryId == 7097)
                || (categoryId == 5982) &&
                (subCategoryId == 5992))
    }

    /**
     * Builds the groups in a fixed order. Normal categories get [question types 0x01, question
     * status 0x02, mode 0x03]; the other categories get [status, mode]. `onFilterItemClick`
     * depends on this order when it picks groups by index.
     */
    private fun createFilterGroups(): MutableList<ListGroup> {
        val questionGroups: MutableList<ListGroup> =
            ArrayList(2)
        ListGroup()

        // The question-type group starts with 全部 (-1) selected at index 0, and its `selectedSet`
        // is seeded with -1. The type items follow in the order 0, 1, 2, 3, 5, 6, 4, 7, each named
        // by `QType`.
        if (isNormalCategory()) {
            val equalQuestionTypeIds = ArrayList<Int>()
            equalQuestionTypeIds.add(0)
            equalQuestionTypeIds.add(1)
            equalQuestionTypeIds.add(2)
            equalQuestionTypeIds.add(3)
            equalQuestionTypeIds.add(5)
            equalQuestionTypeIds.add(6)
            equalQuestionTypeIds.add(4)
            equalQuestionTypeIds.add(7)
            val questionTypeGroup = ListGroup()
            questionTypeGroup.id = 0x01
            questionTypeGroup.name = "练习题型"
            val questionTypeItems = ArrayList<ListGroupItem>()
            //全部
            val allTypes = ListGroupItem(clickListener)
            allTypes.name = "全部"
            allTypes.value = -1
            allTypes.parent = questionTypeGroup
            allTypes.isSelected = true
            questionTypeGroup.setCurrentSelectedIndex(0)
            questionTypeItems.add(allTypes)
            for (questionType in equalQuestionTypeIds) {
                val equalQuestionType = ListGroupItem(clickListener)
                equalQuestionType.name = QType.getQuestionTypeSimpleString(questionType)
                equalQuestionType.value = questionType
                equalQuestionType.parent = questionTypeGroup
                questionTypeItems.add(equalQuestionType)
            }
            questionTypeGroup.items = questionTypeItems
            //加入初始选择-全部
            questionTypeGroup.selectedSet.add(-1)
            questionGroups.add(questionTypeGroup)
        }
        val typeGroup = ListGroup()
        typeGroup.id = 0x02
        // Selected index 1 is the 未做 item (value 0), which is also the only item marked selected.
        // The other values are 2 for 全部, 6 for 已做 and 1 for 错题, and the chosen value becomes the
        // request's mode.
        typeGroup.setCurrentSelectedIndex(1)
        typeGroup.name = "题目类型"
        val typeItems = ArrayList<ListGroupItem>()
        //全部
        val allTypes = ListGroupItem(clickListener)
        allTypes.name = "全部"
        allTypes.value = 2
        allTypes.parent = typeGroup
        typeItems.add(allTypes)
        //未做
        val unAnsweredQuestion = ListGroupItem(clickListener)
        unAnsweredQuestion.name = "未做"
        unAnsweredQuestion.value = 0
        unAnsweredQuestion.parent = typeGroup
        unAnsweredQuestion.isSelected = true
        typeItems.add(unAnsweredQuestion)
        //已做
        val answeredQuestion = ListGroupItem(clickListener)
        answeredQuestion.name = "已做"
        answeredQuestion.value = 6
        answeredQuestion.parent = typeGroup
        typeItems.add(answeredQuestion)
        // 错题
        val incorrectQuestion = ListGroupItem(clickListener)
        incorrectQuestion.name = "错题"
        incorrectQuestion.value = 1
        incorrectQuestion.parent = typeGroup
        typeItems.add(incorrectQuestion)
        typeGroup.items = typeItems
        questionGroups.add(typeGroup)
        val modeGroup = ListGroup()
        modeGroup.id = 0x03
        modeGroup.setCurrentSelectedIndex(1)
        modeGroup.name = "练习模式"
        // Refreshes the stored exercise mode first, so the item whose name equals the current
        // mode's name is the one marked selected.
        ExerciseModeManager.getInstance().updateMode(
            this@SelectQueNumForWelsaNexActivityV2
                .applicationContext
        )
        val currentMode = ExerciseModeManager.getInstance().mode
        val modeItems = ArrayList<ListGroupItem>()
        val testMode = ListGroupItem(clickListener)
        testMode.name = ExerciseMode.MODE_TEST.getModeName()
        testMode.parent = modeGroup
        testMode.isSelected =
            TextUtils.equals(currentMode.modeName, testMode.name)
        modeItems.add(testMode)
        val studyMode = ListGroupItem(clickListener)
        studyMode.name = ExerciseMode.MODE_STUDY_EXERCISE.getModeName()
        studyMode.parent = modeGroup
        studyMode.isSelected =
            TextUtils.equals(currentMode.modeName, studyMode.name)
        modeItems.add(studyMode)
        val recitStyleMode = ListGroupItem(clickListener)
        recitStyleMode.name = ExerciseMode.MODE_RECITE.getModeName()
        recitStyleMode.parent = modeGroup
        recitStyleMode.isSelected =
            TextUtils.equals(currentMode.modeName, recitStyleMode.name)
        modeItems.add(recitStyleMode)
        modeGroup.items = modeItems
        questionGroups.add(modeGroup)

        // The count items are hidden by `isshow = false` and each carries its number as both name
        // and value.
        val questionNumGroup = ListGroup()
        questionNumGroup.id = 0x04
        questionNumGroup.name = "做题数量"
        questionNumGroup.setCurrentSelectedIndex(0)
        val questionNumItems = ArrayList<ListGroupItem>()

        val five = ListGroupItem(clickListener)
        five.name = "5"
        five.value = 5
        five.isshow = false
        five.parent = questionNumGroup
        questionNumItems.add(five)

        val ten = ListGroupItem(clickListener)
        ten.name = "10"
        ten.value = 10
        ten.isshow = false
        ten.parent = questionNumGroup
        questionNumItems.add(ten)

        val fifteen = ListGroupItem(clickListener)
        fifteen.name = "15"
        fifteen.value = 15
        fifteen.isshow = false
        fifteen.parent = questionNumGroup
        questionNumItems.add(fifteen)

        val twenty = ListGroupItem(clickListener)
        twenty.name = "20"
        twenty.value = 20
        twenty.isshow = false
        twenty.parent = questionNumGroup
        questionNumItems.add(twenty)

        val thirty = ListGroupItem(clickListener)
        thirty.name = "30"
        thirty.value = 30
        thirty.isshow = false
        thirty.parent = questionNumGroup
        questionNumItems.add(thirty)

        val forty = ListGroupItem(clickListener)
        forty.name = "40"
        forty.value = 40
        forty.isshow = false
        forty.parent = questionNumGroup
        questionNumItems.add(forty)

        val fifty = ListGroupItem(clickListener)
        fifty.name = "50"
        fifty.value = 50
        fifty.isshow = false
        fifty.parent = questionNumGroup
        questionNumItems.add(fifty)

        val hundred = ListGroupItem(clickListener)
        hundred.name = "100"
        hundred.value = 100
        hundred.isshow = false
        hundred.parent = questionNumGroup
        questionNumItems.add(hundred)

        val hundredFifty = ListGroupItem(clickListener)
        hundredFifty.name = "150"
        hundredFifty.value = 150
        hundredFifty.isshow = false
        hundredFifty.parent = questionNumGroup
        questionNumItems.add(hundredFifty)

        val twoHundred = ListGroupItem(clickListener)
        twoHundred.name = "200"
        twoHundred.value = 200
        twoHundred.isshow = false
        twoHundred.parent = questionNumGroup
        questionNumItems.add(twoHundred)
        return questionGroups
    }

    /**
     * Only guide page 0 has a view. It is built from the guide binding with the guide background
     * bitmap, and tapping it completes the guide. Every other page index gets null.
     */
    private fun createGuideView(guidePedometer: GuidePedometer, i: Int): View? {
        when (i) {
            0 -> {
                val view: GuideChapterSelectNumBinding2 =
                    GuideChapterSelectNumBinding2.inflate(
                        LayoutInflater.from(
                            this
                        )
                    )
                val bgBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.day_exercise_select_guide_bg
                )
                BitmapUtils2.displayBitmap(
                    this,
                    view.ivBackground,
                    bgBitmap
                )
                view.root.setOnClickListener { v -> onGuideNextClick(guidePedometer, v) }
                return view.root
            }
            else -> {
            }
        }
        return null
    }

    /**
     * Shows the exam-mode tips in a dark bubble above and to the right of the tapped question-mark
     * view, shifted down by 20dp.
     */
    private fun showExamModeTips(view: View) {
        val bubbleLayout = BubbleLayout(this)
        bubbleLayout.setBubbleColor(Color.parseColor("#f5333333"))
        val dialog = BubbleDialog(this)
            .setBubbleLayout(bubbleLayout)
            .addContentView(LayoutInflater.from(this).inflate(R.layout.exam_mode_tips, null))
            .setClickedView(view)
            .setPosition(BubbleDialog.Position.TOP, BubbleDialog.Position.RIGHT)
            .setOffsetY(DensityUtils.dp2px(this, 20.0f))
            .calBar(true)
        dialog.setTransParentBackground().show()
    }

    private fun runShowGuide() {
        showGuideWindow()
    }

    private fun onGuideNextClick(guidePedometer: GuidePedometer, view: View) {
        guidePedometer.onComplete()
    }

    /**
     * The shown flag is saved before the remaining checks. So if the activity is finishing, has
     * fewer than two data entries, or has no second list child yet, the guide is skipped and not
     * tried again.
     */
    private fun showGuideWindow() {
        if (SpStorage.getInstance().isChapterSelectNumGuideShown()) {
            return
        }
        SpStorage.getInstance().setChapterSelectNumGuideShown()
        if (isFinishing) {
            return
        }
        val dataList = mAdapter.allData
        if (dataList == null || dataList.size < 2) {
            return
        }
        val child = binding.recyclerView.getChildAt(1) ?: return
        val rect = Rect()
        child.getGlobalVisibleRect(rect)
        GuideWindow.show(
            this,
            window.decorView
        ) { guidePedometer: GuidePedometer, pageIndex: Int ->
            createGuideView(
                guidePedometer,
                pageIndex
            )
        }
    }

    /**
     * Only views tagged with a `ListGroupItem` are handled. A count item (0x04) with a positive
     * value only updates `questionCount`.
     */
    private fun onFilterItemClick(view: View) {
        val tag = view.tag
        if (tag is ListGroupItem) {
            val filterItem = tag
            if (filterItem.parent != null) {
                //做题数量： 点击题目数量的时候多设置一次值
                if (filterItem.parent.id == 0x04) {
                    if (filterItem.value > 0) {
                        questionCount = filterItem.value
                    }
                    return
                } else if (filterItem.parent.id == 0x03) {
                    var mode: ExerciseMode =
                        ExerciseMode.MODE_STUDY_EXERCISE
                    //模式： 点击模式的时候多设置一次值
                    if (TextUtils.equals(filterItem.name, ExerciseMode.MODE_TEST.getModeName())) {
                        mode =
                            ExerciseMode.MODE_TEST
                    } else if (TextUtils.equals(
                            filterItem.name,
                            ExerciseMode.MODE_STUDY_EXERCISE.getModeName()
                        )
                    ) {
                        mode =
                            ExerciseMode.MODE_STUDY_EXERCISE
                    } else {
                        mode = ExerciseMode.MODE_RECITE
                    }
                    ExerciseModeManager.getInstance().changeMode(view.context, mode)
                    return
                }
            }
            // Any other item sends a new count request from the current group state. Normal
            // categories use groups 0 and 1 (question types and status); the others use group 0,
            // which is then the status group.
            if (isNormalCategory()) {
                applySelectedGroups(defaultStudyCenterFilterGroupData[0], defaultStudyCenterFilterGroupData[1])
            } else {
                applyModeGroup(defaultStudyCenterFilterGroupData[0])
            }
        }
    }

    /**
     * The selected item of the second argument supplies the mode. The whole `selectedSet` of the
     * first is joined with commas, so {-1} becomes "-1" and {0, 2} becomes "0,2" in the set's
     * iteration order.
     */
    fun applySelectedGroups(questionTypeGroup: ListGroup, modeGroup: ListGroup) {
        val questionTypeSelectedItem =
            questionTypeGroup.items[questionTypeGroup.currentSelectedIndex] as ListGroupItem
        val selectedItem = modeGroup.items[modeGroup.currentSelectedIndex] as ListGroupItem
        val questionTypes: Set<Int> = questionTypeGroup.selectedSet
        requestQuestionNum(selectedItem.value, questionTypes.joinToString(","))
    }

    /**
     * Sends the selected item's value as the mode, with "-1" for all question types.
     */
    fun applyModeGroup(modeGroup: ListGroup) {
        val selectedItem = modeGroup.items[modeGroup.currentSelectedIndex] as ListGroupItem
        requestQuestionNum(selectedItem.value, "-1")
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context, boxId: Long, categoryId: Int, techId: Long,
            objId: Long, objType: Int, chapterInfo: String?,
            params: WelsaNexParams?
        ) {
            // The extra keys must match the ones `onCreate` reads. The params are forwarded
            // untouched to `WelsaNexActivity` when the exercise starts.
            val intent =
                Intent(context, SelectQueNumForWelsaNexActivityV2::class.java)
            intent.putExtra("extra_box_id", boxId)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_tech_id", techId)
            intent.putExtra("extra_obj_id", objId)
            intent.putExtra("extra_obj_type", objType)
            intent.putExtra("chapter_info", chapterInfo)
            intent.putExtra("chapter_exercise_params", params)
            context.startActivity(intent)
        }
    }
}
