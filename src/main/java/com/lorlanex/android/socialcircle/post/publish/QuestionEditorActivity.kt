/*
 * Runs the screen for writing a question post aimed at one user, made of formatted text, emoji,
 * pictures and an anonymous flag. It can refill itself from a post passed in or from a draft
 * cached per circle. initView wires the listeners, the emoji fragment, the keyboard/panel operator
 * and two lists, and initData then fills the content. pictureHolder.imageList is the master
 * picture list; the grid's adapter only holds copies, so every change updates both and then
 * recomputes whether submit is enabled. Closing picks a dialog from isFromEdit, inputPost,
 * enableRecord and the submit state. Publishing builds a PostModel, hands it to
 * PostPublishService, announces it on EventBus and finishes.
 */
package com.lorlanex.android.socialcircle.post.publish

import account.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.didi.drouter.annotation.Router
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.putExtras
import com.lorlanex.android.filepicker.pickpicture.PickMode
import com.lorlanex.android.filepicker.pickpicture.PictureSelector2
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.platform.widgets.text.editText.TextWatcherAdapter
import com.lorlanex.android.service.account.LoginInterceptor
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.data.entity.PostArticleType
import com.lorlanex.android.socialcircle.data.entity.PostCourseModel
import com.lorlanex.android.socialcircle.data.entity.PostFileInfoModel
import com.lorlanex.android.socialcircle.data.entity.PostImageInfo
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.PostQuestionAnswerModel
import com.lorlanex.android.socialcircle.data.entity.PostUser
import com.lorlanex.android.socialcircle.data.entity.UserSpecialInfo
import com.lorlanex.android.socialcircle.data.entity.ai.PostAgentModel
import com.lorlanex.android.socialcircle.databinding.QuestionEditorBinding
import com.lorlanex.android.socialcircle.databinding.SelectPictureItemBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.model.SocialCircleUserRepository
import com.lorlanex.android.socialcircle.post.cache.draft.PostDraftCache
import com.lorlanex.android.socialcircle.post.publish.emojis.EmotionListener
import com.lorlanex.android.socialcircle.post.publish.emojis.WXEmotionFragment
import com.lorlanex.android.socialcircle.post.publish.upload.PostPublishService
import com.lorlanex.android.socialcircle.post.publish.upload.UploadState
import com.lorlanex.android.socialcircle.post.widget.EmojiIcon
import com.lorlanex.android.socialcircle.post.widget.UGCContentConvertEditText
import com.itxca.spannablex.SpanDsl
import com.itxca.spannablex.spannable
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import de.greenrobot.event.EventBus
import kotlin.math.abs
import kotlin.random.Random

/**
 * 提问
 */
