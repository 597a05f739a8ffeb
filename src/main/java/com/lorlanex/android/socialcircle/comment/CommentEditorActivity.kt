/*
 * A full-screen editor for writing a comment on a social circle post, or a reply to a comment,
 * from text, emojis, hashtags and picked pictures. initView wires the listeners, the emotion
 * fragment, the KeyboardOperator and a horizontal picture list. Picked or deleted images update
 * both selectedImages and the list adapter's models at the same index, so the two stay aligned. On
 * submit, any images are uploaded first through ImageUploader, and then the JSON body is posted to
 * /circle/v1/postComment. A successful post sends an EventBus message, reports statistics and
 * finishes. Tags chosen in SocialCircleSearchAndAddTagActivity come back as an EventBus event
 * handled in onEvent.
 */
package com.lorlanex.android.socialcircle.comment

import account.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.softinput.hasSoftInput
import com.drake.softinput.showSoftInput
import com.google.gson.Gson
import com.lorlanex.android.base.module.ModuleBaseActivity.AltStatusBarParamGetter
import com.lorlanex.android.filepicker.pickpicture.PickMode
import com.lorlanex.android.filepicker.pickpicture.PictureSelector2
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.text.editText.MaxLengthTextWatcher
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.data.entity.PostImageInfo
import com.lorlanex.android.socialcircle.data.entity.base.BaseResponseBeanRes
import com.lorlanex.android.socialcircle.data.entity.comment.PostCommentModel
import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagModel
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter
import com.lorlanex.android.socialcircle.databinding.ActivityCommentEditorBinding
import com.lorlanex.android.socialcircle.databinding.SelectPictureItemBinding
import com.lorlanex.android.socialcircle.label.SocialCircleSearchAndAddTagActivity
import com.lorlanex.android.socialcircle.model.SocialCircleInfoUtils
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.publish.KeyboardOperator
import com.lorlanex.android.socialcircle.post.publish.PostImageConverter
import com.lorlanex.android.socialcircle.post.publish.SelectedImageHolder
import com.lorlanex.android.socialcircle.post.publish.emojis.OnEmotionListener
import com.lorlanex.android.socialcircle.post.publish.emojis.WXEmotionFragment
import com.lorlanex.android.socialcircle.post.publish.upload.ImageUploader
import com.lorlanex.android.socialcircle.post.publish.upload.UploadState
import com.lorlanex.android.socialcircle.post.widget.EmojiIcon
import com.lorlanex.android.socialcircle.post.widget.UGCContentConvertEditText
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import org.json.JSONObject
import statistics.SocialCircleUtils

/**
 * Acts as its own click, emotion-panel and hashtag listener. It is also an EventBus subscriber
 * between onCreate and onDestroy.
 */
