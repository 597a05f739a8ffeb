/*
 * A dialog that submits a star rating and text review for a handout item. A `CommitPresenter` is
 * created and attached in `onCreate` and detached in `onDestroy`. When the user submits,
 * `submitEvaluate` may first fill in a missing goods group id from the local database. It then
 * passes the submit info, the typed text and the rating to the presenter. The presenter reports
 * back through the `CommitView` callbacks: `showLoadingView`/`hideLoadingView`, `onSubmitResult`
 * and `onError`.
 */
package com.zaltenex.newclass.studycenter.coursedetail.evaluate

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.velrono.data.db.AppDatabase
import com.velrono.data.db.entity.DBUserGoodsDao
import com.velrono.data.server.response.SubmitEvaluateRes
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluateInfo
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.CommitContract.CommitView
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.CommitPresenter
import com.zaltenex.newclass.studycenter.evaluate.CourseEvaluateCommitDialog
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import account.AccountManager

class CourseMP3EvaluateCommitDialog : CourseEvaluateCommitDialog, CommitView {
    /**
     * Null until `onCreate` runs, so a submit before then sends nothing.
     */
    protected var presenter: CommitPresenter? = null

    constructor() : super()
    constructor(submitEvaluateInfo: SubmitEvaluateInfo?) : super(submitEvaluateInfo)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    private fun initPresenter() {
        presenter = CommitPresenter()
        presenter?.onAttach(this)
    }

    protected override fun submitEvaluate() {
        // A group id of 0 means it is unresolved. The user-goods table is queried for rows
        // matching this goods id, goods type 4 and the current user id, and the first match
        // supplies the group id.
        if (getSubmitInfo() != null && getSubmitInfo()!!.getGoodsGroupId() == 0L) {
            val glbUserGoodsList = AppDatabase.getInstance().getUserGoodsDao().queryBuilder()
                .where(
                    DBUserGoodsDao.Properties.GoodsId.eq(
                        if (getSubmitInfo() == null) null else getSubmitInfo()!!.getGoodsId()
                    ), DBUserGoodsDao.Properties.GoodsType.eq(4),
                    DBUserGoodsDao.Properties.UserId.eq(AccountManager.getInstance().getUid())
                )
                .list()
            // With no matching row the group id stays 0, and 0 is what gets submitted.
            if (glbUserGoodsList != null && glbUserGoodsList.size > 0) {
                getSubmitInfo()?.setGoodsGroupId(glbUserGoodsList.get(0).getSafeGoodsGroupId())
            }
        }
        if (presenter != null) {
            // Each numeric field falls back to 0 when there is no submit info. The rating bar's
            // float is truncated, so 4.5 stars is sent as 4. The last four arguments are always
            // null here.
            presenter!!.submitEvaluate(
                if (getSubmitInfo() == null) 0 else getSubmitInfo()!!.getObjId(),
                if (getSubmitInfo() == null) 0 else getSubmitInfo()!!.getProductType(),
                if (getSubmitInfo() == null) 0L else getSubmitInfo()!!.getGoodsGroupId(),
                if (getSubmitInfo() == null) 0 else getSubmitInfo()!!.getGoodsId(),
                if (getSubmitInfo() == null) 0 else getSubmitInfo()!!.getProductId(),
                getBinding().etEvaluateContent.text.toString(), getBinding().ratingBar.rating.toInt(),
                getSubmitInfo()?.getObjName() ?: "", AccountUtils.getAccountInfo(),
                null, null, null, null
            )
        }
    }

    override fun initViews() {
        super.initViews()
        getBinding().etEvaluateContent.hint = "写下您对本次学习体验的评价和建议，帮助我们更好地为您服务"
        // The hint shows only while the field is unfocused; `updateHintOnFocus` clears it on focus
        // and restores it on blur.
        getBinding().etEvaluateContent.setOnFocusChangeListener { v, hasFocus -> updateHintOnFocus(v, hasFocus) }
    }

    override fun onDestroy() {
        if (presenter != null) {
            // The presenter is detached before `super.onDestroy()`, so its callbacks are cut
            // before the dialog is torn down.
            presenter!!.onDetach()
        }
        super.onDestroy()
    }

    override fun showLoadingView() {
        showLoading()
    }

    override fun hideLoadingView() {
        hideLoading()
    }

    override fun onSubmitResult(submitEvaluateRes: SubmitEvaluateRes) {
        // Title and button text are reset on every result, whether it succeeds or fails.
        setTitleAndButtonText("写评价", "发布")
        // Success requires both a successful response and `data` set to true. Only then does the
        // dialog notify listeners and close.
        if (submitEvaluateRes.isSuccessful()) {
            if (submitEvaluateRes.data) {
                ToastUtils2.showToast(context, "评价成功")
                notifyEvaluateSuccess()
                dismiss()
            } else {
                ToastUtils2.showToast(context, "评价失败")
            }
        } else {
            // The server's message is shown only for submit error codes; any other failure gets
            // the generic failure toast.
            if (submitEvaluateRes.isSubmitErrorCode()) {
                ToastUtils2.showToast(context, submitEvaluateRes.messageWithoutCode)
            } else {
                ToastUtils2.showToast(context, "评价失败")
            }
        }
    }

    protected override fun shouldShowRating(): Boolean {
        return true
    }

    override fun onError(e: Throwable) {
        // Loading is hidden through `LoadingUtils` directly rather than `hideLoadingView`, then
        // the failure toast is shown.
        LoadingUtils.hideLoading()
        ToastUtils2.showToast(context, "评价失败")
    }

    companion object {
        private fun updateHintOnFocus(v: View, hasFocus: Boolean) {
            // The cast relies on this listener being registered only on `etEvaluateContent`.
            val editText = v as EditText
            if (!hasFocus) {
                editText.hint = "写下您对本次学习体验的评价和建议，帮助我们更好地为您服务"
            } else {
                editText.hint = ""
            }
        }
    }
}