@Router(path = "/questionEditor", interceptor = [LoginInterceptor::class])
open class QuestionEditorActivity :
    BaseSocialCircleActivity<QuestionEditorBinding, SocialCircleParams>(R.layout.question_editor),
    View.OnClickListener,
    EmotionListener, UGCContentConvertEditText.HashtagListener {

    /**
     * Assigned only in initView. onBackPressed, onKeyDown and the gesture callbacks all read it,
     * so any of them running before initView would throw an UninitializedPropertyAccessException.
     */
    protected lateinit var mDynamicKeyboardOperator: KeyboardOperator

    /**
     * Created in initView with this activity as its listener, so emoji picks and deletes from the
     * fragment arrive at onEmojiClick and onEmojiDelete.
     */
    protected var emotionFragment: WXEmotionFragment? = null

    /**
     * Read from the "intent_dynamic_record" extra, which start() fills from enableAudio. When
     * true, initData may load a cached draft, and closing with content offers to save a draft.
     */
    protected var enableRecord: Boolean by bundle<Boolean>("intent_dynamic_record", false)

    /**
     * The user being asked. Their nickName becomes the second line of the title, and they are set
     * as the user of the answer part in buildPostModel. When null, the title shows an empty name.
     */
    private var answerUser: PostUser? by bundle<PostUser?>("circle_user", null)

    /**
     * A post to edit or continue. loadDraftIfNeeded can also set it from the draft cache. When
     * non-null, buildPostModel updates this same object instead of creating a new one, and
     * onCloseActivity uses it to choose a dialog.
     */
    private var inputPost: PostModel? by bundle<PostModel?>("inputPost", null)

    /**
     * Only has effect together with a non-null inputPost: it then selects the edit path in
     * initData, onCloseActivity and buildPostModel (model.isEdit).
     */
    private var isFromEdit: Boolean by bundle<Boolean>("isFromEdit", false)

    /**
     * Holds imageList plus fileList, courseList and agentList. Adapter model lists are built from
     * these lists by copying, so deletions must be applied to both sides at matching positions.
     */
    private val pictureHolder = SelectedImageHolder()

    /**
     * One selector instance serves both picking in openPictureSelector and previewing in
     * onPictureItemClick.
     */
    private val pictureHelper = PictureSelector2()

    /**
     * Lazy because the 4 dp radius needs the activity's display density, and the value is shared
     * by every bound thumbnail.
     */
    private val cornerTransform by lazy { createCornerTransform(this) }

    /**
     * A 70 dp square in pixels, used as Glide's override size so each thumbnail is decoded at that
     * size.
     */
    private val thumbSize by lazy { computeThumbSize(this) }

    override fun initView() {
        // 设置关闭
        binding.closeButton.setOnClickListener { view -> onCloseClick(this, view) }

        // 设置提交
        binding.submit.setOnClickListener { view -> onSubmitClick(this, view) }

        //选择图片
        binding.toolbarImage.setOnClickListener(this)

        //匿名
        binding.anonymousToggle.setOnClickListener(this)

        binding.content.setHashtagListener(this)
        binding.content.setOnClickListener(this)

        //初始化表情fragment
        emotionFragment = WXEmotionFragment.newInstance()
        emotionFragment?.setListener(this)

        //初始化手势监听
        val gestureDetector = GestureDetector(
            this,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // A fling counts only while the keyboard or emoji panel is up. It then hides
                    // both and consumes the event; otherwise the default handling decides.
                    return if (mDynamicKeyboardOperator.isPanelOrKeyboardShown()) {
                        hideInputFromGesture(this@QuestionEditorActivity)
                        binding.emotionPanel.visibility = View.GONE
                        true
                    } else super.onFling(e1, e2, velocityX, velocityY)
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Any vertical scroll distance other than zero is enough to hide an open
                    // keyboard or panel. Horizontal-only scrolls fall through to the default.
                    if (abs(distanceY) > 0 && mDynamicKeyboardOperator.isPanelOrKeyboardShown()) {
                        hideInputFromGesture(this@QuestionEditorActivity)
                        binding.emotionPanel.visibility = View.GONE
                        return true
                    }
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            }
        )
        // Every touch on this area is fed to the detector, and the detector's result tells the
        // view whether the event was consumed.
        binding.touchArea.setOnTouchListener { v, event -> onDetectorTouch(gestureDetector, v, event) }

        // 初始化字数统计
        initTextCounter()

        //显示表情fragment
        supportFragmentManager.beginTransaction().replace(R.id.emotion_container, emotionFragment!!).commitAllowingStateLoss()

        //表情面板高度
        val height = DensityUtils.getScreenHeight(this) / 7 * 3
        // The panel height computed above is 3/7 of the screen height, with integer division done
        // first: for example 2400 px / 7 = 342, times 3 gives 1026 px. The built operator ties the
        // toggle target, edit text, panel and emoji button together.
        mDynamicKeyboardOperator = KeyboardOperator.from(this)
            .bindToggleTarget(binding.emotionToggleTarget)
            .bindEditText(binding.content)
            .bindEmotionPanel(binding.emotionPanel, height)
            .bindEmotionButton(binding.toolbarEmotion)
            .build()

        // 配置图片选择器Recycle
        binding.pictureRecycleView.grid(1, 0).setup {
            // Sets up the selected-picture grid, whose models are PostImageInfo copies taken from
            // pictureHolder.imageList.
            setupPictureRecycler(this@QuestionEditorActivity, this, it)
        }


        // This horizontal list holds the file, course and agent cards set up in setupCardList.
        binding.rv.linear(0).setup {
            setupCardList(this@QuestionEditorActivity, this, it)
        }

        // A missing user or nickname falls back to an empty string, so the title still gets its
        // fixed first line.
        val nickName: String = answerUser?.nickName ?: ""
        binding.title.text = spannable {
            appendQuestionHeader(nickName, this)
        }


        afterInitView()
    }

    private fun afterInitView() {

    }

    override fun enableAudioFlow(): Boolean = false

    override fun onBackPressed() {
        // The operator gets the first chance to handle back, for example by closing an open panel.
        // Only when it declines does the default back handling run.
        if (mDynamicKeyboardOperator.interceptBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy. The greenrobot EventBus delivers
        // AppMessage events to methods named onEvent while the activity is registered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // Editing a supplied post takes priority over drafts. Draft lookup happens only in record
        // mode, and with neither the editor starts empty.
        if (isFromEdit && inputPost != null) {
            fillFromModel(inputPost!!)
        } else if (enableRecord) {
            loadDraftIfNeeded()
        }
    }

    fun onEvent(appMessage: AppMessage) {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key-down of a back press (repeatCount 0) is handled: an open panel is
        // closed first, else the close flow starts. Repeats from a held key go to the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // If the operator did not use the back press, the close flow runs. The key is reported
            // as handled either way.
            if (!mDynamicKeyboardOperator.interceptBackPressed()) {
                onCloseActivity()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Decision table: editing a supplied post asks whether to leave the edit. In record mode with
     * content present (submit enabled) it offers to save a draft. In record mode with no content
     * but an existing draft post it offers to discard that draft. Every other case finishes at
     * once.
     */
    protected fun onCloseActivity() {
        if (isFromEdit && inputPost != null) {
            showDiscardEditDialog()
        } else if (enableRecord) {
            if (!isSubmitDisabled()) {
                showSaveDraftDialog()
            } else if (!isFromEdit && inputPost != null) {
                showDiscardDraftDialog()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * The submit button's enabled state stands in for "has text or images", because
     * updateSubmitState is the only code shown that sets it.
     */
    private fun isSubmitDisabled(): Boolean = !binding.submit.isEnabled

    private fun loadDraftIfNeeded() {
        // With no post passed in, the draft cache is looked up by circleId. mParams!! throws if
        // the activity has no params.
        if (inputPost == null) {
            val params = mParams!!
            val cachedPost = PostDraftCache.getPost(params.circleId)
            if (cachedPost != null) {
                // Storing the draft in inputPost makes later builds reuse that object, and lets
                // the close flow offer to discard it.
                inputPost = cachedPost
                fillFromModel(inputPost!!)
            }
        } else {
            fillFromModel(inputPost!!)
        }
    }

    /**
     * 展示已存在的消息：
     * 1. textContent - 文字内容。
     * 2. images - 图片.
     */
    private fun fillFromModel(post: PostModel) {
            // A null content is shown as empty text.
            binding.content.setFormattedText(post.content ?: "")
            // Posted so that the cursor moves to the end on a later main-thread turn, after the
            // formatted text has been set.
            binding.content.post { moveCursorToEnd(this) }

            // 显示编辑旧图片
            if (!post.imgList.isNullOrEmpty()) {
                // The post's images are appended to whatever imageList already holds, not swapped
                // in for it.
                pictureHolder.imageList.apply {
                    addAll(post.imgList!!)
                }
                binding.pictureRecycleView.visibility = View.VISIBLE
                // The adapter gets a copy, so later changes to imageList must be pushed again or
                // mirrored by hand.
                binding.pictureRecycleView.bindingAdapter.models = pictureHolder.imageList.toMutableList()
            }



            // Recomputed because the restored text or images may enable submit.
            refreshSubmitStateOf(this)

    }

    private fun refreshSubmitStateOf(activity: QuestionEditorActivity) {
        activity.updateSubmitState()
    }

    private fun updateSubmitState() {
        // Only text and pictures count: file, course and agent cards never enable submit on their
        // own.
        val hasText = !binding.content.text.isNullOrEmpty()
        val hasImage = pictureHolder.imageList.any()
        binding.submit.isEnabled = hasText || hasImage
    }

    /**
     * 初始化字数统计
     */
    private fun initTextCounter() {
        // The watcher is built with the edit text's maxLength and shows "(n/max)" while there is
        // text, for example 12 characters with max 500 gives "(12/500)". Empty text hides the
        // counter. The count is the length of the editable's string, and every change also
        // refreshes the submit state.
        binding.content.addTextChangedListener(
            object :
                TextWatcherAdapter(binding.content.maxLength) {
                override fun onTextLengthChanged(s: Editable, maxLength: Int) {
                    val isEmpty = TextUtils.isEmpty(s.toString())
                    refreshSubmitStateOf(this@QuestionEditorActivity)

                    if (!isEmpty) {
                        binding.textCounter.visibility = View.VISIBLE
                        binding.textCounter.text =
                            "(${s.toString().length}/$maxLength)"
                    }else {
                        binding.textCounter.visibility = View.GONE
                        binding.textCounter.text =
                            "(0/$maxLength)"
                    }
                }
            }
        )
    }



    /**
     * The selected picture list: preview on click, removal via the delete button, thumbnails on bind.
     */
    private fun setupPictureRecycler(
        activity: QuestionEditorActivity,
        setup: BindingAdapter,
        recycler: RecyclerView,
    ) {
        // The grid has one item type. Clicking the picture opens a preview, and the delete icon
        // removes that item.
        setup.addType<PostImageInfo>(R.layout.social_circle_select_picture_item)

        setup.onClick(R.id.iv_picture) { modelPosition ->
            onPictureItemClick(activity, this, modelPosition)
        }

        setup.onClick(R.id.iv_delete) { modelPosition ->
            onPictureDelete(activity, setup, this, modelPosition)
        }
        setup.onBind {
            bindPictureItem(activity, this)
        }
        // Runs once at setup, before any images are added, so submit reflects only the text at
        // that point.
        activity.updateSubmitState()
    }

    private fun bindPictureItem(activity: QuestionEditorActivity, holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<PostImageInfo>()
        // Source priority: a non-empty thumbnail URL, then a non-empty original URL, then the
        // local path. An item with neither URL loads from its path.
        val path = when {
            model.thumb?.url?.isNotEmpty() == true -> model.thumb!!.url!!
            model.origin?.url?.isNotEmpty() == true -> model.origin!!.url!!
            else -> model.path
        }
        val binding = holder.getBinding<SelectPictureItemBinding>()
        // Center crop runs before the rounded corners so the corners apply to the cropped square.
        // The same placeholder is shown while loading and on error.
        Glide.with(binding.ivPicture.context)
            .load(path)
            .dontAnimate()
            .transform(CenterCrop(), activity.cornerTransform)
            .override(activity.thumbSize, activity.thumbSize)
            .placeholder(R.drawable.picture_placeholder)
            .error(R.drawable.picture_placeholder)
            .into(binding.ivPicture)
    }

    private fun onPictureItemClick(
        activity: QuestionEditorActivity,
        holder: BindingAdapter.BindingViewHolder,
        modelPosition: Int,
    ) {
        // The whole imageList is converted each time, in the same order as the grid, so the
        // holder's layoutPosition is a valid start index and preview deletions map back by
        // position.
        val previewList = ArrayList(activity.pictureHolder.imageList.map(PostImageConverter::toLocalMedia))
        activity.pictureHelper.openPreview(
            activity.requireActivity(),
            holder.layoutPosition,
            previewList,
            activity.binding.pictureRecycleView,
            PicturePreviewListener(activity)
        )
    }

    private fun onPictureDelete(
        activity: QuestionEditorActivity,
        setup: BindingAdapter,
        holder: BindingAdapter.BindingViewHolder,
        modelPosition: Int,
    ) {
        // Both lists are trimmed at the same layoutPosition to keep them index-aligned. If the
        // adapter's models are not a MutableList, only the holder's list changes.
        val mutableList = holder.adapter.models as? MutableList<Any?>
        activity.pictureHolder.imageList.removeAt(holder.layoutPosition)
        mutableList?.removeAt(holder.layoutPosition)
        // notifyItemRemoved updates just that row instead of rebinding the whole grid.
        setup.notifyItemRemoved(holder.layoutPosition)
        activity.updateSubmitState()
    }

    /**
     * This card list is the combined preview area for file, course, and AI-agent attachments.
     */
    private fun setupCardList(
        activity: QuestionEditorActivity,
        setup: BindingAdapter,
        recycler: RecyclerView,
    ) {
        // The lambda form returns the same layout id as the direct form used for the other two
        // types.
        setup.addType<PostFileInfoModel>{
            return@addType R.layout.social_circle_post_file_item; }
        setup.addType<PostCourseModel>(R.layout.social_circle_post_course_item)
        setup.addType<PostAgentModel>(R.layout.social_circle_post_agent_item)


        // The delete icon on any card goes to onCardDelete, which dispatches on the item's view
        // type.
        setup.onFastClick(R.id.iv_delete) { modelPosition ->
            onCardDelete(activity, setup, this, modelPosition)
        }
    }

    private fun onCardDelete(
        activity: QuestionEditorActivity,
        setup: BindingAdapter,
        holder: BindingAdapter.BindingViewHolder,
        modelPosition: Int,
    ) {
        // Each branch removes from the matching pictureHolder list at layoutPosition, removes the
        // same model from the adapter list by equality, and then notifies the removal at that
        // position.
        val viewType = holder.itemViewType
        when (viewType) {
            R.layout.social_circle_post_file_item -> { //file attachment
                val model = holder.getModel<PostFileInfoModel>()
                val mutableList = holder.adapter.models as? MutableList<Any?>
                activity.pictureHolder.fileList.removeAt(holder.layoutPosition)
                mutableList?.remove(model)
                setup.notifyItemRemoved(holder.layoutPosition)
            }

            R.layout.social_circle_post_course_item -> { //course attachment
                val model = holder.getModel<PostCourseModel>()
                val mutableList = holder.adapter.models as? MutableList<Any?>
                activity.pictureHolder.courseList.removeAt(holder.layoutPosition)
                mutableList?.remove(model)
                setup.notifyItemRemoved(holder.layoutPosition)
            }

            R.layout.social_circle_post_agent_item -> { //AI attachment
                val model = holder.getModel<PostAgentModel>()
                val mutableList = holder.adapter.models as? MutableList<Any?>
                activity.pictureHolder.agentList.removeAt(holder.layoutPosition)
                mutableList?.remove(model)
                setup.notifyItemRemoved(holder.layoutPosition)
            }
        }

    }

    /**
     * Reached only in record mode while the input has content. Both choices end the activity.
     */
    private fun showSaveDraftDialog() {
        val dialog = CommonDialog(this).apply {
            setTitle("是否保存草稿")
            setSubMessage("保存草稿后下次进入可继续编辑")
            setLeftButtonText("不保存")
            setNegativeListener(object : CommonDialog.OnButtonClickListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    // Both buttons build the model from the current input and close. This one
                    // calls removeDraft, the other calls saveDraft, both keyed by circleId.
                    val model = buildPostModel()
                    PostDraftCache.removeDraft(mParams!!.circleId, model)
                    finish()
                }
            })
            setRightButtonText("保存")
            setPositiveListener(object : CommonDialog.OnButtonClickListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    //编辑草稿
                    val model = buildPostModel()
                    PostDraftCache.saveDraft(mParams!!.circleId, model)
                    finish()
                }
            })
        }
        dialog.show()
    }

    /**
     * Used when editing a supplied post. The left button leaves without saving anything. The right
     * button's ContinueEditListener has an empty onClick, so the activity stays open.
     */
    private fun showDiscardEditDialog() {
        val dialog = CommonDialog(this).apply {
            setSubMessage("退出此次编辑")
            setLeftButtonText("退出")
            setNegativeListener(object : CommonDialog.OnButtonClickListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    finish()
                }
            })
            setRightButtonText("继续编辑")
            setPositiveListener(ContinueEditListener())
        }
        dialog.show()
    }

    /**
     * Reached in record mode when there is no content but inputPost exists, so inputPost!! below
     * cannot be null. The left button keeps the draft and closes; the right one removes it from
     * the cache by circleId first.
     */
    private fun showDiscardDraftDialog() {
        val dialog = CommonDialog(this).apply {
            setSubMessage("是否放弃已保存的草稿")
            setLeftButtonText("取消")
            setNegativeListener(object : CommonDialog.OnButtonClickListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    finish()
                }
            })
            setRightButtonText("确定")
            setPositiveListener(object : CommonDialog.OnButtonClickListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    PostDraftCache.removeDraft(mParams!!.circleId, inputPost!!)
                    finish()
                }
            })
        }
        dialog.show()
    }

    private fun openPictureSelector() {
        // The current images are passed in as LocalMedia so the picker starts with them already
        // selected.
        val existing = ArrayList(pictureHolder.imageList.toMutableList().map(PostImageConverter::toLocalMedia))
        pictureHelper.open(
            this,
            false,
            1,
            existing,
            PickMode.CALLBACK_RESULT,
            object : OnResultCallbackListener<LocalMedia> {
                // The result is forwarded to addLocalMedia. A cancel leaves the current selection
                // untouched.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    onPicturesSelected(this@QuestionEditorActivity, result)
                }

                override fun onCancel() {

                }
            },
            null,
            true,
            1024
        )
    }

    private fun onPicturesSelected(activity: QuestionEditorActivity, result: ArrayList<LocalMedia>) {
        activity.addLocalMedia(result)
    }

    private fun addLocalMedia(result: ArrayList<LocalMedia>) {
        // Cleared first, so the picker's result replaces the whole selection rather than adding to
        // it.
        pictureHolder.imageList.clear()
        result.forEach { localMedia ->
            if (localMedia.width == 0 || localMedia.height == 0) {
                // Media reported with a zero width or height is measured from the file, as an
                // image or as a video by MIME type. Any other type keeps its zero size.
                if (PictureMimeType.isHasImage(localMedia.mimeType)) {
                    val imageExtraInfo = MediaUtils.getImageSize(this, localMedia.path)
                    localMedia.width = imageExtraInfo.width
                    localMedia.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
                    val videoExtraInfo = MediaUtils.getVideoSize(this, localMedia.path)
                    localMedia.width = videoExtraInfo.width
                    localMedia.height = videoExtraInfo.height
                }
            }
            // 类型转换
            val imageInfo = PostImageConverter.toPostImageInfo(localMedia)
            pictureHolder.imageList.add(imageInfo)
        }
        // The refresh is posted to the main thread whichever thread delivered the result.
        runOnUiThread { refreshPictureView(this) }
    }


    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.emotion_toggle) {//表情面板文件夹图标
            // In both branches the panel sits INVISIBLE, which keeps its layout space, for 200 ms
            // before it becomes GONE (keyboard shown) or VISIBLE (keyboard hidden).
            hideInputMethod()
            if (binding.emotionPanel.isShown) {
                binding.emotionPanel.visibility = View.INVISIBLE
                showSoftInput()
                binding.content.postDelayed({ binding.emotionPanel.visibility = View.GONE }, 200)
            } else {
                hideInputMethod()
                binding.emotionPanel.visibility = View.INVISIBLE
                binding.content.postDelayed({ binding.emotionPanel.visibility = View.VISIBLE }, 200)
            }
        } else if (id == R.id.toolbar_image) {
            openPictureSelector()
        } else if (id == R.id.anonymous_toggle) {
            // The toggle's selected state is the only record of the choice. buildPostModel reads
            // it as anonymous 1 or 0.
            view.isSelected = !view.isSelected
        }
        // Every click that reaches this method, handled or not, is reported to the Sensors Data
        // auto-tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onEmojiClick(emojiIcon: EmojiIcon) {
        binding.content.insertEmoji(emojiIcon)
    }

    override fun onHashtagRemoved() {

    }

    private fun onSubmitClick(activity: QuestionEditorActivity,view:View) {
        activity.publishPost()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Order matters: the model is built from the views before finish. It is handed to the publish
     * service with the application context, which outlives this activity, and then broadcast under
     * "social_circle_publish_post".
     */
    protected fun publishPost() {
        val model = buildPostModel()
        PostPublishService.startPublish(applicationContext, model)
        EventBus.getDefault().post(AppMessage.create("social_circle_publish_post", model))
        finish()
    }

    override fun onHashtagInput() {

    }

    override fun onEmojiDelete() {
        // InputConnection.deleteSurroundingText(1, 0) removes one character before the cursor.
        // Without an input connection nothing is deleted.
        binding.content.inputConnection?.deleteSurroundingText(1, 0)
    }

    private fun onCloseClick(questionEditorActivity: QuestionEditorActivity,view: View) {
        // Uses the same decision flow as the back key.
        questionEditorActivity.onCloseActivity()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun hideInputFromGesture(activity: QuestionEditorActivity) {
        activity.hideInputMethod()
    }

    private fun onDetectorTouch(
        gestureDetector: GestureDetector,
        v: View?,
        event: MotionEvent,
    ): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    fun getPostTypeName(): String = "提问帖子"

    private fun buildPostModel(): PostModel {
        // A new id is drawn from [0, Int.MAX_VALUE) and then Int.MAX_VALUE is subtracted, so it is
        // always negative. For example, a draw of 5 gives 5 - 2147483647 = -2147483642. An
        // existing post keeps its own unPublishId.
        val publishId =
            inputPost?.unPublishId ?: (Random.nextInt(Int.MAX_VALUE) - Int.MAX_VALUE).toLong()

        // An existing post is updated in place with the current text. A new post starts with empty
        // lists, zero counters, the current time and a publisher built from the logged-in account.
        val model = inputPost?.also { it.content = getContentText() } ?: PostModel(
            id = if (isFromEdit && inputPost != null) inputPost!!.id else 0,
            content = getContentText(),
            imgList = ArrayList(),
            noticeType = 0,
            commentNum = 0,
            isCollected = false,
            files = ArrayList(),
            lessons = ArrayList(),
            links = ArrayList(),
            topics = ArrayList(),
            agents = ArrayList(),
            praisePersonList = 0,
            praiseNum = 0,
            publishDate = System.currentTimeMillis(),
            publisher = PostUser().apply {
                avatarUrl = AccountManager.getInstance().avatarUrl
                // The nickname falls back to the account name and then to an empty string.
                nickName =
                    AccountManager.getInstance().nickName ?: AccountManager.getInstance().name ?: ""
                // The role is the user's role in this circle, or 0 when there is no cached user
                // info.
                role =
                    SocialCircleUserRepository.getInstance().getUserInfo(mParams!!.circleId)?.role
                        ?: 0
                uid = AccountManager.getInstance().uid
            },
            user = UserSpecialInfo(),
            unPublishId = publishId
        )

        // One copy of the images is shared by the question part and the post's imgList.
        val imageList = pictureHolder.imageList.toMutableList()
        //处理其他字段
        model.circleId = mParams?.circleId ?: 0
        model.circleId = mParams?.circleId ?: 0
        // Reset to Init on every build, also for a reused draft or an edited post.
        model.uploadState = UploadState.Init
        model.articleAnswerType = PostArticleType.QUESTION.type
        model.anonymous = if (binding.anonymousToggle.isSelected) 1 else 0
        if (model.articleAnswerType == PostArticleType.QUESTION.type) {
            // The question part carries the text, the images, the publish date and the publisher.
            // The answer part carries the same text with the ANSWER type, no images and the asked
            // user.
            model.question = PostQuestionAnswerModel(
                0,
                getContentText(),
                PostArticleType.QUESTION.type,
                imageList,
                model.publishDate,
                model.publisher,
                ArrayList(),
                model.isAnonymous,
                ""
            )
            model.answer = PostQuestionAnswerModel(
                0,
                getContentText(),
                PostArticleType.ANSWER.type,
                ArrayList(),
                model.publishDate,
                answerUser,
                ArrayList(),
                model.isAnonymous,
                ""
            )
        }
        // mParams!! throws here if the activity has no params.
        model.goodsId = mParams!!.goodsId
        model.orderId = mParams!!.orderId
        model.buyType = mParams!!.buyType
        model.imgList = imageList
        // Marked as an edit only when a supplied post is being edited, matching the check in
        // onCloseActivity.
        model.isEdit = isFromEdit && inputPost != null
        return model
    }

    /**
     * Read in the same formatted form that fillFromModel writes back with setFormattedText.
     */
    protected fun getContentText(): String = binding.content.getFormattedText()

    /**
     * The title is a fixed first line followed by the asked user's nickname on a second line in
     * smaller text.
     */
    private fun appendQuestionHeader(
        nickName: String,
        spannable: SpanDsl,
    ) {
        //问答类型
        with(spannable) { "提问\n".text() }
        with(spannable) {
            nickName.span { styleNickName(this) }
        }
    }

    private fun styleNickName(spannable: SpanDsl) {
        with(spannable) {
            // Size 12 with the dip flag set, so the value is in dp, not pixels.
            spannable.absoluteSize(12, true)
        }
    }

    private fun moveCursorToEnd(activity: QuestionEditorActivity) {
        // Puts the cursor after the last character, whatever the text length.
        activity.binding.content.setSelection(activity.binding.content.text!!.length)
    }

    private fun refreshPictureView(activity: QuestionEditorActivity) {
        activity.updateSubmitState()
        // The grid is made visible even when the new selection is empty.
        activity.binding.pictureRecycleView.visibility = View.VISIBLE
        activity.binding.pictureRecycleView.bindingAdapter.models = activity.pictureHolder.imageList.toMutableList()
    }

    private fun createCornerTransform(activity: QuestionEditorActivity): RoundedCorners =
        RoundedCorners(DensityUtils.dp2px(activity, 4f))

    private fun computeThumbSize(activity: QuestionEditorActivity): Int =
        DensityUtils.dp2px(activity, 70f)

    companion object {

        /**
         *
         * @param context
         * @param circleParams 帖子所属圈子
         * @param answerUser 被回答的用户
         * @param enableAudio 是开启动态录制模式
         * @param inputPost 编辑发布的数据（不为空时，数据填充完毕，不在加载缓存数据）
         * @param isFromEdit 是否来自草稿编辑
         */
        fun start(
            context: Context,
            circleParams: SocialCircleParams,
            answerUser: PostUser,
            enableAudio: Boolean,
            inputPost: PostModel? = null,
            isFromEdit: Boolean = false,
        ) {
            // circleParams goes under "intent_params", and the other values go under the keys that
            // this activity's bundle delegates read.
            context.startActivity(
                Intent(
                    context,
                    QuestionEditorActivity::class.java
                ).putExtra(
                    "intent_params",
                    circleParams
                ).putExtras(
                    "intent_dynamic_record" to enableAudio,
                    "circle_user" to answerUser,
                    "inputPost" to inputPost,
                    "isFromEdit" to isFromEdit
                )
            )
        }
    }

    /**
     * Keeps the editor in step with deletions made inside the full-screen preview.
     */
    private inner class PicturePreviewListener(
        private val activity: QuestionEditorActivity,
    ) : OnExternalPreviewEventListener {

        override fun onPreviewDelete(position: Int) {
            // The preview list was built from imageList in order, so the same position indexes
            // imageList, the adapter's models and the grid row.
            activity.pictureHolder.imageList.removeAt(position)
            val mutableList = activity.binding.pictureRecycleView.bindingAdapter.models as? MutableList<Any?>
            mutableList?.removeAt(position)
            activity.binding.pictureRecycleView.bindingAdapter.notifyItemRemoved(position)
            activity.updateSubmitState()
        }

        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
            return false
        }

    }

    private class ContinueEditListener : CommonDialog.OnButtonClickListener {
        override fun onClick(dialog: CommonDialog?, which: Int) {
        }
    }
}
