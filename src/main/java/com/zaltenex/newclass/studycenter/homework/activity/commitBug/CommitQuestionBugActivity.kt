/*
 * Lets a user report an error in a question by picking one or more error types and describing the
 * problem in up to 100 characters, then sends both through the presenter. onCreate reads the
 * question and source ids from the intent, builds the option list and text watcher, and asks the
 * presenter for the question's existing correction status. The status callback then chooses
 * between the editable submit form and a result layout. The saved status in questionStatus decides
 * whether the form opens locked with an EDIT button, and the submit button's label is shared
 * state: tryToCommit treats the EDIT label as "unlock the form" and any other label as "send".
 */
package com.zaltenex.newclass.studycenter.homework.activity.commitBug

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.didi.drouter.annotation.Router
import com.velrono.data.DataManager
import com.velrono.data.server.studycenter.response.RectifyQuestionStatusRes
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.studycenter.homework.activity.commitBug.presenter.CommitQuestionBugContract
import com.zaltenex.newclass.studycenter.homework.activity.commitBug.presenter.CommitQuestionBugPresenter
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.databinding.ActivityCommitQuestionBugBinding
import com.yy.android.educommon.log.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zaltenex.newclass.integration.IntegrationMallActivity
import account.AccountManager

/**
 * 题目纠错界面
 */
@Router(path = "/commitQuestionBugAct")
class CommitQuestionBugActivity : AppBaseActivity(), CommitQuestionBugContract.View {

