/*
 * Sends an audio lesson's evaluation through a CommitPresenter and handles the reply. initViews
 * attaches the presenter and sets the stars, and the base dialog's submit button then calls
 * submitEvaluate. The presenter reports back through onSubmitResult or onError, and each path puts
 * back the title and button text that the base changed to its sending state. The presenter is
 * attached in initViews and detached in onDestroy.
 */
package com.zaltenex.newclass.studycenter.evaluate

import android.content.DialogInterface
import com.velrono.data.server.response.SubmitEvaluateRes
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonAudioSubmitEvaluateInfo
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.CommitContract
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.CommitPresenter
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.ToastUtils2

/**
 * The evaluation of an audio lesson: the stars the user tapped to open it and a text, sent for the
 * lesson (its object type); onClose runs when the dialog goes, sent or not.
 */
class AudioLessonEvaluateCommitDialog(
    private val evaluateInfo: LessonAudioSubmitEvaluateInfo?,
    private val from: Int,
    private val onClose: () -> Unit
) : CourseEvaluateCommitDialog(evaluateInfo), CommitContract.CommitView {
    private val presenter = CommitPresenter()

    override fun initViews() {
        super.initViews()
        presenter.onAttach(this)
        // This runs after the base has set the stars from lastRatingScore, so the star level the
        // info carries wins; with no info the stars start at 0.
        getBinding().ratingBar.rating = evaluateInfo?.starLevel ?: 0f
    }

    override fun shouldShowRating(): Boolean = true

    override fun submitEvaluate() {
        val info = evaluateInfo
        // With no info there is nothing to send, so only the button text that the base switched to
        // its sending state is put back.
        if (info == null) {
            setTitleAndButtonText("写评价", "发布")
            return
        }
        // The rating is sent as a whole number by truncation, so 3.5 stars go out as 3; the last
        // four arguments are passed as null.
        presenter.submitEvaluate(
            info.lessonId, info.objType, info.goodsGroupId, info.goodsId, info.productId,
            getBinding().etEvaluateContent.text.toString(), getBinding().ratingBar.rating.toInt(),
            info.lessonName ?: "", AccountUtils.getAccountInfo(), null, null, null, null
        )
    }

    override fun onSubmitResult(submitEvaluateRes: SubmitEvaluateRes) {
        setTitleAndButtonText("写评价", "发布")
        // Success needs both a successful response and a true data flag; on any other result the
        // dialog stays open so the user can send again.
        if (submitEvaluateRes.isSuccessful() && submitEvaluateRes.data) {
            ToastUtils2.showToast(context, "评价成功")
            notifyEvaluateSuccess()
            dismiss()
        } else {
            ToastUtils2.showToast(context, "评价失败")
        }
    }

    override fun onError(e: Throwable) {
        // Hides any loading shown while the request ran before the text and toast are reset.
        LoadingUtils.hideLoading()
        setTitleAndButtonText("写评价", "发布")
        ToastUtils2.showToast(context, "评价失败")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs the caller's callback on every dismiss, whether it follows a successful submit or
        // the user closing the dialog.
        onClose()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }
}