class CommentEditorActivity : BaseSocialCircleActivity<ActivityCommentEditorBinding, SocialCircleParams>(
    R.layout.sc_activity_comment_editor
), View.OnClickListener, OnEmotionListener, UGCContentConvertEditText.HashtagListener {
    /**
     * Holds the selection that is submitted and checked by updateSubmitEnabled. Its indexes must
     * match the picture list's models, because every delete path removes the same position from
     * both.
     */
    private val selectedImages = SelectedImageHolder()
    private val pictureSelector = PictureSelector2()
    /**
     * Both lazies run their dp2px conversion only on first access, which happens in
     * bindPictureItem, so the Activity has its resources attached by then.
     */
    private val cornerTransformLazy = lazy(::createCornerTransform)
    private val thumbSizeLazy = lazy(::createThumbSize)

    /**
     * Assigned in initView; any access before that throws for an uninitialized lateinit.
     */
    protected lateinit var mKeyboardOperator: KeyboardOperator

    //选择的表情
    protected var emotionFragment: WXEmotionFragment? = null

    /**
     * Null when the extra is absent. updateReplyHint and buildSubmitModel tolerate null, but
     * publishCommentEvent dereferences it with !! and therefore requires it.
     */
    private var intentParams: CommentIntentParams? = null

    override fun enableAudioFlow() = false

    override fun onEmotionSend() = Unit

    override fun onInitScreenOrientation() = Unit

    override fun initIntentParams() {
        super.initIntentParams()
        // The key must match the one written by start in the companion object.
        intentParams = intent.getParcelableExtra("circle_comment_params")
    }

    override fun initView() {
        // Submit goes straight to onSubmitClick; the other views route through onClick, which only
        // acts on the picture and topic toolbar views.
        binding.tvSubmit.setOnClickListener(::onSubmitClick)
        binding.toolbarPicture.setOnClickListener(this)
        binding.toolbarEmotion.setOnClickListener(this)
        binding.contentEditText.setHashtagListener(this)
        binding.contentEditText.setOnClickListener(this)
        binding.toolbarTopic.setOnClickListener(this)
        emotionFragment = WXEmotionFragment.newInstance()
        emotionFragment?.setOnEmotionListener(this)
        addTextWatcher()

        // commitAllowingStateLoss lets the transaction go through even if instance state has
        // already been saved, at the cost of losing it on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_emotionview_main, emotionFragment!!)
            .commitAllowingStateLoss()

        // 表情面板高度取屏幕高度的 3/7
        val panelHeight = DensityUtils.getScreenHeight(this) / 7 * 3
        mKeyboardOperator = KeyboardOperator.with(this)
            .bindContentView(binding.contentLayout)
            .bindEditText(binding.contentEditText)
            .bindPanel(binding.bottomFunctionContentView, panelHeight)
            .bindEmotionButton(binding.toolbarEmotion)
            .bindBottomView(binding.bottomStableView)
            .build()

        // A grid with span 1 and horizontal orientation lays the pictures out as a single
        // scrolling row.
        binding.pictureRecycleView.grid(1, RecyclerView.HORIZONTAL).setup {
            addType<PostImageInfo>(R.layout.sc_item_select_picture)

            onClick(R.id.iv_sc_picture) {
                onPictureClick(this)
            }
            onClick(R.id.iv_sc_picture_delete) {
                // this@setup is the BindingAdapter itself, which onPictureDeleteClick needs for
                // notifyItemRemoved; the plain this is the clicked view holder.
                onPictureDeleteClick(this@setup, this)
            }

            onBind {
                bindPictureItem(this)
            }
        }

        // Taps on the root outside the child views close the editor; children with their own click
        // listeners consume their taps first.
        binding.root.setOnClickListener {
            finish()
        }

        updateReplyHint()
        setupStatusBar()
        binding.contentEditText.requestFocus()
        // Focus is requested at once, but the soft keyboard is shown 150 ms later so the window
        // has time to attach before the input request.
        binding.contentEditText.postDelayed({ showKeyboard() }, 150)
        // Starts disabled, because neither text nor images exist yet.
        updateSubmitEnabled()
    }

    private fun setupStatusBar() {
        // Status bar padding is applied to the root view with light (non-dark) status bar mode.
        setStatusBarParamGetter(object : AltStatusBarParamGetter() {
            override fun getViewSetStatusBarPadding(): View {
                return binding.root
            }

            override fun isStatusBarDarkMode(): Boolean {
                return false
            }

            override fun keyBarEnable(): Boolean {
                return false
            }
        })
    }

    override fun initData() = Unit

    private fun showKeyboard() {
        binding.contentEditText.showSoftInput()
    }

    private fun updateReplyHint() {
        // Without intent params, the title keeps whatever the layout sets.
        val value = this.intentParams ?: return
        // commentType 1 gets the comment prefix and any other value the reply prefix. Both fall
        // back to an anonymous-user label when the target user is null.
        if (value.commentType == 1) {
            binding.tvTitle.text = "评论" + (value.replayTargetUser?.nickName ?: "匿名用户")
        } else {
            binding.tvTitle.text = "回复" + (value.replayTargetUser?.nickName ?: "匿名用户")
        }
    }

    override fun onClick(v: View) {
        if (v === binding.toolbarPicture) {
            openPicturePicker()
        } else if (v === binding.toolbarTopic) {
            // Passes false here, while onHashtagInput passes true for the same screen.
            SocialCircleSearchAndAddTagActivity.start(requireActivity(), mParams!!, false)
        }
    }

    private fun openPicturePicker() {
        // The current selection is converted to LocalMedia and handed to the picker as its
        // existing list.
        val payload = selectedImages.images.toMutableList().map { PostImageConverter.toLocalMedia(it) }
        pictureSelector.open(
            this,
            false,
            1,
            ArrayList(payload),
            PickMode.CALLBACK_RESULT,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The result is treated as the complete new selection, not a delta.
                    handleSelectedMedia(result)
                }

                override fun onCancel() {}
            },
            null,
            true,
            1024
        )
    }

    private fun onPictureClick(onClick: com.drake.brv.BindingAdapter.BindingViewHolder) {
        val payload = selectedImages.images.toMutableList().map { PostImageConverter.toLocalMedia(it) }
        // The preview opens at the tapped item's layout position within the same converted list.
        pictureSelector.openPreview(
            requireActivity(),
            onClick.layoutPosition,
            ArrayList(payload),
            binding.pictureRecycleView,
            object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    // A delete inside the preview removes the same index from selectedImages and
                    // the adapter models, then re-checks the submit button.
                    selectedImages.images.removeAt(position)
                    val mutableList = binding.pictureRecycleView.bindingAdapter.models as? MutableList<Any?>
                    mutableList?.removeAt(position)
                    binding.pictureRecycleView.bindingAdapter.notifyItemRemoved(position)
                    updateSubmitEnabled()
                }

                override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                    return false
                }
            },
        )
    }

    private fun handleSelectedMedia(result: ArrayList<LocalMedia>) {
        // Clearing first makes the picker result replace the old selection entirely.
        selectedImages.images.clear()
        result.forEach { item ->
            if (0 == item.width || 0 == item.height) {
                when {
                    PictureMimeType.isHasImage(item.mimeType) -> {
                        val imageExtras = MediaUtils.getImageSize(this, item.path)
                        item.width = imageExtras.width
                        item.height = imageExtras.height
                    }

                    PictureMimeType.isHasVideo(item.mimeType) -> {
                        val videoExtras = MediaUtils.getVideoSize(this, item.path)
                        item.width = videoExtras.width
                        item.height = videoExtras.height
                    }
                }
            }
            selectedImages.images.add(PostImageConverter.toPostImageInfo(item))
        }
        // Posting to the UI thread keeps the RecyclerView update on the main thread, whichever
        // thread delivers the picker callback.
        runOnUiThread {
            refreshPictureList()
        }
    }

    private fun onPictureDeleteClick(
        setup: com.drake.brv.BindingAdapter,
        onClick: com.drake.brv.BindingAdapter.BindingViewHolder
    ) {
        // layoutPosition is read before anything is removed, so both lists lose the same index.
        val mutableList = onClick.adapter.models as? MutableList<Any?>
        selectedImages.images.removeAt(onClick.layoutPosition)
        mutableList?.removeAt(onClick.layoutPosition)
        setup.notifyItemRemoved(onClick.layoutPosition)
        updateSubmitEnabled()
    }

    private fun refreshPictureList() {
        updateSubmitEnabled()
        // The visibility of the list is only ever set here, so it becomes visible after the first
        // pick result, even an empty one.
        binding.pictureRecycleView.visibility = View.VISIBLE
        // Assigns a copy of the selection, which is why the delete paths must update the adapter
        // models and selectedImages separately.
        binding.pictureRecycleView.bindingAdapter.models = selectedImages.images.toMutableList()
    }

    private fun bindPictureItem(holder: com.drake.brv.BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<PostImageInfo>()
        // Prefers the remote thumb URL, then the remote origin URL, then the local path. For
        // example, an item with an empty thumb URL but an origin URL loads the origin.
        val url = when {
            !item.thumb?.url.isNullOrEmpty() -> item.thumb!!.url!!
            !item.origin?.url.isNullOrEmpty() -> item.origin!!.url!!
            else -> item.path
        }
        val itemBinding = holder.getBinding<SelectPictureItemBinding>()
        // Images are decoded at the 70 dp square thumb size, center-cropped and then rounded by 4
        // dp, with the same placeholder used while loading and on error.
        Glide.with(itemBinding.ivScPicture.context)
            .load(url)
            .dontAnimate()
            .transform(CenterCrop(), getCornerTransform())
            .override(getThumbSize(), getThumbSize())
            .placeholder(R.drawable.sc_picture_placeholder)
            .error(R.drawable.sc_picture_placeholder)
            .into(itemBinding.ivScPicture)
    }

    private fun updateSubmitEnabled() {
        val isTextEmpty = TextUtils.isEmpty(binding.contentEditText.text)
        val isImageEmpty = selectedImages.images.isEmpty()
        // Enabled when there is text or at least one image. For example, empty text with one
        // picked image enables submit.
        binding.tvSubmit.isEnabled = !isTextEmpty || !isImageEmpty
    }

    private fun onSubmitClick(view: View) {
        submitComment()
    }

    protected fun submitComment() {
        // The image branch uploads before posting; without images, the comment is posted directly.
        if (0 < selectedImages.images.size) {

            //上传图片
            val imageInfoList = selectedImages.images.toMutableList()
            scopeNetLife {
                LoadingUtils.showLoading(requireActivity(), "上传图片中")
                val uploadState = ImageUploader.upload(requireActivity(), imageInfoList)
                // Identity check against UploadState.Fail; any other state proceeds to posting.
                if (uploadState === UploadState.Fail) {
                    //上传失败
                    LoadingUtils.dismissLoading()
                    ToastUtils2.showFailure(this@CommentEditorActivity, "图片上传失败，请重试")
                } else {
                    val commentSubmitModel = buildSubmitModel()
                    commentSubmitModel.imageList = imageInfoList
                    postComment(commentSubmitModel)
                }
            }.catch {
                LoadingUtils.dismissLoading()
                Logger.logThrowable("PostPublishTask", it)
            }
        } else {
            val commentSubmitModel = this.buildSubmitModel()
            postComment(commentSubmitModel)
        }
    }

    protected fun postComment(submitBean: CommentSubmitModel) {
        scopeNetLife {
            // Dismisses first because the image branch leaves its upload loading dialog open, then
            // replaces it with the posting dialog.
            LoadingUtils.dismissLoading()
            LoadingUtils.showLoading(requireActivity(), "评论发布中...")
            try {
                // The model is serialized with Gson and re-parsed into a JSONObject to serve as
                // the JSON request body.
                val commentJson: String = Gson().toJson(submitBean)
                Logger.info("55555555", "comment json: $commentJson")

                val response = Post<BaseResponseBeanRes<PostCommentModel>>("/circle/v1/postComment") {
                    // A null passport is sent as an empty header value.
                    setHeader("passport", AccountManager.getInstance().passport ?: "")
                    json(JSONObject(commentJson))
                    converter = SocialConverter()
                }.await()

                LoadingUtils.dismissLoading()
                if (response.isSuccessful()) {
                    ToastUtils2.showSuccess(requireActivity(), "评论已发布")
                    // A successful response is expected to carry data, otherwise the !! throws
                    // into the catch below.
                    val data: PostCommentModel = response.data!!
                    publishCommentEvent(data)
                    // The points event is posted only when the server reports a successful points
                    // gain.
                    if (data.pointsResult?.gainPointSuccess == true) {
                        EventBus.getDefault().post(AppMessage("social_circle_active_points", data.pointsResult))
                    }
                    finish()
                } else {
                    Logger.debug("", "发布失败 ： ${response.mStatus.code}")
                    // An empty server message falls back to a generic failure toast; otherwise the
                    // server's message is shown.
                    if (TextUtils.isEmpty(response.mStatus.msg)) {
                        ToastUtils2.showFailure(requireActivity(), "发布失败")
                    } else {
                        ToastUtils2.showMessage(requireActivity(), response.mStatus.msg)
                    }
                }
            } catch (e: Exception) {
                Logger.error(this, "onError: ", e)
                ToastUtils2.showFailure(requireActivity(), "发布失败，请重试")
                LoadingUtils.dismissLoading()
            }
        }
    }

    protected fun publishCommentEvent(commentModel: PostCommentModel) {
        val eventBus = EventBus.getDefault()
        val message = AppMessage.obtain("social_circle_add_comment", commentModel)
        // Attaching intentParams lets receivers tell which post or comment the new comment belongs
        // to.
        message.extra = intentParams
        eventBus.post(message)
        // Requires both mParams and intentParams to be non-null.
        val circleId = mParams!!.circleId.toString()
        val circleName = mParams!!.circleName ?: ""
        val info = SocialCircleInfoUtils.getInstance()
            .getCircleUserInfo(mParams!!.circleId)
        // An empty role is reported when no circle user info is cached for this circle.
        val role = info?.let { SocialCircleUtils.getRoleName(it.role, it.specialTag) } ?: ""
        // The statistics source follows the same rule as the title: type 1 is a post comment,
        // anything else is a reply.
        val source = if (intentParams!!.commentType == 1) "评论帖子" else "回复评论"
        SocialCircleUtils.reportCommentOrReply(
            this,
            circleId,
            circleName,
            true,
            role,
            source,
            commentModel.id.toString(),
            intentParams!!.commentPostId.toString(),
            intentParams!!.commentPostType ?: ""
        )
    }

    override fun onHashtagInput() {
        // Called by the edit text's hashtag detection; it passes true, unlike the toolbar topic
        // button.
        SocialCircleSearchAndAddTagActivity.start(requireActivity(), mParams!!, true)
    }

    override fun onEmotionDelete() {
        val deleteParams = binding.contentEditText.inputConnection
        // Deletes one character before the cursor; nothing happens when the edit text has no input
        // connection.
        deleteParams?.deleteSurroundingText(1, 0)
    }

    override fun onEmotionSelected(emojiIcon: EmojiIcon) {
        binding.contentEditText.insertEmoji(emojiIcon)
    }

    override fun finish() {
        super.finish()
        // API 34 and above use overrideActivityTransition, and older versions use
        // overridePendingTransition. Both use zero animations, matching the no-animation flag set
        // in start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with unregister in onDestroy; EventBus delivers to the onEvent
        // method by name.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收事件
     *
     * @param appMessage
     */
    fun onEvent(appMessage: AppMessage) {
        when (appMessage.key) {
            "social_circle_add_tag_list" -> {
                // Unchecked cast: the event data is assumed to be a list of CircleTagModel.
                var list = appMessage.data as MutableList<CircleTagModel>
                var notifyInput = false
                if (null != appMessage.extra) {
                    // A missing extra leaves notifyInput false, so the text is left untouched.
                    notifyInput = appMessage.extra as Boolean
                }
                // Only the single trailing character is removed, and only when it is a # and the
                // event asked for it.
                if (notifyInput && binding.contentEditText.text.toString().endsWith("#")) {
                    // 去掉输入框末尾用于触发选择话题的 #
                    binding.contentEditText.setText(
                        binding.contentEditText.text!!.delete(
                            binding.contentEditText.text!!.length - 1,
                            binding.contentEditText.text!!.length
                        )
                    )
                }
                // The tags are inserted whether or not a # was removed.
                binding.contentEditText.insertTags(list)
            }
        }
    }

    private fun addTextWatcher() {
        binding.contentEditText.addTextChangedListener(object : MaxLengthTextWatcher(binding.contentEditText.maxLength) {
            // Shows the count as "(length/max)", e.g. 12 characters with a max of 500 gives
            // "(12/500)"; the count is hidden when the text is empty.
            override fun onTextLengthChanged(s: Editable, maxLength: Int) {
                //刷新字体个数
                val empty: Boolean = s.toString().isEmpty()
                // Runs on every length change, so clearing the text disables submit when no images
                // are selected.
                updateSubmitEnabled()
                if (!empty) {
                    binding.tvWordCount.visibility = View.VISIBLE
                    val hintChar =
                        "(" + s.toString().length + "/" + maxLength + ")"
                    binding.tvWordCount.setText(hintChar)
                } else {
                    binding.tvWordCount.visibility = View.GONE
                    val hintChar = "(0/$maxLength)"
                    binding.tvWordCount.setText(hintChar)
                }

            }

        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Deferred by 100 ms so the keyboard and panel visibility have settled before they are
        // checked.
        binding.contentEditText.postDelayed({ checkKeyboardOnResume() }, 100)
    }

    private fun getThumbSize(): Int = thumbSizeLazy.value

    private fun getCornerTransform(): RoundedCorners = cornerTransformLazy.value

    private fun checkKeyboardOnResume() {
        if (!isFinishing) {
            Log.i(
                "55555555",
                "onResume " + hasSoftInput() + " / " + (binding.bottomFunctionContentView.visibility == View.VISIBLE)
            )
            // The keyboard is reopened only when neither it nor the emotion panel is showing, so
            // an open emotion panel is left in place.
            if (!hasSoftInput() && binding.bottomFunctionContentView.visibility != View.VISIBLE) {
                binding.contentEditText.showSoftInput()
            }
        }
    }

    protected fun buildSubmitModel(): CommentSubmitModel {
        val commentSubmitModel = CommentSubmitModel()
        // Uses the edit text's formattedText rather than its raw text.
        commentSubmitModel.content = binding.contentEditText.formattedText
        intentParams?.let { param ->
            commentSubmitModel.articleId = param.commentPostId
            // replyCommentId is set only for type 2; other types send just the article id.
            if (param.commentType == 2) {
                commentSubmitModel.replyCommentId = param.replayCommendId
            }
        }
        return commentSubmitModel
    }

    private fun createThumbSize(): Int = DensityUtils.dp2px(this, 70f)

    private fun createCornerTransform(): RoundedCorners {
        return RoundedCorners(DensityUtils.dp2px(this, 4f))
    }

    companion object {
        fun start(
            context: Context,
            params: SocialCircleParams,
            commentParams: CommentIntentParams
        ) {
            val intent = Intent(context, CommentEditorActivity::class.java)
            intent.putExtra("intent_params", params)
            intent.putExtra("circle_comment_params", commentParams)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }
    }
}
