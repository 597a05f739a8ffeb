/*
 * Runs the screen for writing a circle post: a text editor with hashtags and emoji, plus one kind
 * of attachment chosen from the toolbar (images or a video, files, one course, or agents). Every
 * selection lives in `selectedItems`, and each change is copied into the two RecyclerView adapters
 * and then passed through `refreshButtons`, which enables the publish button and disables the
 * other attachment kinds. Intent extras decide whether `initData` fills the form from an edited
 * post or a cached draft. Closing goes through dialogs that keep or drop drafts. Publishing turns
 * the editor and `selectedItems` into a `PostModel` through `buildPostModel`, hands it to
 * `PostPublishService` and closes. EventBus delivers tag lists and ask-user picks back in; the
 * activity registers in `onCreate` and unregisters in `onDestroy`.
 */
package com.lorlanex.android.socialcircle.post.publish

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.didi.drouter.annotation.Router
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.serialize.intent.bundle
import com.drake.softinput.hideSoftInput
import com.hjq.permissions.XXPermissions
import com.lorlanex.android.filepicker.pickpicture.PictureSelector2
import com.lorlanex.android.filepicker.pickpicture.PickMode
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.model.DialogItem
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.permission.inteceptor.PermissionInterceptor
import com.lorlanex.android.platform.widgets.CommonBottomListDialog
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.platform.widgets.text.editText.MaxLengthTextWatcher
import com.lorlanex.android.service.account.LoginInterceptor
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.SocialCircleRouter
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.data.entity.PostCourseModel
import com.lorlanex.android.socialcircle.data.entity.PostFileInfoModel
import com.lorlanex.android.socialcircle.data.entity.PostImageInfo
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.PostUser
import com.lorlanex.android.socialcircle.data.entity.UserSpecialInfo
import com.lorlanex.android.socialcircle.data.entity.ai.PostAgentModel
import com.lorlanex.android.socialcircle.data.entity.getSimpleDateFormat
import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagModel
import com.lorlanex.android.socialcircle.databinding.PostPublishBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleSelectPictureItemBinding
import com.lorlanex.android.socialcircle.label.SocialCircleSearchAndAddTagActivity
import com.lorlanex.android.socialcircle.model.SocialCircleManager
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.ai.SelectAiBottomDialog
import com.lorlanex.android.socialcircle.post.ask.PostAnswerUserListActivity
import com.lorlanex.android.socialcircle.post.cache.draft.PostDraftCache
import com.lorlanex.android.socialcircle.post.course.SelectCourseBottomDialog
import com.lorlanex.android.socialcircle.post.pickfile.FileChooser
import com.lorlanex.android.socialcircle.post.pickfile.PostFileType
import com.lorlanex.android.socialcircle.post.publish.emojis.EmojiClickListener
import com.lorlanex.android.socialcircle.post.publish.emojis.WXEmotionFragment
import com.lorlanex.android.socialcircle.post.publish.upload.PostPublishService
import com.lorlanex.android.socialcircle.post.publish.upload.UploadState
import com.lorlanex.android.socialcircle.post.tag.PostTagFragment
import com.lorlanex.android.socialcircle.post.timepicker.ScheduleTimePickerPopup
import com.lorlanex.android.socialcircle.post.utils.PostFileUtils
import com.lorlanex.android.socialcircle.post.widget.EmojiIcon
import com.lorlanex.android.socialcircle.post.widget.UGCContentConvertEditText
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.yy.android.educommon.log.Logger
import account.UserStore
import de.greenrobot.event.EventBus
import java.io.File
import kotlin.random.Random

/**
 * 发布动态
 */
@Router(
    interceptor = [LoginInterceptor::class],
    path = "/publishPost"
)
/**
 * Routed at `/publishPost` behind `LoginInterceptor`. The class is its own click listener for the
 * toolbar, the emoji panel's callback and the editor's hashtag callback.
 */
