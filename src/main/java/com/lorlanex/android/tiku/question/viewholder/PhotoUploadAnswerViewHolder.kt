/*
 * Shows a short-answer question that, when the topic's supportPhotoUpload flag is set, can be
 * answered either by typing or by attaching photos, and passes changes on to the listeners given
 * to the constructor. bind stores the topic in the root view's tag; the text watcher,
 * getUploadInfo and both upload notifications read it back from there. inputMode records which of
 * the empty, text and image layouts is showing, and switchImageOrText is the one place that sets
 * it and rearranges the views. The bound flag is cleared while bind fills the edit text, so
 * restoring a saved answer does not fire answer-change callbacks.
 */
package com.lorlanex.android.tiku.question.viewholder

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrono.data.models.upload.BaseUploadMediaModel
import com.velrono.data.server.response.UploadFileRes
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.question.listener.IUploadImageListener
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.subject.SubjectPicLayout
import com.luck.picture.lib.entity.LocalMedia
import com.yy.android.educommon.log.Logger
import ui.binding.ShortAnswerBinding
import listener.ConfirmClickListener
import upload.LocalPicMedia
import upload.UploadInfo
import upload.UploadProgress

class PhotoUploadAnswerViewHolder(
    val binding: ShortAnswerBinding,
    var answerListener: QuestionTypeFillAnswerViewHolder.OptionBlankListener? = null,
    var uploadListener: ConfirmClickListener? = null,
    var picLayoutListener: SubjectPicLayout.PicUploadCallback? = null
) : AbstractAnswerViewHolder(binding.root), IUploadImageListener {

    /**
     * Cleared at the start of bind and set again at its end; while it is false the text watcher
     * returns at once, so setText calls made during binding reach no listener.
     */
    private var bound = false

    companion object {
        /**
         * The layouts switchImageOrText can show; STATE_EMPTY shows both the edit text and the
         * picture layout, so the user may begin with either kind of input.
         */
        private const val STATE_EMPTY = 0
        private const val STATE_TEXT = 1
        private const val STATE_IMAGE = 2
    }

    /**
     * Starts at 0, which is STATE_EMPTY, and changes only through switchImageOrText.
     */
    private var inputMode = 0

    init {
        bound = true
        binding.tvConfirmAnswer.setOnClickListener {
        }

        binding.etFillAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each edit goes to answerListener as the full text plus the one-element list from
            // getAnswers, and then the confirm button is refreshed.
            override fun afterTextChanged(s: Editable) {
                if (!bound) {
                    return
                }

                val answer = s.toString() ?: ""
                answerListener?.onOptionBlankContentChange(answer, getAnswers())
                handleTvConfirmAnswerEnable(answer)

                // 默认的数据源.
                val topic = binding.root.tag as? BaseTopic ?: return
                // Only the empty layout is switched here: the first non-empty text commits to text
                // mode without clearing any pictures, because autoClear is false.
                if (topic.supportPhotoUpload) {
                    if (inputMode == STATE_EMPTY && !TextUtils.isEmpty(answer)) {
                        switchImageOrText(STATE_TEXT, false)
                    }
                }
            }
        })
        // Every call is forwarded to picLayoutListener; getUploadInfo also moves an empty layout
        // into image mode when the picture layout looks up upload info.
        binding.picLayout.onUploadImageListener = object : SubjectPicLayout.PicUploadCallback {
            override fun getUploadInfo(key: String): UploadInfo? {
                val uploadInfo = picLayoutListener?.getUploadInfo(key)
                // Without a topic tag, the forwarded result is still returned and the mode stays
                // as it is.
                val topic = binding.root.tag as? BaseTopic ?: return uploadInfo
                if (topic.supportPhotoUpload) {
                    if (inputMode == STATE_EMPTY) {
                        switchImageOrText(STATE_IMAGE, false)
                    }
                }
                return uploadInfo
            }

            override fun putUploadInfo(key: String, uploadInfo: UploadInfo) {
                picLayoutListener?.putUploadInfo(key, uploadInfo)
            }

            override fun selectedPicListChange(list: List<LocalPicMedia>?) {
                picLayoutListener?.selectedPicListChange(list)
            }

            override fun uploadImage(media: LocalPicMedia) {
                picLayoutListener?.uploadImage(media)
            }
        }
        // Toggle: empty or text goes to image and image goes to text, with autoClear true, so the
        // input being left is discarded.
        binding.tvSwitch.setOnClickListener {
            if (inputMode == STATE_EMPTY || inputMode == STATE_TEXT) {
                switchImageOrText(STATE_IMAGE, true)
            } else {
                switchImageOrText(STATE_TEXT, true)
            }
        }
    }

    private fun bindCaseTopic(data: BaseTopic) {
        var tmpStringAnswer: String? = ""
        val isCorrectPhotoByTeacher = data.supportPhotoUpload
        tmpStringAnswer = data.userAnswer?.firstAnswer()
        var uploadPicList = data.uploadPicList
        if (isCorrectPhotoByTeacher && (uploadPicList == null || uploadPicList.isEmpty())) {
            if (isHttpText(tmpStringAnswer)) {
                // 把已提交的图片地址还原成已上传的图片
                val picList = ArrayList<BaseUploadMediaModel>()
                uploadPicList = picList
                // Only the first answer is checked for the http prefix, but every answer in the
                // list is converted.
                data.userAnswer?.answer?.forEach { url ->
                    val localMedia = LocalMedia()
                    localMedia.realPath = url
                    val picMedia = LocalPicMedia(localMedia)
                    val dataBean = UploadFileRes.DataBean()
                    dataBean.url = url
                    picMedia.getUploadState().setResult(dataBean)
                    picMedia.getUploadState().setStatus(3)
                    picList.add(picMedia)
                }
                tmpStringAnswer = ""
                // Written back to the topic, so a later bind finds a non-empty list and skips this
                // rebuild.
                data.uploadPicList = uploadPicList
            }
        }
        if (isCorrectPhotoByTeacher) {
            // Image mode is chosen only when the first entry is a LocalPicMedia; other media model
            // types fall through to the text checks.
            if (uploadPicList != null && uploadPicList.isNotEmpty() && uploadPicList[0] is LocalPicMedia) {
                switchImageOrText(STATE_IMAGE, false)
            } else if (TextUtils.isEmpty(tmpStringAnswer)) {
                switchImageOrText(STATE_EMPTY, false)
            } else {
                switchImageOrText(STATE_TEXT, false)
            }
            binding.picLayout.handleTopic(data)
        } else {
            // Order matters: switchImageOrText makes the switch button visible, so it has to be
            // hidden afterwards for topics that only take text.
            switchImageOrText(STATE_TEXT, false)
            binding.tvSwitch.visibility = View.GONE
        }

        Logger.info(
            this,
            "keepon showShortAnswerTypeLayoutByConfig correctPhotoByTeacher=$isCorrectPhotoByTeacher,,$tmpStringAnswer"
        )
        // bound is false here, so this setText neither calls answerListener nor changes the mode.
        if (TextUtils.isEmpty(tmpStringAnswer)) {
            binding.etFillAnswer.setText("")
        } else {
            binding.etFillAnswer.setText(tmpStringAnswer)
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout when it is not shown.
        val isRecitableCorrectMode = isReciteMode() && !isAnalyzeMode()
        binding.tvConfirmAnswer.visibility =
            if (isRecitableCorrectMode) View.VISIBLE else View.INVISIBLE
        // For answers rebuilt into pictures the text is "" here, so the confirm button starts
        // disabled.
        handleTvConfirmAnswerEnable(tmpStringAnswer)
    }


    private fun handleTvConfirmAnswerEnable(editTextStr: String?) {
        // Null or zero-length text disables the button; text made only of whitespace still enables
        // it.
        binding.tvConfirmAnswer.isEnabled = !TextUtils.isEmpty(editTextStr)
    }

    private fun hideKeyboard() {
        // The cast is nullable, so if the service is missing the keyboard is simply not hidden.
        val imm =
            binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
        imm?.hideSoftInputFromWindow(
            binding.etFillAnswer.getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    private fun isHttpText(str: String?): Boolean {
        return (str != null && str.startsWith("http://")) || (str != null && str.startsWith("https://"))
    }

    /**
     * Sets inputMode and changes visibility, minimum heights and the switch button's top margin
     * for the chosen layout. autoClear is true only for the user's toggle and throws away the
     * input being left. A value outside the three constants changes inputMode but leaves every
     * view as it was.
     */
    private fun switchImageOrText(inputMode: Int, autoClear: Boolean) {
        this.inputMode = inputMode
        val layoutParams = binding.tvSwitch.layoutParams as ConstraintLayout.LayoutParams
        when (inputMode) {
            STATE_EMPTY -> {
                // 表示，既支持打字，也支持拍照上传.
                layoutParams.topMargin = DensityUtils.dpToPx(context, 20.0f)
                binding.etFillAnswer.setMinimumHeight(DensityUtils.dpToPx(context, 100.0f))

                binding.picLayout.visibility = View.VISIBLE
                binding.etFillAnswer.visibility = View.VISIBLE
                // In the empty layout the switch is hidden, because both inputs are already on
                // screen.
                binding.tvSwitch.visibility = View.INVISIBLE
                binding.tvSwitch.text = "切换拍照上传方式"
            }
            STATE_TEXT -> { // 显示打字方式.
                binding.picLayout.visibility = View.GONE
                binding.etFillAnswer.visibility = View.VISIBLE
                binding.etFillAnswer.minimumHeight = DensityUtils.dpToPx(context, 160.0f)
                layoutParams.topMargin = 0
                binding.tvSwitch.visibility = View.VISIBLE
                binding.tvSwitch.text = "切换拍照上传方式"
                if (autoClear) {
                    // 目的是，当点了切换按钮后，如果，有一张，或多张上传的图片，需要删除它
                    binding.picLayout.clearAll()
                }
            }
            // Going to photos also hides the soft keyboard, since the edit text becomes GONE.
            STATE_IMAGE -> {// 显示拍照
                if (autoClear) {
                    // 切换到拍照方式时，清空已输入的文字
                    binding.etFillAnswer.setText("")
                }
                binding.picLayout.visibility = View.VISIBLE
                binding.etFillAnswer.visibility = View.GONE
                binding.tvSwitch.visibility = View.VISIBLE
                binding.tvSwitch.text = "切换文本输入方式"
                layoutParams.topMargin = DensityUtils.dpToPx(context, 40.0f)
                binding.etFillAnswer.setMinimumHeight(DensityUtils.dpToPx(context, 100.0f))
                hideKeyboard()
            }
        }
    }

    /**
     * The topic is tagged onto the root before anything reads it; the item shows only for
     * case-type topics outside analyze mode. Data that is not a BaseTopic returns before the tag
     * is replaced.
     */
    override fun bind(data: Any?) {
        super.bind(data)
        bound = false
        val topic = data as? BaseTopic ?: return
        binding.root.tag = topic

        if (isCaseType() && !isAnalyzeMode()) {
            showItemView(true)
            bindCaseTopic(topic)
        } else {
            showItemView(false)
        }

        bound = true
    }

    /**
     * Always one element, the edit text's content, which may be empty; uploaded pictures are never
     * part of it.
     */
    override fun getAnswers(): ArrayList<String> {
        val answers = arrayListOf<String>()
        val text = binding.etFillAnswer.text.toString()
        answers.add(text)
        return answers
    }

    /**
     * After forwarding to the picture layout, reports every non-empty uploadUrl in the topic's
     * picture list. For example, entries with URLs u1, none and u2 give
     * onOptionBlankContentChange(u1, [u1, u2]); if no entry has a URL yet, nothing is reported.
     */
    override fun notifyUploadFileComplete(
        questionId: Long,
        topicId: Long,
        filePath: String,
        imageInfo: UploadFileRes.DataBean?
    ) {
        binding.picLayout.notifyUploadFileComplete(questionId, topicId, filePath, imageInfo)
        val topic = binding.root.tag as? BaseTopic ?: return
        Logger.info(
            this,
            "notifyUploadFileComplete${filePath},${imageInfo?.url}}"
        )
        if (!topic.uploadPicList.isNullOrEmpty()) {
            val selectedPicPathList = ArrayList<String>()
            topic.uploadPicList?.let {
                it.forEach {
                    if (!TextUtils.isEmpty(it.uploadUrl)) {
                        selectedPicPathList.add(it.uploadUrl!!)
                    }
                }
            }
            if (selectedPicPathList.isNotEmpty()) {
                answerListener?.onOptionBlankContentChange(
                    selectedPicPathList[0],
                    selectedPicPathList
                )
            }
        }
    }

    override fun notifyUploadFileProgress(
        questionId: Long,
        topicId: Long,
        filePath: String,
        progress: UploadProgress
    ) {
        binding.picLayout.notifyUploadFileProgress(questionId, topicId, filePath, progress)

        val topic = binding.root.tag as? BaseTopic ?: return
        // Upload progress while the layout is empty switches to image mode without clearing typed
        // text.
        if (topic.supportPhotoUpload) {
            if (inputMode == STATE_EMPTY) {
                switchImageOrText(STATE_IMAGE, false)
            }
        }
    }
}
