/*
 * Shows the matching screen for a PK challenge. It reads the category, tech id and title from the
 * launch intent, asks QuestionPresenterImpl for an opponent and spins a progress image while
 * waiting. When showMatchedOpponent delivers an opponent, it is stored and displayed, then two
 * delayed handler messages run in order. Message 1 plays a countdown and schedules message 2 three
 * seconds later; message 2 opens ChallengePkExerciseActivity and closes this screen. Any error
 * shows a toast and finishes.
 */
package com.lorlanex.android.tiku.ui.challengequestions.match

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.activity.brushquestion.presenter.QuestionPresenterImpl
import com.lorlanex.android.tiku.activity.brushquestion.presenter.QuestionView
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo
import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.ui.challengequestions.exercise.ChallengePkExerciseActivity
import com.lorlanex.android.tiku.utils.StringUtils
import com.lorlanex.android.tiku.utils.UserHelper
import app.ui.binding.ChallengeMatchBinding
import com.tanodxyz.itext722g.R

/**
 * 挑战题 匹配
 */
class ChallengeMatchActivity : AppBaseActivity(), QuestionView.View {

    private lateinit var presenter: QuestionView<QuestionView.View>
    private var categoryId: Int = 0
    private var techId: Long = 0
    /**
     * homework and pkAnswerInfo stay null until showMatchedOpponent sets them, which happens
     * before message 1, and so before message 2, is sent.
     */
    private var homework: Homework? = null
    private var pkAnswerInfo: OpPkAnswerInfo? = null
    private lateinit var pageTitle: String

    private lateinit var binding: ChallengeMatchBinding

    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Created lazily on first use; onDestroy clears all of its pending messages.
     */
    private val mainHandler by lazy { AppBaseActivity.UiHandler(this) }

    override fun onHandleMessage(activity: Activity?, msg: Message?) {
        super.onHandleMessage(activity, msg)
        when (msg?.what) {
            1 -> {
                playCountDownAnimation()
            }
            // Message 2 is sent only from playCountDownAnimation, so the non-null assertions below
            // rely on the match data stored in showMatchedOpponent.
            2 -> {
                // 跳转到 PK 答题页
                ChallengePkExerciseActivity.launch(
                    activity!!,
                    homework!!, pkAnswerInfo!!, categoryId, techId, pageTitle
                )
                finish()
            }
        }
    }

    override fun isUIFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChallengeMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        techId = intent.getLongExtra(EXTRA_TECH_ID, 0)
        // When the intent gives no positive tech id, the first stored material for this category
        // supplies one; if there are none, techId stays 0.
        if (techId <= 0) {
            val materials = MaterialStorage.getInstance().getMaterials(categoryId.toString())
            if (materials != null && materials.size > 0) {
                techId = materials[0].id
            }
        }
        // A null title extra, which launch stores when given null, becomes an empty string.
        pageTitle = intent.getStringExtra(EXTRA_PAGE_TITLE) ?: ""
        presenter = QuestionPresenterImpl()
        presenter.onAttach(this)

        UserHelper.getUser(this)?.let {
            Glide.with(this)
                .load(it.face)
                .placeholder(R.mipmap.default_ic_avatar)
                .into(binding.ivUserAvatar)
            binding.tvUsername.text = it.nickName
        }
        presenter.requestMatch(UserHelper.getAuthorization(), categoryId, techId, "0,1,2,3,4", 5)

        binding.root.postDelayed({ startRotation() }, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending messages keeps a scheduled countdown or exercise launch from running
        // after this activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        rotationAnimator?.cancel()
        presenter.onDetach()
    }

    override fun showError(t: Throwable?) {
        ToastUtils2.showMessage(this, t?.message)
        // Any error, including a failed match, ends this screen after the toast.
        finish()
    }


    private fun playCountDownAnimation() {
        rotationAnimator?.cancel()
        binding.ivMatchProgress.visibility = View.GONE
        binding.ivStatus.setBackgroundResource(com.android.tiku.fireman.R.drawable.challenge_anim_list_match_count_down)
        // The cast holds only while the resource is an animation-list drawable; any other drawable
        // type would throw here.
        val animator = binding.ivStatus.background as AnimationDrawable
        animator.start()
        // 3000 ms after the countdown starts, message 2 opens the exercise screen.
        mainHandler.sendEmptyMessageDelayed(2, 3000L)
    }

    private fun startRotation() {
        // One full turn takes ANIM_DURATION, 2000 ms, at constant speed. It repeats until
        // cancelled in playCountDownAnimation or onDestroy.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivMatchProgress, "rotation", 0f, 360f).also {
            it.duration = ANIM_DURATION
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.RESTART
            it.interpolator = LinearInterpolator()
            it.start()
        }
    }


    override fun showMatchedOpponent(homework: Homework, opPkAnswerInfo: OpPkAnswerInfo) {

        this.homework = homework
        this.pkAnswerInfo = opPkAnswerInfo

        binding.ivBgMatchAvatar.visibility = View.INVISIBLE
        Glide.with(this)
            .load(opPkAnswerInfo.faceUrl)
            .circleCrop()
            .into(binding.ivMatchAvatar)
        binding.tvMatchTips.text = StringUtils.getSecretString(opPkAnswerInfo.uName)

        // 0.1S后开始倒计时
        mainHandler.sendEmptyMessageDelayed(1, ANIM_DURATION / 20)
    }

    companion object {

        /**
         * Intent keys shared by launch and onCreate.
         */
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_TECH_ID = "extra_tech_id"
        private const val EXTRA_PAGE_TITLE = "extra_page_title"

        private const val ANIM_DURATION = 2000L

        @JvmStatic
        fun launch(context: Context, categoryId: Int, techId: Long, pageTitle: String? = "") {
            val intent = Intent(context, ChallengeMatchActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_TECH_ID, techId)
            intent.putExtra(EXTRA_PAGE_TITLE, pageTitle)
            context.startActivity(intent)
        }
    }

}