open class PostPublishActivity : BaseSocialCircleActivity<PostPublishBinding, SocialCircleParams>(R.layout.post_publish),
    View.OnClickListener,
    EmojiClickListener,
    UGCContentConvertEditText.HashtagListener {

    /**
     * Created in `initView` and placed into `fl_emotion`. The protected getter and setter below
     * only swap this field and never re-run the fragment transaction.
     */
    private var emotionFragment: WXEmotionFragment? = null
    /**
     * Created in `initView` from `mParams` and placed into `fl_tag`. A tag picked here goes
     * straight into the editor.
     */
    private var tagFragment: PostTagFragment? = null

    /**
     * Built in `initView`. The fling and scroll handlers, `onBackPressed` and `onKeyDown` all
     * query it, so none of them may run before `initView` has finished.
     */
    protected lateinit var mDynamicKeyboardOperator: KeyboardOperator

    /**
     * Created on the first open and reused afterwards. Later opens push the current selection into
     * the existing dialog instead of building a new one.
     */
    private var courseDialog: SelectCourseBottomDialog? = null
    private var aiDialog: SelectAiBottomDialog? = null

    /**
     * Assigned a fresh `FileChooser` each time the storage permission is fully granted.
     * `onActivityResult` forwards every result to it.
     */
    private lateinit var fileChooserPlugin: FileChooser

    /**
     * The four delegates read the extras that `start` writes under the same keys. When this flag
     * is true, drafts can be loaded on entry and saved on close.
     */
    protected var enableRecord: Boolean by bundle("intent_dynamic_record", false)
    /**
     * A tag to place in the editor when the screen opens. `setupHeader` inserts it only when its
     * name is non-empty and its id is 0 or more.
     */
    private var mAddTag: CircleTagModel? by bundle("circle_tag", null)
    /**
     * The post being edited, or the draft found by `loadDraft`. When it is non-null,
     * `buildPostModel` changes this object in place instead of creating a new one.
     */
    private var inputPost: PostModel? by bundle("inputPost", null)
    private var isFromEdit: Boolean by bundle("isFromEdit", false)

    /**
     * Holds the only copy of the selected images, files, courses, agents and scheduled time. The
     * adapters receive copies made with `toMutableList`, so an adapter's positions match this
     * holder only until the next model assignment.
     */
    private val selectedItems: SelectedImageHolder = SelectedImageHolder()

    private val pictureSelector = PictureSelector2()

    var startTime: Long = System.currentTimeMillis()

    private fun requestStoragePermission() {
        XXPermissions.with(this)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .interceptor(PermissionInterceptor())
            .request { permissions, allGranted ->
                if (!allGranted) {
                    return@request
                }
                fileChooserPlugin = FileChooser(this, fileChooserListener)
                fileChooserPlugin.choose(requireActivity(), "*/*")
            }
    }

    /**
     * Receives results from the file chooser. Each picked file is appended to
     * `selectedItems.files`, and `rv` is then given a copy of the whole file list, so `rv` shows
     * files only.
     */
    private val fileChooserListener = object : FileChooser.Listener {
        override fun onTip(tips: String) {
            ToastUtils2.show(requireActivity(), tips)
        }

        override fun onFileSelected(fileInfo: PostFileInfoModel) {
            selectedItems.files.add(fileInfo)
            binding.rv.bindingAdapter.models = selectedItems.files.toMutableList()
            refreshButtons()
        }
    }

    /**
     * Runs last in `initView`. It overwrites the title that `initView` set with the circle name,
     * or with an empty string when there are no params. It then puts the cursor after any inserted
     * tag.
     */
    private fun setupHeader() {
        binding.tvTitle.text = mParams?.circleName ?: ""
        val post = inputPost
        // 输入框自带topic
        val tag = mAddTag
        if (tag != null && tag.tagName.isNotEmpty() && tag.tagId >= 0) {
            binding.etContent.insertTag(tag.tagName, tag.tagId)
            binding.etContent.setSelection(binding.etContent.text.length)
        }
        refreshButtons()
    }

    /**
     * Corner radius of 4dp for the thumbnails. It is lazy because converting dp to px needs the
     * activity's display metrics.
     */
    private val roundedTransform by lazy { RoundedCorners(DensityUtils.dp2px(this, 4.0F)) }
    /**
     * 70dp in px. Glide decodes each thumbnail at this width and height.
     */
    private val itemSpacing by lazy {
        DensityUtils.dp2px(this, 70F)
    }

    fun getTitleText(): String {
        return "发布帖子"
    }

    /**
     * The order of steps matters. Listeners, fragments and the text watcher come first. The
     * keyboard operator is built before any gesture can query it. Both adapters are set up before
     * `setupHeader`, because `setupHeader` calls `refreshButtons`, and that method reads both
     * adapters' item counts.
     */
    override fun initView() {
        binding.ivBack.setOnClickListener {
            onCloseActivity()
        }
        binding.tvPublish.setOnClickListener {
            publishPost()
        }
        binding.tvTitle.text = getTitleText()
        binding.toolbarPicture.setOnClickListener(this)
        binding.toolbarFile.setOnClickListener(this)
        binding.toolbarEmotion.setOnClickListener(this)
        binding.toolbarTag.setOnClickListener(this)
        binding.toolbarCourse.setOnClickListener(this)
        binding.toolbarAi.setOnClickListener(this)
        binding.toolbarSchedule.setOnClickListener(this)
        binding.etContent.setHashtagListener(this)
        binding.etContent.setOnClickListener(this)
        binding.tvAskUser.setOnClickListener(this)
        // 发布 - emotion
        emotionFragment = WXEmotionFragment.newInstance()
        emotionFragment?.setEmojiClickListener(this)
        // 发布 - tag
        tagFragment = PostTagFragment.newInstance(mParams!!)
        tagFragment!!.setOnTagSelectedListener(object : PostTagFragment.OnTagSelectedListener {
            override fun onTagSelected(tag: CircleTagModel) {
                binding.etContent.insertTag(tag.tagName, tag.tagId)
            }
        })
        // While the soft keyboard is showing, a fling or any vertical scroll over the content
        // hides both the keyboard and the emoji panel, and consumes the event. Otherwise the
        // default handling decides.
        val gesture = GestureDetector(this,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return if (mDynamicKeyboardOperator.isInputShowing()) {
                        hideInputMethod()
                        binding.layoutEmotion.visibility = View.GONE
                        true
                    } else {
                        super.onFling(e1, e2, velocityX, velocityY)
                    }
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return if (Math.abs(distanceY) > 0f && mDynamicKeyboardOperator.isInputShowing()) {
                        hideInputMethod()
                        binding.layoutEmotion.visibility = View.GONE
                        true
                    } else {
                        super.onScroll(e1, e2, distanceX, distanceY)
                    }
                }
            })
        // Returns the detector's result, so events the detector does not consume still reach the
        // ScrollView's own scrolling.
        binding.scrollView.setOnTouchListener { view, event ->
            return@setOnTouchListener gesture.onTouchEvent(event)
        }
        addTextWatcher()

        // `commitAllowingStateLoss` lets the commit go through even after the state has been
        // saved. In that case the transaction is not kept across a state restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_emotion, emotionFragment!!)
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_tag, tagFragment!!)
            .commitAllowingStateLoss()

        // The integer division runs before the multiply. For example, a 2400px screen gives 2400 /
        // 7 = 342, then 342 × 3 = 1026px. Both the emoji panel and the tag panel get this height.
        val height = DensityUtils.getScreenHeight(this) / 7 * 3

        mDynamicKeyboardOperator = KeyboardOperator.with(this)
            .bindContentView(binding.layoutContent)
            .bindEditText(binding.etContent)
            .bindEmotionPanel(binding.layoutEmotion, height)
            .bindEmotionButton(binding.toolbarEmotion)
            .bindTagButton(binding.toolbarTag)
            .bindTagPanel(binding.layoutTag, height)
            .build()

        // A single-row horizontal grid of the selected images or video.
        binding.pictureRecycleView.grid(1, RecyclerView.HORIZONTAL).setup {
            addType<PostImageInfo>(R.layout.social_circle_select_picture_item)
            // Opens a preview at the tapped position over a converted copy of
            // `selectedItems.images`. This relies on the adapter's order matching the holder,
            // which is true because the image adapter only ever receives copies of that list.
            onClick(R.id.iv_picture) {
                pictureSelector.openPreview(
                    this@PostPublishActivity.requireActivity(),
                    layoutPosition,
                    ArrayList(selectedItems.images.map {
                        PostImageConverter.toLocalMedia(it)
                    }),
                    binding.pictureRecycleView,
                    object : OnExternalPreviewEventListener {
                        // A delete inside the preview removes the item at the preview's position
                        // from the holder, then rebuilds the adapter from a fresh copy.
                        override fun onPreviewDelete(position: Int) {
                            selectedItems.images.removeAt(position)
                            binding.pictureRecycleView.bindingAdapter.models = selectedItems.images.toMutableList()
                            refreshButtons()
                        }

                        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                            return false
                        }
                    }
                )
            }
            // Removes the same index from the holder and from the adapter's own model list so the
            // two stay aligned. `notifyItemRemoved` then animates just that row instead of
            // rebinding the whole list.
            onClick(R.id.iv_delete) {
                val list = adapter.models as? MutableList<Any?>
                selectedItems.images.removeAt(layoutPosition)
                list?.removeAt(layoutPosition)
                notifyItemRemoved(layoutPosition)
                refreshButtons()
            }
            onBind {
                val data = getModel<PostImageInfo>()
                // Picks the source to show. A video with a local path uses that path. Otherwise
                // the thumbnail URL is used, then the original URL, then the local path. For
                // example, an edited post's image that has a thumbnail URL shows that remote
                // thumbnail even if it also has a path.
                val path = if (PictureMimeType.isHasVideo(data.mimeType) && data.path.isNotEmpty()) {
                    data.path
                } else if (!data.thumb?.url.isNullOrEmpty()) {
                    data.thumb!!.url!!
                } else if (!data.origin?.url.isNullOrEmpty()) {
                    data.origin!!.url!!
                } else {
                    data.path
                }
                val binding = getBinding<SocialCircleSelectPictureItemBinding>()

                // Content-scheme strings are parsed into a `Uri` for Glide, and other paths are
                // passed as plain strings. The placeholder image also covers load errors.
                Glide.with(binding.ivPicture.context)
                    .load(
                        if (PictureMimeType.isContent(path)) Uri.parse(path) else path
                    ).dontAnimate()
                    .transform(CenterCrop(), roundedTransform)
                    .override(itemSpacing, itemSpacing)
                    .placeholder(R.drawable.ic_picture_placeholder)
                    .error(R.drawable.ic_picture_placeholder)
                    .into(binding.ivPicture)
                binding.ivVideoFlag.visibility =
                    if (!PictureMimeType.isHasVideo(data.mimeType)) View.GONE else View.VISIBLE
            }
        }
        // A horizontal list that shows files, course items or agent items, one kind at a time.
        binding.rv.linear(RecyclerView.HORIZONTAL).setup {
            addType<PostFileInfoModel> { R.layout.layout_select_file_item }
            addType<PostCourseModel>(R.layout.layout_select_course_item)
            addType<PostAgentModel>(R.layout.layout_select_ai_item)

            // Each branch removes the tapped index from the holder list that matches the row's
            // layout. This assumes `rv` currently shows only that kind, which holds because every
            // assignment to `rv.models` copies exactly one holder list.
            R.id.iv_delete.onClick {
                if (itemViewType == R.layout.layout_select_file_item) {
                    val mutable = adapter.models as? MutableList<Any?>
                    selectedItems.files.removeAt(layoutPosition)
                    mutable?.removeAt(layoutPosition)
                    notifyItemRemoved(layoutPosition)
                    refreshButtons()
                } else if (itemViewType == R.layout.layout_select_course_item) {
                    val mutable = adapter.models as? MutableList<Any?>
                    selectedItems.courses.removeAt(layoutPosition)
                    mutable?.removeAt(layoutPosition)
                    notifyItemRemoved(layoutPosition)
                    refreshButtons()
                } else if (itemViewType == R.layout.layout_select_ai_item) {
                    val mutable = adapter.models as? MutableList<Any?>
                    selectedItems.agents.removeAt(layoutPosition)
                    mutable?.removeAt(layoutPosition)
                    notifyItemRemoved(layoutPosition)
                    refreshButtons()
                }
            }
        }

        // 没有管理权限时隐藏课程、智能体和定时发送入口
        val circleUserInfo = SocialCircleManager.getInstance().getUserInfo(mParams!!.circleId)
        // Users without circle info, or without the right to manage post content, do not get the
        // course, agent and schedule buttons. `INVISIBLE` keeps their space in the toolbar, so the
        // other buttons do not shift.
        if (circleUserInfo == null || !circleUserInfo.canMangerPostContent()) {
            binding.toolbarCourse.visibility = View.INVISIBLE
            binding.toolbarAi.visibility = View.INVISIBLE
            binding.toolbarSchedule.visibility = View.INVISIBLE
        }

        setupHeader()
    }

    /**
     * No checks are made here. The publish button is disabled by `refreshButtons` whenever there
     * is neither text nor any attachment. The service gets the application context because this
     * activity finishes right away. Listeners receive the same model under the
     * `social_circle_publish_post` key.
     */
    protected fun publishPost() {
        // publish post
        val model: PostModel = buildPostModel()
        PostPublishService.start(this.applicationContext, model)
        EventBus.getDefault().post(AppMessage.of("social_circle_publish_post", model))
        finish()
    }

    private fun getFormattedContent(): String {
        return binding.etContent.formattedText
    }

    /**
     * When `inputPost` exists (an edit or a loaded draft), that object is updated in place and
     * keeps its `unPublishId`. Otherwise a new model is built for the current user. Either way,
     * every attachment list is replaced from `selectedItems`.
     */
    private fun buildPostModel(): PostModel {
        var post = this.inputPost
        var unPublishId = if (post != null) {
            post.unPublishId
        } else {
            // 随机取值
            (Random.nextInt(Int.MAX_VALUE) - Int.MAX_VALUE).toLong()
        }
        if (post != null) {
            post.content = getFormattedContent()
        } else {
            post = PostModel(
                if (this.isFromEdit && this.inputPost != null) this.inputPost!!.id else 0L,
                getFormattedContent(),
                0,
                ArrayList(),
                0,
                false,
                ArrayList(),
                ArrayList(),
                ArrayList(),
                ArrayList(),
                ArrayList(),
                0,
                0,
                System.currentTimeMillis(),
                PostUser().apply {
                    // Author details come from the logged-in user. The nickname falls back to the
                    // name and then to an empty string. The role falls back to 0 when there is no
                    // circle info.
                    avatarUrl = UserStore.get().avatarUrl
                    // 存在昵称则存储, 不存在则取名字。没有为空
                    nickName = UserStore.get().nickName ?: UserStore.get().name ?: ""
                    val circleUserInfo = SocialCircleManager.getInstance().getUserInfo(mParams!!.circleId)
                    role = circleUserInfo?.role ?: 0
                    uid = UserStore.get().uid
                },
                UserSpecialInfo(),
                unPublishId = unPublishId,
            )
        }

        // 处理文件
        val localFile = selectedItems.files.map {
            it
        }.toMutableList()
        // 处理图片列表
        val selectedImages = selectedItems.images
        val imageInfoList = selectedImages.map {
            it
        }.toMutableList()
        // A post with exactly one video sends that video as a file entry, typed by its name's
        // suffix, and clears `imgList`. One video alone therefore ends up in `fileList` with no
        // images.
        if (selectedImages.size == 1) {
            val selectedFile = selectedImages[0]
            if (PictureMimeType.isHasVideo(selectedFile.mimeType)) {
                localFile.add(
                    PostFileInfoModel(
                        "",
                        fileName = selectedFile.fileName,
                        path = selectedFile.path,
                        fileSize = selectedFile.fileSize,
                        fileType = PostFileUtils.getSuffix(selectedFile.fileName),
                    )
                )
                imageInfoList.clear()
            }
        }
        // 赋值
        post.circleId = mParams?.circleId ?: 0
        post.circleName = mParams?.circleName
        // The state is reset to `Init` on every build, including when a saved draft is reused.
        post.uploadState = UploadState.Init
        post.goodsId = mParams!!.goodsId
        post.orderId = mParams!!.orderId
        post.buyType = mParams!!.buyType
        // Each list is a new copy, so later changes to the holder do not affect a model that was
        // already handed off.
        post.fileList = localFile
        post.lessonList = selectedItems.courses.toMutableList()
        post.intelligenceEntityList = selectedItems.agents.toMutableList()
        post.imgList = imageInfoList
        // Schedule fields are written only for a positive time. The task id is a random value from
        // 0 to `MAX_VALUE` − 1.
        if (selectedItems.scheduledTime > 0) {
            post.publishDate = selectedItems.scheduledTime
            // 本地定时发送逻辑
            post.scheduleTaskId = Random.nextInt(Int.MAX_VALUE)
            post.scheduledTime = selectedItems.scheduledTime
        }
        // True only when the screen was opened for editing with a post, so a loaded draft is never
        // marked as an edit.
        post.edit = isFromEdit && this.inputPost != null
        return post
    }

    /**
     * Reads the publish button's enabled state, so "empty" means no text and no attachment of any
     * kind. The result is only as current as the last `refreshButtons` call.
     */
    private fun isContentEmpty(): Boolean {
        return !binding.tvPublish.isEnabled
    }

    /**
     * True only when exactly one item is selected and that item is a video.
     */
    private fun isSingleVideo(): Boolean {
        return selectedItems.images.size == 1 &&
                PictureMimeType.isHasVideo(selectedItems.images[0].mimeType)
    }

    /**
     * Publishing is allowed when any of text, images, files, agents or courses is present. Each
     * attachment button stays enabled only while the other three kinds are empty. For example,
     * with one file attached, the picture, agent and course buttons are disabled, and the file
     * button stays enabled so more files can be added.
     */
    private fun refreshButtons() {
        val isContentEmpty = binding.etContent.text.isNullOrEmpty()
        val selectEmpty = selectedItems.images.isEmpty()
        val fileEmpty = selectedItems.files.isEmpty()
        val agentEmpty = selectedItems.agents.isEmpty()
        val courseEmpty = selectedItems.courses.isEmpty()

        binding.tvPublish.isEnabled = !isContentEmpty || !selectEmpty || !fileEmpty || !agentEmpty || !courseEmpty

        binding.toolbarPicture.isEnabled = fileEmpty && courseEmpty && agentEmpty
        binding.toolbarFile.isEnabled = selectEmpty && agentEmpty && courseEmpty
        binding.toolbarAi.isEnabled = selectEmpty && fileEmpty && courseEmpty
        binding.toolbarCourse.isEnabled = selectEmpty && fileEmpty && agentEmpty

        // List visibility follows the adapters' item counts, so callers must assign models before
        // calling this method.
        if (binding.rv.bindingAdapter.itemCount == 0) {
            binding.rv.visibility = View.GONE
        } else {
            binding.rv.visibility = View.VISIBLE
        }
        if (binding.pictureRecycleView.bindingAdapter.itemCount == 0) {
            binding.pictureRecycleView.visibility = View.GONE
        } else {
            binding.pictureRecycleView.visibility = View.VISIBLE
        }
    }

    /**
     * Unregisters from EventBus, pairing with the registration in `onCreate`.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus delivers posted `AppMessage`s to `onEvent` until `onDestroy` unregisters.
        EventBus.getDefault().register(this)
    }

    /**
     * Editing takes precedence over drafts. With neither, the screen starts blank.
     */
    override fun initData() {
        if (isFromEdit && inputPost != null) {
            fillPost(inputPost!!)
        } else if (enableRecord) {
            loadDraft()
        }
    }

    /**
     * A draft found in the cache is stored in `inputPost`. From then on, the close flow offers to
     * discard that draft, and `buildPostModel` reuses its object and `unPublishId`.
     */
    private fun loadDraft() {
        if (inputPost == null) {
            val draft = PostDraftCache.getDraft(mParams!!.circleId)
            if (draft != null) {
                inputPost = draft
                fillPost(inputPost!!)
            }
        } else {
            fillPost(inputPost!!)
        }
    }

    // 编辑
    private fun fillPost(post: PostModel) {
        binding.etContent.setFormattedText(post.content ?: "")
        // Moving the cursor is deferred with `post` so it runs after the editor has applied the
        // new text.
        binding.etContent.post {
            val text = binding.etContent.text
            binding.etContent.setSelection(text.length)
        }
        if (!post.imgList.isNullOrEmpty()) {
            selectedItems.images.addAll(post.imgList!!)
            binding.pictureRecycleView.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
            binding.pictureRecycleView.bindingAdapter.models = selectedItems.images.toMutableList()
        }
        if (!post.fileList.isNullOrEmpty()) {
            selectedItems.files.addAll(post.fileList!!)
            binding.rv.visibility = View.VISIBLE
            binding.pictureRecycleView.visibility = View.GONE
            binding.rv.models = selectedItems.files.toMutableList()
        }
        if (!post.lessonList.isNullOrEmpty()) {
            selectedItems.courses.addAll(post.lessonList!!)
            binding.rv.visibility = View.VISIBLE
            binding.pictureRecycleView.visibility = View.GONE
            binding.rv.models = selectedItems.courses.toMutableList()
        }
        if (!post.intelligenceEntityList.isNullOrEmpty()) {
            selectedItems.agents.addAll(post.intelligenceEntityList!!)
            binding.rv.visibility = View.VISIBLE
            binding.pictureRecycleView.visibility = View.GONE
            binding.rv.models = selectedItems.agents.toMutableList()
        }
        refreshButtons()
    }

    override fun onClick(v: View) {
        val id = v.id
        // Closing the panel first makes it `INVISIBLE`, which keeps its space while the keyboard
        // comes up, and makes it `GONE` after 200ms. Opening it hides the keyboard, reserves the
        // space, and shows the panel after the same delay.
        if (id == R.id.toolbar_emotion) {
            showRecyclerView()
            hideInputMethod()

            if (binding.layoutEmotion.isShown) {
                binding.layoutEmotion.visibility = View.INVISIBLE
                showSoftInput()
                binding.etContent.postDelayed(
                    {
                        binding.layoutEmotion.visibility = View.GONE
                    },
                    200
                )
            } else {
                hideInputMethod()
                binding.layoutEmotion.visibility = View.INVISIBLE
                binding.etContent.postDelayed(
                    {
                        binding.layoutEmotion.visibility = View.VISIBLE
                    },
                    200
                )
            }
        } else if (id == R.id.toolbar_file) {
            onPictureClick()
        } else if (id == R.id.toolbar_tag) {
            showRecyclerView()
        } else if (id == R.id.toolbar_picture) {
            chooseMedia()
        } else if (id == R.id.toolbar_ai) {
            showAiDialog()
        } else if (id == R.id.toolbar_course) {
            // 课程逻辑
            showCourseDialog()
        } else if (id == R.id.toolbar_schedule) {
            showRecyclerView()
            showTimePicker()
        } else if (id == R.id.tv_ask_user) {
            showAnswerUsers()
        } else if (id == R.id.et_content) {
            showRecyclerView()
        }
    }

    /**
     * Hides the keyboard and opens the user list, passing this class's simple name as the third
     * argument.
     */
    private fun showAnswerUsers() {
        hideSoftInput()
        PostAnswerUserListActivity.start(
            requireActivity(),
            mParams!!,
            PostPublishActivity::class.java.simpleName
        )
    }

    /**
     * The callback replaces the whole agent selection with the dialog's result, then refreshes
     * `rv` and the buttons. The dialog is given a copy of the selection, so its edits do not touch
     * the holder until it confirms.
     */
    private fun showAiDialog() {
        showRecyclerView()
        if (aiDialog == null) {
            aiDialog = SelectAiBottomDialog(mParams!!, selectedItems.agents.toMutableList()) {
                selectedItems.agents.clear()
                selectedItems.agents.addAll(it)
                binding.rv.models = selectedItems.agents.toMutableList()
                refreshButtons()
                aiDialog!!.dismiss()
            }
        } else {
            aiDialog!!.setSelectedAgents(selectedItems.agents.toMutableList())
        }
        aiDialog!!.show(supportFragmentManager, "SelectAiBottomDialog")
    }

    /**
     * A post keeps at most one course. The dialog is given the first course or null, and its
     * callback clears the list before adding the picked course.
     */
    private fun showCourseDialog() {
        showRecyclerView()
        if (courseDialog == null) {
            courseDialog = SelectCourseBottomDialog(mParams!!, if (selectedItems.courses.isEmpty()) {
                null
            } else {
                selectedItems.courses[0]
            }) {
                selectedItems.courses.clear()
                selectedItems.courses.add(it)
                binding.rv.models = selectedItems.courses.toMutableList()
                refreshButtons()
                courseDialog!!.dismiss()
            }
        } else {
            courseDialog!!.setSelectedCourse(if (selectedItems.courses.isEmpty()) {
                null
            } else {
                selectedItems.courses[0]
            })
        }
        courseDialog!!.show(supportFragmentManager, "SelectCourseBottomDialog")
    }

    /**
     * Logs the result and forwards every result to the file chooser.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.info(this, "keepon onActivityResult data=$data")
        fileChooserPlugin.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The keyboard operator gets the first chance at the back press, for example to close an
        // open panel.
        if (mDynamicKeyboardOperator.interceptBackPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back event is handled. An open panel is closed first; otherwise it goes
        // to the close flow. Repeats from a held key fall through.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (!mDynamicKeyboardOperator.interceptBackPress()) {
                onCloseActivity()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * In edit mode, closing always asks whether to abandon the edit. In draft mode, anything
     * entered triggers an offer to save a draft. An empty form that came from a loaded draft asks
     * whether to discard that draft. Every other case closes directly. For example, if a draft is
     * loaded and then fully cleared, the discard prompt appears.
     */
    protected fun onCloseActivity() {
        if (isFromEdit && inputPost != null) {
            showDiscardEditDialog()
        } else if (enableRecord) {
            if (!isContentEmpty()) {
                showSaveDraftDialog()
            } else {
                if (!isFromEdit && inputPost != null) {
                    showDraftDialog()
                } else {
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    // 帖子编辑
    private fun showDiscardEditDialog() {
        CommonDialog(this).apply {
            setMessage("退出此次编辑")
            setLeftButtonText("退出")
            setLeftButtonClickListener { dialog, which ->
                finish()
            }
            setRightButtonText("继续编辑")
            setRightButtonClickListener { dialog, which ->
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * Both buttons build the model first, which updates `inputPost` in place if it exists. The
     * left button removes that model's draft for the circle, and the right button saves it as the
     * circle's draft.
     */
    private fun showSaveDraftDialog() {
        CommonDialog(this).apply {
            setTitle("是否保存草稿")
            setMessage("保存草稿后下次进入可继续编辑")
            setLeftButtonText("不保存")
            setLeftButtonClickListener { dialog, which ->
                val postModel = buildPostModel()
                PostDraftCache.removeDraft(mParams!!.circleId, postModel)
                finish()
            }
            setRightButtonText("保存")
            setRightButtonClickListener { dialog, which ->
                val post = buildPostModel()
                PostDraftCache.saveDraft(mParams!!.circleId, post)
                finish()
            }
        }.show()
    }

    // 帖子草稿
    private fun showDraftDialog() {
        CommonDialog(this).apply {
            setMessage("是否放弃已保存的草稿")
            setLeftButtonText("取消")
            setLeftButtonClickListener { dialog, which ->
                finish()
            }
            setRightButtonText("确定")
            setRightButtonClickListener { dialog, which ->
                PostDraftCache.removeDraft(mParams!!.circleId, inputPost!!)
                finish()
            }
        }.show()
    }

    private fun onPictureClick() {
        showRecyclerView()
        requestStoragePermission()
    }

    /**
     * With one video already selected, only a toast is shown. When images are already selected,
     * the type dialog is skipped and `pickMedia` is called with 1. Otherwise a bottom list asks
     * the user to choose between images and video.
     */
    private fun chooseMedia() {
        // 选弹窗选择视频或者图片路径
        val listItem = ArrayList<DialogItem>()
        if (isSingleVideo()) {
            ToastUtils2.show(requireActivity(), "最多只能上传一个视频")
        } else {
            if (selectedItems.images.isNotEmpty()) {
                pickMedia(1)
                return
            }
            listItem += DialogItem().apply {
                name = "图片"
            }

            listItem += DialogItem().apply {
                name = "视频"
            }

            val bottomDialog = CommonBottomListDialog<DialogItem>(requireActivity())
            bottomDialog.apply {
                setData(listItem)
                setCancelBtnText("取消")
                setOnItemClickListener { t, position ->
                    val mediaType =
                        if (!t.name.contains(
                                "视频"
                            )
                        ) SelectMimeType.TYPE_IMAGE else SelectMimeType.TYPE_VIDEO
                    dismiss()
                    pickMedia(mediaType)
                }
            }.showAtBottom()
        }
    }

    /**
     * The quota is what is left of 1 video or 9 images. For example, with 3 images selected, an
     * image pick allows 6 more, and with nothing selected, a video pick allows 1.
     */
    private fun pickMedia(mediaType: Int) {
        showRecyclerView()
        val alreadySelected = selectedItems.images.size
        val quota = if (mediaType == SelectMimeType.TYPE_VIDEO) {
            1 - alreadySelected
        } else {
            9 - alreadySelected
        }
        pictureSelector.open(
            this.requireActivity(),
            false,
            quota,
            null,
            PickMode.CALLBACK_RESULT,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    onMediaSelected(mediaType, result)
                }

                override fun onCancel() {
                }
            },
            null,
            true,
            1024,
            mediaType
        )
    }

    /**
     * Hides the keyboard, then passes the picked value's `time` to `setScheduledTime`.
     */
    private fun showTimePicker() {
        hideInputMethod()
        ScheduleTimePickerPopup(this).showPicker {
            setScheduledTime(it.time)
        }
    }

    /**
     * Image picks are rejected while a single video is selected. Items missing a width or height
     * are measured first. For such videos, a missing local file or an unsupported type shows a
     * toast and stops handling the rest of the list.
     */
    private fun onMediaSelected(mediaType: Int, list: ArrayList<LocalMedia>) {
        if (isSingleVideo() && mediaType == SelectMimeType.TYPE_IMAGE) {
            ToastUtils2.show(requireActivity(), "视频和图片只能选择其中一个")
            return
        }

        for (localFile in list) {
            if (localFile.width == 0 || localFile.height == 0) {
                if (PictureMimeType.isHasImage(localFile.mimeType)) {
                    val imageSize = MediaUtils.getImageSize(this, localFile.path)
                    localFile.width = imageSize.width
                    localFile.height = imageSize.height
                } else if (PictureMimeType.isHasVideo(localFile.mimeType)) {
                    val videoSize = MediaUtils.getVideoSize(this, localFile.path)
                    localFile.width = videoSize.width
                    localFile.height = videoSize.height

                    // Prefers the compressed path and falls back to the real path when there is no
                    // compressed copy.
                    val realPath = if (localFile.compressPath.isNullOrEmpty()) localFile.realPath else localFile.compressPath
                    val destFile = File(realPath)
                    if (!destFile.exists()) {
                        ToastUtils2.show(requireActivity(), "文件不存在")
                        return
                    }
                    PostFileUtils.getFileName(destFile)?.replace(" ", "")
                    val fileExtension = PostFileUtils.getFileType(destFile)
                    if (PostFileType.isSupported(fileExtension!!).not()) {
                        ToastUtils2.show(requireActivity(), "暂不支持${fileExtension}文件类型")
                        return
                    }
                }
            }

            val selectedPostImageInfo = PostImageConverter.toPostImageInfo(localFile)
            selectedItems.images.add(selectedPostImageInfo)
        }
        // Posts the refresh to the main thread, whichever thread delivered the picker result.
        runOnUiThread {
            refreshImageList()
        }
    }

    /**
     * Sets the visibilities explicitly after `refreshButtons`, then hands the image adapter a
     * fresh copy of the holder.
     */
    private fun refreshImageList() {
        refreshButtons()
        binding.pictureRecycleView.visibility = View.VISIBLE
        binding.rv.visibility = View.GONE
        binding.pictureRecycleView.bindingAdapter.models = selectedItems.images.toMutableList()
    }

    /**
     * Hides the ask-user entry and shows the character counter. Most toolbar actions and every
     * text change call this.
     */
    private fun showRecyclerView() {
        binding.tvAskUser.visibility = View.GONE
        binding.tvTextCount.visibility = View.VISIBLE
    }

    private fun addTextWatcher() {
        val maxLength = binding.etContent.maxLength
        // On each length change, the counter reads as used/max, for example "(12/500)". Clearing
        // the text resets it to "(0/max)". The publish button is re-evaluated on every change.
        binding.etContent.addTextChangedListener(object : MaxLengthTextWatcher(maxLength) {
            override fun onTextLengthChanged(s: Editable, maxLength: Int) {
                val empty = TextUtils.isEmpty(s.toString())
                refreshButtons()
                if (!empty) {
                    binding.tvTextCount.visibility = View.VISIBLE
                    binding.tvTextCount.text = "(" + s.toString().length + "/" + maxLength + ")"
                } else {
                    binding.tvTextCount.visibility = View.GONE
                    binding.tvTextCount.text = "(0/" + maxLength + ")"
                }
                showRecyclerView()
            }
        })
    }

    /**
     * A positive time shows the banner with the formatted time. Its cancel button calls this
     * method with 0, which hides the banner and makes `buildPostModel` skip the schedule fields.
     */
    private fun setScheduledTime(scheduledTime: Long) {
        selectedItems.scheduledTime = scheduledTime
        if (scheduledTime > 0) {
            binding.layoutSchedule.visibility = View.VISIBLE
            binding.tvScheduleTime.text = "已设置于 ${getSimpleDateFormat().format(scheduledTime)}定时发送｜"
            binding.ivScheduleCancel.setOnClickListener {
                setScheduledTime(0)
            }
        } else {
            binding.layoutSchedule.visibility = View.GONE
        }
    }

    /**
     * Handles the two message keys this screen consumes and ignores all others.
     */
    fun onEvent(appMessage: AppMessage) {
        when (appMessage.key) {
            "social_circle_add_tag_list" -> {
                // The extra, when present, says whether to strip a trailing `#`. For example,
                // "hello #" becomes "hello " before the picked tags are inserted.
                val itemList = appMessage.data as MutableList<CircleTagModel>
                var needRemoveJing = false
                if (appMessage.extra != null) {
                    needRemoveJing = appMessage.extra as Boolean
                }
                if (needRemoveJing && binding.etContent.text.toString().endsWith("#")) {
                    binding.etContent.setText(
                        binding.etContent.text!!.delete(
                            binding.etContent.text!!.length - 1,
                            binding.etContent.text!!.length
                        )
                    )
                }
                binding.etContent.insertTags(itemList)
            }
            "social_circle_ask_question_to_user" -> {
                // Opens the ask-question screen for the chosen user with the same params, then
                // closes this screen.
                val user = appMessage.data as PostUser
                SocialCircleRouter.startAskQuestion(requireActivity(), mParams!!, user, true)
                finish()
            }
        }
    }

    override fun onHashtagRemoved() {
    }

    /**
     * Typing a hashtag opens the tag search for this circle, passing `true`.
     */
    override fun onHashtagInput() {
        SocialCircleSearchAndAddTagActivity.start(requireActivity(), mParams!!, true)
    }

    override fun onEmojiClick(emojiIcon: EmojiIcon) {
        binding.etContent.insertEmoji(emojiIcon)
    }

    override fun onEmojiDelete() {
        // Deletes one character before the cursor through the editor's input connection. Nothing
        // happens when there is no connection.
        binding.etContent.inputConnection?.deleteSurroundingText(1, 0)
    }

    protected fun setTagFragment(tagFragment: PostTagFragment?) {
        this.tagFragment = tagFragment
    }

    protected fun getTagFragment(): PostTagFragment? {
        return tagFragment
    }

    protected fun setEmotionFragment(emotionFragment: WXEmotionFragment?) {
        this.emotionFragment = emotionFragment
    }

    protected fun getEmotionFragment(): WXEmotionFragment? {
        return emotionFragment
    }

    companion object {

        /**
         * Writes the extras under the same keys the delegates read. The params object goes
         * separately under `intent_params`.
         */
        fun start(
            context: Context,
            params: SocialCircleParams,
            enableRecord: Boolean,
            circleTag: CircleTagModel? = null,
            inputPost: PostModel? = null,
            isFromEdit: Boolean = false
        ) {
            val bundle = bundleOf(
                "intent_dynamic_record" to enableRecord,
                "circle_tag" to circleTag,
                "inputPost" to inputPost,
                "isFromEdit" to isFromEdit
            )
            val intent = Intent(context, PostPublishActivity::class.java)
            intent.putExtra("intent_params", params)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun hideInputMethod() {
        super.hideInputMethod()
    }

    /**
     * When no params object came with the intent, builds one from plain `circleId` and
     * `circleName` extras. A missing `circleId` becomes 0.
     */
    override fun initIntentParams() {
        super.initIntentParams()
        if (mParams == null) {
            val circleId = intent.getIntExtra("circleId", 0)
            val circleName = intent.getStringExtra("circleName")
            mParams = SocialCircleParams(circleId = circleId, circleName = circleName)
        }
    }

}