    companion object {
        /**
         * Puts the three extras that initData reads back, so the key strings here and there must
         * stay identical.
         */
        @JvmStatic
        fun showActivity(
            context: Context,
            sourceType: Int,
            sourceId: Long,
            questionId: Long
        ) {
            val intent = Intent(context, CommitQuestionBugActivity::class.java)
             intent.putExtra("extra_questionId", questionId)
            intent.putExtra("extra_source_type", sourceType)
            intent.putExtra("extra_source_id", sourceId)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the decimal text of the intent's Int and Long extras, e.g. source type 3 becomes "3";
     * it stays null only if the activity has no intent.
     */
    private var source: String? = null
    private var sourceId: String? = null
    /**
     * Is 0 when the extra is missing, and that 0 is still sent to the presenter.
     */
    private var questionId: Long = 0

    /**
     * Is the cap the text watcher enforces, and the denominator of the counter label.
     */
    private val MAX_TEXT_LENGTH = 100
    private var mAdapter: CommitQuestionBugAdapter? = null

    /**
     * Is the button label shown when an unrevised report already exists; tryToCommit compares the
     * button text against it to tell an edit tap from a submit tap.
     */
    private val EDIT = "编辑"
    /**
     * Is the last status from the server. It is null before the reply, after a failed status
     * request, or after the "再次提交" action clears it, and in each of those cases showSubmitLayout
     * shows a blank form.
     */
    private var questionStatus: RectifyQuestionStatusRes.RectifyQuestionStatus? = null
    private var presenter: CommitQuestionBugContract.Presenter<CommitQuestionBugContract.View>? =
        null
     lateinit var binding : ActivityCommitQuestionBugBinding

    /**
     * Joins the 1-based option numbers with commas and drops the trailing comma, e.g. [1, 3]
     * becomes "1,3"; a null or empty list gives null.
     */
    private fun getCheckOptions(list: List<Int>?): String? {
        var checkOpts: String? = null
        if (list != null && list.isNotEmpty()) {
            val builder = StringBuilder()
            for (checkOpt in list) {
                builder.append(checkOpt).append(",")
            }
            if (builder.isNotEmpty()) {
                checkOpts = builder.substring(0, builder.length - 1)
            }
        }
        return checkOpts
    }


    /**
     * Enables submit only when at least one option is checked and the trimmed detail text is
     * non-empty, and shows a disabled button at half opacity. Before the adapter exists, checkOpts
     * is null, so the button is disabled.
     */
    private fun handleSubmitEnable() {
        val checkOpts = mAdapter?.getCheckedOptions()
        val text = binding.etErrorDetail.text?.trim()?.toString()
        var enable = false
        // 选项必选，纠错内容必填
        if (checkOpts != null &&
            checkOpts.isNotEmpty() &&
            !TextUtils.isEmpty(text)
        ) {
            enable = true
        }
        binding.btnSubmit.isEnabled = enable
        Logger.info(this, "keepon handleSubmitEnable enable=$enable")
        if (enable) {
            binding.btnSubmit.alpha = 1.0f
        } else {
            binding.btnSubmit.alpha = 0.5f
        }
    }

    /**
     * Missing extras fall back to 0, so source and sourceId become "0" rather than null.
     */
    private fun initData() {
        val intent = intent
        if (intent != null) {
            source = intent.getIntExtra("extra_source_type", 0).toString()
            sourceId = intent.getLongExtra("extra_source_id", 0).toString()
            questionId = intent.getLongExtra("extra_questionId", 0)
        }
        Logger.info(this, "keepon initData source=$source sourceId=$sourceId questionId=$questionId")

    }

    private fun initHeader() {
        // The same button either unlocks an existing report or submits, and the stat event fires
        // for both kinds of tap before tryToCommit decides which one it is.
        binding.btnSubmit.setOnClickListener(View.OnClickListener { v: View? ->
            LiveEnterStat.onEvent(
                this@CommitQuestionBugActivity,
                "TestAnalysis_ErrorCorrection_clickSubmit"
            )
            tryToCommit()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
    }

    private fun initOptionsAndEdtv() {
        // Each string in the error-type array becomes an item whose index is its 0-based position;
        // the adapter and the server-side option list use that position plus one.
        val optionsArrays = resources.getStringArray(StudyCenterResources.ArrayRes.questionErrorTypes)
        val childrenList = ArrayList<CommitQuestionItem>()
        var index = 0
        for (str in optionsArrays) {
            val childEntity = CommitQuestionItem(str, index++)
            childrenList.add(childEntity)
        }

        mAdapter = CommitQuestionBugAdapter(this, childrenList)
        binding.lvOptions.adapter = mAdapter
        mAdapter?.setOnErrorCheckedListener(object :
            CommitQuestionBugAdapter.OnErrorCheckedListener {
            // The toggle happens here rather than in the adapter, and is followed by a redraw of
            // the list and a fresh check of the button state.
            override fun onCheckChange(item: CommitQuestionItem) {
                item.isSelected = !item.isSelected
                mAdapter?.notifyDataSetChanged()
                handleSubmitEnable()
            }
        })


        binding.etErrorDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Over-limit input is cut to its first 100 characters, and the cursor goes back to its
            // old end, clamped to the new length. For example, pasting up to 105 characters with
            // the cursor at 105 leaves it at 100. setText re-enters this watcher at length 100,
            // and that nested call updates the counter, which this branch skips.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editable = binding.etErrorDetail.getText() ?: return
                val len = editable.length

                if (len > MAX_TEXT_LENGTH) {
                    ToastUtils2.show(this@CommitQuestionBugActivity, "最多可输入100个字")
                    val newStr = editable.toString().substring(0, MAX_TEXT_LENGTH)
                    val selEndIndex = Selection.getSelectionEnd(editable)
                    binding.etErrorDetail.setText(newStr)
                    val newEditable = binding.etErrorDetail.getText() ?: return
                    val newLen = newEditable.length
                    if (selEndIndex > newLen) {
                        Selection.setSelection(newEditable, newEditable.length)
                    } else {
                        Selection.setSelection(newEditable, selEndIndex)
                    }
                } else {
                    binding.tvTextCount.text = "$len/$MAX_TEXT_LENGTH"
                }
                // Runs after every change, including the truncating one, so clearing the text
                // disables submit at once.
                handleSubmitEnable()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Always shows the form first. If the saved status reports an unrevised submission, it fills
     * in the earlier detail, locks the text field and options, and relabels the button EDIT.
     */
    private fun showSubmitLayout() {
        binding.loadingStatusView.hide()
        binding.layoutSubmit.visibility = View.VISIBLE
        binding.layoutResult.visibility = View.GONE
        binding.tvCheckingTip.visibility = View.GONE
        if (questionStatus == null) {
            return
        }
        if (questionStatus!!.isHasNotFixQuestion) {
            binding.tvCheckingTip.visibility = View.VISIBLE
            // 有未修订的题目
            val builder = SpannableStringBuilder("感谢您的反馈，教研老师核查中")
            if (questionStatus!!.addCredit > 0) {   // 额外给积分，需要添加一段文案
                builder.append("\n成功反馈可赠 10积分呦～")
            }
            binding.tvCheckingTip.text = builder
            binding.etErrorDetail.setText(questionStatus!!.errorDetail ?: "")
            binding.btnSubmit.text = EDIT
            binding.etErrorDetail.setEnabled(false)

            // Without a saved option list the method returns here, leaving the button enabled so
            // the EDIT tap can reach tryToCommit.
            val selectList = questionStatus!!.selectedOptionList
            if (selectList == null) {
                binding.btnSubmit.isEnabled = true
                binding.btnSubmit.alpha = 1.0f
                return
            }

            // Saved options are matched by 1-based number, the same numbering getCheckedOptions
            // uses, so a saved list [2] selects the item at index 1.
            if (null != mAdapter) {
                mAdapter?.isEditable = false
                val options = mAdapter?.mOptions
                options?.forEach { item ->
                    if (selectList.contains(item.index + 1)) {
                        item.isSelected = true
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }
            // The button ends up enabled only if the restored options include a checked one and
            // the restored detail is not blank.
            handleSubmitEnable()
        }
    }

    /**
     * A fixed status shows the fixed image and, when credit was added, a line with a tappable link
     * to the integration mall. A no-need-fix status shows the no-error image and points the user
     * to the question entry.
     */
    private fun showSubmitResultLayout(questionStatus: RectifyQuestionStatusRes.RectifyQuestionStatus) {
        binding.loadingStatusView.hide()
        binding.layoutSubmit.visibility = View.GONE
        binding.layoutResult.visibility = View.VISIBLE

        if (questionStatus.isHasFixQuestion) {
            binding.ivResult.setImageResource(StudyCenterResources.DrawableRes2.questionFixed)
            val builder = SpannableStringBuilder("感谢您的反馈，教研老师已进行修订。")
            if (questionStatus.addCredit > 0) {   // 额外给积分，需要添加一段文案
                // Without LinkMovementMethod, the ClickableSpan appended below would never receive
                // taps.
                binding.tvResult.setMovementMethod(LinkMovementMethod.getInstance())
                builder.append("\n奖励10积分已发放，可到个人中心/")
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        IntegrationMallActivity.start(widget.context)
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }
                }
                val str = "积分商城"
                val span = SpannableString(str)
                // Both spans cover the whole link word, so all of it is coloured and tappable.
                span.setSpan(
                    clickableSpan,
                    0,
                    span.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4F46E5")), 0,
                    span.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.append(span)
                builder.append("中查看。")
            }
            binding.tvResult.setText(builder)
            binding.titleBar.setRightText("再次提交")
            // Clearing questionStatus makes showSubmitLayout open an empty, editable form instead
            // of restoring the old report, and hiding the right text stops a second reset.
            binding.titleBar.setOnRightClickListener { _, _ ->
                this.questionStatus = null
                binding.titleBar.setRightVisibility(View.GONE)
                showSubmitLayout()
            }
        } else if (questionStatus.isNoNeedFixQuestion) {
            binding.ivResult.setImageResource(StudyCenterResources.DrawableRes2.questionNoError)
            val builder = SpannableStringBuilder("感谢您的反馈，此题无误。")
            builder.append("\n如仍有疑问请通过答疑入口进行提问。")
            binding.tvResult.setText(builder)
        }
    }

    /**
     * When the label is EDIT, switches the button to submit mode, unlocks the text field and
     * options, and returns without sending. Otherwise it needs an adapter and at least one checked
     * option, and it sends the detail text untrimmed along with the comma-joined option numbers.
     */
    private fun tryToCommit() {
        val currentTxt = binding.btnSubmit.text?.trim() ?: ""
        Logger.info(this, "keepon tryToCommit currentText=$currentTxt")
        if (TextUtils.equals(EDIT, currentTxt)) { // 此时用户点击编辑按钮
            binding.btnSubmit.text = "提交"
            binding.tvCheckingTip.visibility = View.GONE
            binding.etErrorDetail.isEnabled = true
            mAdapter?.isEditable = true
            return
        }

        // A null adapter ends the call silently, with no toast.
        val checkOpts = mAdapter?.getCheckedOptions() ?: return
        val desc = binding.etErrorDetail.text.toString()
        if (checkOpts.size <= 0) {
            ToastUtils2.show(this@CommitQuestionBugActivity, "请选择错误类型")
            return
        }
        presenter?.rectifyQuestion(
            AccountManager.getInstance().getToken(),
            questionId,
            source,
            sourceId,
            getCheckOptions(checkOpts),
            desc
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the init methods run, and the options are built before the
        // status request so that showSubmitLayout can mark the saved ones.
        binding =  ActivityCommitQuestionBugBinding.inflate(LayoutInflater.from(this))
        mLoadingDataStatusView = binding.loadingStatusView
        setContentView(binding.root)
        initData()
        initHeader()
        initOptionsAndEdtv()

        presenter = CommitQuestionBugPresenter(DataManager.getInstance().studyCenterApi)
        // Attaches the view before the request, so the callbacks below have a target.
        presenter?.onAttach(this)
        presenter?.getRectifyQuestionStatus(AccountManager.getInstance().getToken(), questionId)
    }


    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    /**
     * Shows the form when there is an unrevised report or when neither the fixed flag nor the
     * no-need-fix flag is set; otherwise it shows the result layout.
     */
    override fun onGetRectifyQuestionStatusSuccess(questionStatus: RectifyQuestionStatusRes.RectifyQuestionStatus) {
        this.questionStatus = questionStatus
        if (questionStatus.isHasNotFixQuestion ||
            !(questionStatus.isHasFixQuestion || questionStatus.isNoNeedFixQuestion)
        ) {
            // 有未修订的题目
            showSubmitLayout()
        } else {
            showSubmitResultLayout(questionStatus)
        }
    }

    /**
     * questionStatus is still null here, so the user gets a blank, editable form.
     */
    override fun onGetRectifyQuestionStatusFailed(throwable: Throwable) {
        showSubmitLayout()
    }

    override fun onRectifyQuestionSuccess() {
        ToastUtils2.show(this@CommitQuestionBugActivity, "提交成功！感谢您的反馈～")
        // Closes the screen after a successful submission, so no result layout is shown.
        finish()
    }

    /**
     * Leaves the form as it was, so the user can tap submit again.
     */
    override fun onRectifyQuestionFailed(throwable: Throwable) {
        ToastUtils2.show(this@CommitQuestionBugActivity, "提交失败，请稍后再试")
        Logger.e("", "纠错失败 ： ", throwable)
    }

}
