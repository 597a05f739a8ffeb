/*
 * Runs a two-step real-name verification screen: a form of personal details, then front and back
 * ID card photos, sent through a submit presenter. Text watchers and gender clicks write each
 * value into uploadBean. Picked photos are kept as local paths, and currentSide decides which card
 * image a picked photo fills. A status bean passed in the intent chooses whether a reviewing or
 * failed result screen covers the form at launch. Both presenters are attached at the end of
 * onCreate and detached in onDestroy. Their callbacks switch between the form and the result
 * layout.
 */
package com.lorlanex.android.distribution.ui.activity

import account.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import api.DistributionApiFactory
import com.bumptech.glide.Glide
import com.lorlanex.android.distribution.data.bean.DistributionApplySaveUploadBean
import com.lorlanex.android.distribution.data.bean.DistributionRealApplyStatusBean
import com.lorlanex.android.distribution.data.response.DistributionRealApplyStatusRes.RealApplyStatusInfo
import com.lorlanex.android.distribution.ui.presenter.StatusContract
import com.lorlanex.android.distribution.ui.presenter.StatusPresenterImpl
import com.lorlanex.android.distribution.ui.presenter.SubmitContract
import com.lorlanex.android.distribution.ui.presenter.SubmitPresenterImpl
import com.lorlanex.android.distribution.widget.SimpleTextWatcher
import com.lorlanex.android.platform.AppBasePermissionActivity
import com.lorlanex.android.platform.utils.StringUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.UriUtils
import com.lorlanex.android.platform.widgets.PhotoBottomListDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger
import databinding.DistributionRealVerificationBinding
import distribution.R
import exception.ApiException

/**
 * Acts as the view for both presenters, so submit and status results come back through the
 * override methods near the end.
 */
class DistributionRealVerificationActivity : AppBasePermissionActivity(), SubmitContract.SubmitView, StatusContract.StatusView {
    lateinit var binding: DistributionRealVerificationBinding
    /**
     * Local file path of a newly picked front photo, null until one is picked; it is passed as is
     * to submitRealApply, and backImagePath works the same way for the back side.
     */
    var frontImagePath: String? = null
    var backImagePath: String? = null
    var submitPresenter: SubmitContract.SubmitPresenter<SubmitContract.SubmitView>? = null
    // 1: front side of the ID card is being picked, 2: back side
    var currentSide = 1
    /**
     * Filled only from the "extra_status_bean" intent extra and read once in onCreate to choose
     * the first screen.
     */
    var applyStatusInfo: RealApplyStatusInfo? = null
    var statusPresenter: StatusContract.StatusPresenter<StatusContract.StatusView>? = null
    /**
     * Collects every form value; its isEnableButtonForFirstPage flag gates the button on the info
     * step, and its cardFront and cardBack hold server images copied in on reapply.
     */
    var uploadBean: DistributionApplySaveUploadBean = DistributionApplySaveUploadBean()

    /**
     * Camera picks go through the permission check before takePhoto runs, while album picks open
     * directly; either result comes back through onActivityResult.
     */
    private val photoSourceListener = object : PhotoBottomListDialog.OnPhotoOptionClickListener {
        override fun onTakePhoto() {
            takePhotoByCheckPermission { takePhoto() }
        }

        override fun onSelectAlbum() {
            jumpToSysAlbum()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            // The extra must be a RealApplyStatusInfo, as start puts it, because the cast below is
            // unchecked apart from the null test.
            val bean = intent.getSerializableExtra("extra_status_bean")
            if (bean != null) {
                this.applyStatusInfo = bean as RealApplyStatusInfo
            }
        }
        binding = DistributionRealVerificationBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // Default state is the apply layout on the info step with the result layout hidden; the
        // status check below may cover it with a result screen.
        binding.resultLayout.visibility = View.GONE
        binding.applyLayout.visibility = View.VISIBLE
        binding.infoLayout.visibility = View.VISIBLE
        binding.photoLayout.visibility = View.GONE

        binding.btnSubmit.setOnClickListener { view: View ->
            this.onSubmitClick(view)
        }

        // Shows the reviewing screen when the status is verifying and the failed screen when it
        // failed; with no bean or neither flag set the form stays.
        val info = applyStatusInfo
        if (info != null) {
            if (info.isVerifying) {
                showReviewing()
            } else if (info.isVerifyFailed) {
                showReviewFailed(info)
            }
        }

        binding.ivCardFront.setOnClickListener { view: View ->
            this.onFrontCardClick(view)
        }

        binding.ivCardBack.setOnClickListener { view: View ->
            this.onBackCardClick(view)
        }

        initListener()

        // Each presenter is attached with this activity as its view so that its callbacks arrive
        // here; both are built from the same DistributionApiFactory instance.
        submitPresenter = SubmitPresenterImpl(DistributionApiFactory.get())
        submitPresenter!!.onAttach(this)

        statusPresenter = StatusPresenterImpl(DistributionApiFactory.get())
        statusPresenter!!.onAttach(this)
    }

