/*
 * Shows an entrance-test subject picker. onCreate reads the saved category, builds a list of
 * question-box category ids (or only the one named in the intent) and asks the presenter for the
 * categories on offer. The presenter calls back into showCategories, which gives each returned id
 * a short name and box id and hands them to the tag flow layout. Tag selections go into
 * selectedInfos, which enables the confirm button and is read back by the tag adapter. A delayed
 * robot animation shrinks the large robot onto the small one, then reveals the selection group.
 */
package com.lorlanex.android.tiku.ui.assessment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentInfo
import com.lorlanex.android.tiku.storage.CategoryManager
import com.lorlanex.android.tiku.storage.bean.Categories
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import app.ui.binding.ActivityEntranceAssessmentSelectBinding
import assessment.presenter.EntranceAssessmentContract
import assessment.presenter.EntranceAssessmentPresenter
import account.AccountNavigation

/**
 * 入学测试 - 科目选择
 *
 */
class EntranceAssessmentSelectActivity : AppBaseActivity(), EntranceAssessmentContract.MvpView {

    /**
     * Boxes for the saved category; showCategories looks up each returned category's box name and
     * id here, and it stays null when no category is saved.
     */
    var questionBoxes: List<QuestionBox>? = null
    private lateinit var binding: ActivityEntranceAssessmentSelectBinding

    private var isAnimating: Boolean = false
    /**
     * Read from the intent; decides whether skipping opens the home screen, and is passed on to
     * the paper screen.
     */
    var jumpToHome = true

    private lateinit var mPresenter: EntranceAssessmentContract.Presenter
    /**
     * Current tag selection, rebuilt wholesale on every selection change.
     */
    private val selectedInfos = HashSet<EntranceAssessmentInfo>()

    override fun isUIFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEntranceAssessmentSelectBinding.inflate(layoutInflater)
        setContentView(binding.contentLayout)
        //FIXME 数据在什么时候被加载出来的？
        val savedCategoryId = SpStorage.getInstance().getSavedCategoryId(this)
        // An empty saved id maps to -1, which ends onCreate early, so no request is made, no click
        // listeners are set and no animation is scheduled.
        val categoryId = if (savedCategoryId.isNotEmpty()) {
            savedCategoryId.toInt()
        } else {
            -1
        }
        jumpToHome = intent.getBooleanExtra("extra_is_jump_to_home", true)
        // 0, the default, means no specific category was requested.
        val paramExtraCategoryId = intent.getIntExtra("extra_category_id", 0)
        if (categoryId == -1) {
            return
        }
        questionBoxes = SpStorage.getInstance().getQuestionBoxesFor(this, categoryId.toLong())
        // With a requested category, sb holds only that id if some box matches it, and otherwise
        // stays empty; without one, it holds every box's category id, e.g. boxes 3, 7, 9 give
        // "3,7,9".
        var sb = StringBuilder()
        run collect@{
            questionBoxes?.forEachIndexed { index, questionBox ->
                if (paramExtraCategoryId > 0) {
                    val boxCategoryId = questionBox.category_id
                    if (boxCategoryId != null && paramExtraCategoryId.toLong() == boxCategoryId) {
                        sb.append(boxCategoryId)
                        // Leaves the whole run block, so only the first matching box is appended.
                        return@collect
                    }
                } else {
                    sb.append(questionBox.category_id)
                    if (index != questionBoxes?.size!! - 1) {
                        sb.append(",")
                    }
                }
            }
        }
        mPresenter = EntranceAssessmentPresenter(ApiFactory.getInstance().jApi)
        mPresenter.onAttach(this)
        mPresenter.getEntranceAssessment(
            UserHelper.getAuthorization(),
            sb.toString()
        )

        binding.tvAssessment.setOnClickListener(this::onConfirmClick)
        binding.tvSkip.setOnClickListener(this::onCloseClick)
        binding.contentLayout.setOnClickListener(this::onRobotClick)

        // After 1.5 s the robot animation plays even without a tap.
        binding.tvSkip.postDelayed({ onDelayedStart() }, 1500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // the presenter is only created when a saved category exists
        if (this::mPresenter.isInitialized) {
            mPresenter.onDetach()
        }
    }

    private fun onConfirmClick(view: View) {
        // Only one selected item is used, and because the set is a HashSet, which one is not tied
        // to tap order; with nothing selected the screen just closes.
        selectedInfos.firstOrNull()?.let {
            EntranceAssessmentPaperActivity.start(this, it.id, it.boxId, jumpToHome)
        }
        finish()
    }

    private fun onCloseClick(view: View) {
        if (jumpToHome) {
            AccountNavigation.startHomeActivity(this@EntranceAssessmentSelectActivity, false)
            finish()
        } else {
            finish()
        }
    }

    private fun onRobotClick(view: View) {
        playRobotAnimation()
    }