    private fun initListener() {
        // Each watcher copies its field into uploadBean, then re-checks the first-page rule, so
        // the button follows every keystroke.
        binding.nameInput.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    uploadBean.name = editable.toString()
                }
                updateSubmitEnabled()
            }
        })
        binding.idCardInput.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    uploadBean.cardId = editable.toString()
                }
                updateSubmitEnabled()
            }
        })
        binding.bankCardInput.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    uploadBean.bankCardId = editable.toString()
                }
                updateSubmitEnabled()
            }
        })
        binding.phoneInput.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    uploadBean.phone = editable.toString()
                }
                updateSubmitEnabled()
            }
        })
        binding.addressInput.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    uploadBean.address = editable.toString()
                }
                updateSubmitEnabled()
            }
        })

        // The two gender options act as an exclusive pair; see onMaleClick and onFemaleClick.
        binding.maleOption.setOnClickListener { v: View -> this.onMaleClick(v) }
        binding.femaleOption.setOnClickListener { v: View -> this.onFemaleClick(v) }

        // tvInfoStep and btnPreviousStep lead back to the info step, while tvPhotoStep and
        // photoStepIcon lead forward through validateInputs.
        binding.tvInfoStep.setOnClickListener { v: View -> this.onFormBackClick(v) }

        binding.btnPreviousStep.setOnClickListener { v: View -> this.onPreviousStepClick(v) }

        binding.tvPhotoStep.setOnClickListener { v: View -> this.onPhotoStepClick(v) }

        binding.photoStepIcon.setOnClickListener { v: View -> this.onUploadNextClick(v) }
    }

    private fun loadRealApplyStatus() {
        statusPresenter?.getRealApplyStatus(AccountManager.getInstance().hqToken)
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the presenters from calling back into a destroyed
        // view.
        submitPresenter?.onDetach()
        statusPresenter?.onDetach()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks return here with no change to either photo.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CAMERA -> {
                // Returns quietly when there is no capture manager, so no photo is set.
                val camera = imageCaptureManager ?: return
                val cameraImagePath = camera.currentPhotoPath
                onPhotoSelected(cameraImagePath!!)
            }
            REQUEST_ALBUM -> {
                if (data != null && data.data != null) {
                    val uri: Uri? = data.data
                    // The album URI is turned into a file path so both sources hand
                    // onPhotoSelected the same kind of value.
                    onPhotoSelected(UriUtils.getPath(this, uri!!).toString())
                }
            }
        }
    }

    /**
     * True when each side has either a new local file or a server image kept from a reapply.
     */
    private fun hasBothPhotos(): Boolean {
        // Example: after a reapply, cardFront holds the server image and frontImagePath is null,
        // so hasFront is still true and no new front photo is needed.
        val hasFront = !TextUtils.isEmpty(frontImagePath) || !TextUtils.isEmpty(uploadBean.cardFront)
        return hasFront && (!TextUtils.isEmpty(backImagePath) || !TextUtils.isEmpty(uploadBean.cardBack))
    }

    private fun updateSubmitEnabled() {
        // The submit button is shared by both steps: this applies the info-step rule, and
        // updatePhotoSubmitEnabled applies the photo-step rule, each overwriting the other when
        // its page is shown.
        binding.btnSubmit.isEnabled = canEnableFirstPage()
    }

    private fun canEnableFirstPage(): Boolean {
        return uploadBean.isEnableButtonForFirstPage
    }

    /**
     * Shows the info form and gates the button on the first-page rule.
     */
    private fun showInfoPage() {
        binding.infoLayout.visibility = View.VISIBLE
        binding.photoLayout.visibility = View.GONE
        binding.btnPreviousStep.visibility = View.INVISIBLE
        binding.infoStepMark.visibility = View.VISIBLE
        // The photo step icon background marks which step is current; showPhotoPage sets the
        // selected drawable.
        binding.photoStepIcon.setBackgroundDrawable(resources.getDrawable(R.drawable.distribution_bg_step_unselected))
        // The button label changes with the step, and onSubmitClick tells the steps apart by
        // infoLayout visibility, not by this text.
        binding.btnSubmit.text = "上传实名认证"
        updateSubmitEnabled()
    }

    private fun showPhotoPage() {
        binding.infoLayout.visibility = View.GONE
        binding.photoLayout.visibility = View.VISIBLE
        binding.btnPreviousStep.visibility = View.VISIBLE
        binding.infoStepMark.visibility = View.INVISIBLE
        binding.photoStepIcon.setBackgroundDrawable(resources.getDrawable(R.drawable.distribution_bg_step_selected))
        binding.btnSubmit.text = "提交"
        updatePhotoSubmitEnabled()
    }

    private fun showPhotoDialog() {
        val dialog = PhotoBottomListDialog(this).apply {
            setOnPhotoOptionClickListener(this@DistributionRealVerificationActivity.photoSourceListener)
        }
        dialog.showAtBottom()
    }

    /**
     * Used for both camera and album results despite the parameter name; currentSide, set by the
     * card click, picks the side.
     */
    private fun onPhotoSelected(cameraImagePath: String) {
        if (currentSide == 1) {
            frontImagePath = cameraImagePath
            // Clearing the server image makes the new local file the only source for this side, so
            // the submit sends the new photo.
            uploadBean.cardFront = null
            Glide.with((this)).load(cameraImagePath).into(binding.ivCardFront)
        } else {
            backImagePath = cameraImagePath
            uploadBean.cardBack = null
            Glide.with(this).load(cameraImagePath).into(binding.ivCardBack)
        }
        // Re-checks the photo-step rule because a side may now be filled.
        updatePhotoSubmitEnabled()
    }

    private fun updatePhotoSubmitEnabled() {
        binding.btnSubmit.isEnabled = hasBothPhotos()
    }

    private fun showSubmitSuccess() {
        // Reached after a submit succeeds or when a status refresh reports verifying; the action
        // button leads back to the distribution home.
        binding.resultLayout.visibility = View.VISIBLE
        binding.applyLayout.visibility = View.GONE
        binding.ivResultIcon.setImageResource(R.mipmap.distribution_ic_submit_success)
        binding.tvResultTitle.text = "认证信息提交成功"
        binding.tvResultDesc.visibility = View.VISIBLE
        binding.tvResultDesc.text = "认证信息正在审核请耐心等待"
        binding.tvResultAction.text = "返回推广首页"
        binding.tvResultAction.setOnClickListener { v: View ->
            this.onSuccessBackHome(v)
        }
    }

    /**
     * The description shows the server's auditResultDesc, and the action button refills the form
     * from this same info.
     */
    private fun showReviewFailed(info: RealApplyStatusInfo) {
        binding.resultLayout.visibility = View.VISIBLE
        binding.applyLayout.visibility = View.GONE
        binding.ivResultIcon.setImageResource(R.mipmap.distribution_ic_verify_failed)
        binding.tvResultTitle.text = "认证信息审核失败"
        binding.tvResultDesc.visibility = View.VISIBLE
        binding.tvResultDesc.text = info.auditResultDesc
        binding.tvResultAction.text = "重新申请"
        binding.tvResultAction.setOnClickListener { v: View ->
            this.onReapplyClick(info, v)
        }
    }

    /**
     * Shown only at launch for a verifying status; its action also goes home and finishes this
     * screen.
     */
    private fun showReviewing() {
        binding.resultLayout.visibility = View.VISIBLE
        binding.applyLayout.visibility = View.GONE
        binding.ivResultIcon.setImageResource(R.mipmap.distribution_ic_verifying)
        binding.tvResultTitle.text = "认证信息审核中…"
        binding.tvResultDesc.visibility = View.GONE
        binding.tvResultAction.text = "返回推广首页"
        binding.tvResultAction.setOnClickListener { v: View ->
            this.onFailureBackHome(v)
        }
    }

    /**
     * Rules: ID number 15 to 18 characters inclusive; bank card optional but at least 13 if
     * entered; phone exactly 11. The first failing rule shows its error and stops, so later fields
     * keep their earlier error state. Example: ID of 16, empty bank card and phone of 10 hide the
     * ID and bank card errors, show the phone error, and stay on the info step.
     */
    private fun validateInputs() {
        if (uploadBean.cardId.length < 15 || uploadBean.cardId.length > 18) {
            binding.idCardInput.showError()
            return
        }
        binding.idCardInput.hideError()
        if (!TextUtils.isEmpty(uploadBean.bankCardId) && uploadBean.bankCardId.length < 13) {
            binding.bankCardInput.showError()
            return
        }
        binding.bankCardInput.hideError()
        if (uploadBean.phone.length != 11) {
            binding.phoneInput.showError()
            return
        }
        binding.phoneInput.hideError()
        showPhotoPage()
    }

    @SensorsDataInstrumented
    private fun onSubmitClick(view: View) {
        // The step is told apart by infoLayout visibility: on the info step the inputs are
        // validated, and on the photo step the local paths, either possibly null when server
        // images are kept, go out with uploadBean.
        if (binding.infoLayout.visibility == View.VISIBLE) {
            validateInputs()
        } else {
            submitPresenter?.submitRealApply(AccountManager.getInstance().hqToken, frontImagePath, backImagePath, uploadBean)
        }
        // Every click handler ends with this tracking call, including the early returns in the
        // gender handlers.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFrontCardClick(view: View) {
        // The side must be set before the dialog opens because the pick result returns later
        // through onActivityResult.
        currentSide = 1
        showPhotoDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onBackCardClick(view: View) {
        currentSide = 2
        showPhotoDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onMaleClick(view: View) {
        // A click on the option already selected changes nothing, so performClick during reapply
        // never clears a choice.
        if (view.isSelected) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        binding.maleOption.isSelected = true
        binding.maleCheck.isSelected = true
        binding.femaleOption.isSelected = false
        binding.femaleCheck.isSelected = false
        // 0 means male and 1 female, the same mapping onReapplyClick uses when it reads
        // realApply.sex.
        uploadBean.sex = 0
        updateSubmitEnabled()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFemaleClick(view: View) {
        if (view.isSelected) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        binding.maleOption.isSelected = false
        binding.maleCheck.isSelected = false
        binding.femaleOption.isSelected = true
        binding.femaleCheck.isSelected = true
        uploadBean.sex = 1
        updateSubmitEnabled()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFormBackClick(view: View) {
        // Going back to the info step only checks isEnableButtonForFirstPage; the length rules in
        // validateInputs are applied when moving to the photo step.
        if (canEnableFirstPage()) {
            showInfoPage()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPreviousStepClick(view: View) {
        // Same gate as onFormBackClick: when the first-page rule fails, this button does nothing.
        if (canEnableFirstPage()) {
            showInfoPage()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPhotoStepClick(view: View) {
        // The photo step opens only when validateInputs passes.
        if (canEnableFirstPage()) {
            validateInputs()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onUploadNextClick(view: View) {
        // Same path as onPhotoStepClick, so the step icon never skips validation.
        if (canEnableFirstPage()) {
            validateInputs()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSuccessBackHome(view: View) {
        // Starting home and then finishing removes this screen from the back stack.
        DistributionHomeActivity.start(view.context)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFailureBackHome(view: View) {
        DistributionHomeActivity.start(view.context)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Refills the form with the previously submitted data so the user can apply again
    @SensorsDataInstrumented
    private fun onReapplyClick(info: RealApplyStatusInfo, view: View) {
        // Returns to the form on whichever step layout was last visible, which is the info step
        // when coming straight from launch.
        binding.resultLayout.visibility = View.GONE
        binding.applyLayout.visibility = View.VISIBLE
        val realApply: DistributionRealApplyStatusBean? = info.realApply
        if (realApply != null) {
            binding.etName.setText(realApply.name)
            binding.etPhone.setText(realApply.phone)
            binding.etIdCard.setText(realApply.cardId)
            binding.etAddress.setText(realApply.address)
            if (StringUtils.isNotEmpty(realApply.bankCardId)) {
                binding.etBankCard.setText(realApply.bankCardId)
            }
            // performClick runs the matching gender handler, which sets the selection and
            // uploadBean.sex; any value other than 0 selects female.
            if (realApply.sex == 0) {
                binding.maleOption.performClick()
            } else {
                binding.femaleOption.performClick()
            }
            // The images are server references loaded by Glide; frontImagePath and backImagePath
            // stay unchanged, and the values are kept in cardFront and cardBack below.
            Glide.with(this).load(realApply.cardFront).into(binding.ivCardFront)
            Glide.with(this).load(realApply.cardBack).into(binding.ivCardBack)
            // The bean fields are assigned directly, so they hold the server values whatever the
            // text watchers did during the setText calls above.
            uploadBean.name = realApply.name
            uploadBean.phone = realApply.phone
            uploadBean.cardId = realApply.cardId
            uploadBean.address = realApply.address
            uploadBean.bankCardId = realApply.bankCardId
            uploadBean.sex = realApply.sex
            // Keeping the server images lets hasBothPhotos pass without new photos; picking a new
            // photo for a side clears that side's value.
            uploadBean.cardFront = realApply.cardFront
            uploadBean.cardBack = realApply.cardBack
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onRealApplyStatus(statusInfo: RealApplyStatusInfo) {
        // A verifying status shows the success screen, not the reviewing screen; a failed one
        // shows the failure screen; any other status leaves the screen as it is.
        if (statusInfo.isVerifying) {
            showSubmitSuccess()
        } else if (statusInfo.isVerifyFailed) {
            showReviewFailed(statusInfo)
        }
    }

    override fun onRealApplyStatusFailed(throwable: Throwable) {
        // A failed status request is only logged and leaves the screen unchanged.
        Logger.e(this, " onRealApplyStatusFailed ", throwable)
    }

    override fun onSubmitSucceeded() {
        showSubmitSuccess()
    }

    override fun onError(throwable: Throwable) {
        Logger.e(this, " onError ", throwable)
        // Server-side ApiException messages are shown to the user as they are; any other error
        // gets the fixed retry message.
        if (throwable is ApiException) {
            ToastUtils2.show(this, throwable.message)
        } else {
            ToastUtils2.show(this, "认证失败，请重试")
        }
    }

    companion object {
        /**
         * onActivityResult tells camera and album results apart by these codes.
         */
        const val REQUEST_CAMERA = 1
        const val REQUEST_ALBUM = 2

        @JvmStatic
        fun start(context: Context, info: RealApplyStatusInfo?) {
            val intent = Intent(context, DistributionRealVerificationActivity::class.java)
            if (info != null) {
                intent.putExtra("extra_status_bean", info)
            }
            context.startActivity(intent)
        }
    }
}