    private fun onDelayedStart() {
        playRobotAnimation()
    }

    fun getSelectedInfos() = selectedInfos

    private fun playRobotAnimation() {
        // isAnimating is set but never cleared here, so the animation plays at most once per
        // activity instance, whether triggered by the delay or a tap.
        if (isAnimating) return
        try {
            isAnimating = true
            val animatorSet = AnimatorSet()
            val ivRobot = binding.ivRobot
            val ivRobotSmall = binding.ivRobotSmall
            // Centre offsets between the two robot views; translating by the negative moves the
            // big robot's centre onto the small one's, e.g. centres at x 300 and 100 give 200 and
            // a shift to -200.
            val centerXDistance =
                (ivRobot.left + ivRobot.right) / 2f - (ivRobotSmall.left + ivRobotSmall.right) / 2f
            val centerYDistance =
                (ivRobot.bottom + ivRobot.top) / 2f - (ivRobotSmall.bottom + ivRobotSmall.top) / 2f
            // Size ratio small over big, e.g. widths 60 and 240 give a scale of 0.25; together
            // with the translation the big robot lands on the small one.
            val scaleWRatio =
                (ivRobotSmall.right - ivRobotSmall.left) * 1f / (ivRobot.right - ivRobot.left)
            val scaleHRatio =
                (ivRobotSmall.bottom - ivRobotSmall.top) * 1f / (ivRobot.bottom - ivRobot.top)

            animatorSet.playTogether(
                ObjectAnimator.ofFloat(ivRobot, "translationX", 0f, -centerXDistance),
                ObjectAnimator.ofFloat(ivRobot, "translationY", 0f, -centerYDistance),
                ObjectAnimator.ofFloat(ivRobot, "scaleX", 1.0f, scaleWRatio),
                ObjectAnimator.ofFloat(ivRobot, "scaleY", 1.0f, scaleHRatio)
            )
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // After the 500 ms motion the large robot is swapped for the small one and the
                    // selection group appears.
                    showFallbackView()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

            animatorSet.setDuration(500).start()
        } catch (e: java.lang.Exception) {
            // If measuring or starting fails, the view jumps straight to the final state so the
            // selection group is still shown.
            showFallbackView()
            Logger.e(this, " doAnimator ", e)
        }
    }

    private fun showFallbackView() {
        binding.apply {
            tv0.visibility = View.GONE
            ivRobotSmall.visibility = View.VISIBLE
            ivRobot.visibility = View.GONE
            group.visibility = View.VISIBLE
        }
    }

    /**
     * Called by the presenter with the category ids to offer; for an id with no matching box,
     * boxName stays empty and boxId stays 0.
     */
    override fun showCategories(rows: List<Long>) {
        val categories = ArrayList<EntranceAssessmentInfo>()
        rows.forEach {
            val categoryId = it.toLong()
            var boxName = ""
            var boxId = 0L
            CategoryManager.getInstance().getCategory(categoryId).also { category ->
                run findBox@{
                    questionBoxes?.forEach { box ->
                        if (categoryId == box.category_id.toLong()) {
                            boxName = box.name
                            boxId = box.id
                            return@findBox
                        }
                    }
                }
                val shortName = Categories.getShortName(category, boxName)
                // The Long id is narrowed to Int for the info object.
                categories.add(EntranceAssessmentInfo(it.toInt(), shortName, boxId))
            }
        }
        val adapter = EntranceAssessmentTagAdapter(categories, this)
        binding.flowLayout.adapter = adapter
        // The adapter reads selectedInfos through getSelectedInfos to decide which tags show as
        // selected.
        binding.flowLayout.setOnSelectListener(onSelectListener)
    }

    override fun onError(throwable: Throwable) {
        Logger.e(this, " onError ", throwable)
    }

    private val onSelectListener =
        TagFlowLayout.OnSelectListener { parent, selectedPositions, contains ->
            selectedInfos.clear()
            // Replaces the set with the items at the currently selected positions; confirm is
            // enabled only while at least one is selected.
            selectedPositions.forEach {
                selectedInfos.add(parent.adapter.getItem(it) as EntranceAssessmentInfo)
            }
            binding.tvAssessment.isEnabled = selectedInfos.isNotEmpty()
        }

    companion object {
        /**
         * JvmOverloads lets Java callers omit the trailing arguments; the defaults are no specific
         * category and false, while onCreate falls back to true when the flag extra is missing.
         */
        @JvmOverloads
        @JvmStatic
        fun startWithCategoryAndFlag(
            context: Context,
            categoryId: Int = 0,
            isJumpToHome: Boolean = false
        ) {
            val intent = Intent(context, EntranceAssessmentSelectActivity::class.java)
            intent.putExtra("extra_is_jump_to_home", isJumpToHome)
            intent.putExtra("extra_category_id", categoryId)
            context.startActivity(intent)
        }
    }
}
