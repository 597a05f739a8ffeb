/*
 * Runs a full-screen editor where the user writes an answer to a question post, with text, emoji,
 * tags, images, an anonymous flag and an optional scheduled publish time. initView wires the
 * views, fragments and image grid, and initData then refills the editor from a post being edited
 * or from a saved draft. Text and image changes all go through updatePublishEnable, whose button
 * state also decides which exit dialog onCloseActivity shows. buildPostModel is the one place that
 * turns the editor state into a PostModel, and publishing, draft saving and draft removal all use
 * it. The activity registers with EventBus for its whole lifetime to receive tag lists chosen
 * elsewhere.
 */
package com.lorlanex.android.socialcircle.post.publish

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import account.UserStore
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.putExtra
import com.drake.softinput.hasSoftInput
import com.drake.softinput.hideSoftInput
import com.drake.softinput.showSoftInput
import com.lorlanex.android.filepicker.pickpicture.PickMode
import com.lorlanex.android.filepicker.pickpicture.PictureSelector2
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.platform.widgets.text.editText.MaxLengthTextWatcher
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.data.entity.PostArticleType
import com.lorlanex.android.socialcircle.data.entity.PostImageInfo
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.PostQuestionAnswerModel
import com.lorlanex.android.socialcircle.data.entity.PostUser
import com.lorlanex.android.socialcircle.data.entity.UserSpecialInfo
import com.lorlanex.android.socialcircle.data.entity.simpleDateFormat
import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagModel
import com.lorlanex.android.socialcircle.databinding.PostAnswerEditorBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleSelectPictureItemBinding
import com.lorlanex.android.socialcircle.label.SocialCircleSearchAndAddTagActivity
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.model.SocialCircleUserManager
import com.lorlanex.android.socialcircle.post.cache.draft.PostDraftCache
import com.lorlanex.android.socialcircle.post.publish.emojis.EmotionClickListener
import com.lorlanex.android.socialcircle.post.publish.emojis.WXEmotionFragment
import com.lorlanex.android.socialcircle.post.publish.upload.PostPublishService
import com.lorlanex.android.socialcircle.post.publish.upload.UploadState
import com.lorlanex.android.socialcircle.post.tag.PostTagFragment
import com.lorlanex.android.socialcircle.post.widget.EmojiIcon
import com.lorlanex.android.socialcircle.post.widget.UGCContentConvertEditText
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import java.text.Format
import java.util.Calendar
import java.util.Date
import kotlin.random.Random

/**
 * 问答类型帖子在线编辑
 */
class PostAnswerEditorActivity :
    BaseSocialCircleActivity<PostAnswerEditorBinding, SocialCircleParams>(R.layout.post_answer_editor),
    View.OnClickListener, EmotionClickListener, UGCContentConvertEditText.HashtagListener {

    /**
     * Created in initView and placed in the emotion container; its clicks come back through
     * onEmotionClick, onEmotionDelete and onEmotionSend.
     */
    protected var emotionFragment: WXEmotionFragment? = null
    /**
     * Created in initView from mParams, so mParams must already be set by then; tag clicks insert
     * the tag into the content field.
     */
    protected var tagFragment: PostTagFragment? = null

    /**
     * Assigned only in initView, so reading it earlier throws an uninitialized-property error.
     */
    protected lateinit var mDynamicKeyboardOperator: KeyboardOperator

    /**
     * Mirrors the anonymous checkbox; onClick updates both, and buildPostModel turns it into 1 or
     * 0 on the answer.
     */
    private var anonymous = false

    /**
     * Rebuilt on every call to showScheduleTimePicker; the submit and cancel handlers in its
     * custom layout read it with !!.
     */
    private var timePicker: TimePickerView? = null
    private var pickerCalendar: Calendar? = null

    /**
     * The question post being answered, read from the extra that start writes under the same key;
     * restoreDraft needs it non-null.
     */
    private var mAnswerPost: PostModel? by bundle("intentPostModel")

    /**
     * When true, the editor restores drafts on open and offers to save one on exit.
     */
    protected var enableRecord: Boolean by bundle("intent_dynamic_record", false)

    private var answerUser: PostUser? by bundle("circle_user")

    /**
     * A post to refill the editor with: either one being edited or, after restoreDraft, the draft
     * that was found; buildPostModel updates this object in place.
     */
    private var inputPost: PostModel? by bundle("inputPost")

    /**
     * Combined with a non-null inputPost, marks the session as an edit of an existing post, which
     * changes the exit dialog and sets isEdit.
     */
    private var isFromEdit: Boolean by bundle("isFromEdit", false)

    /**
     * The selected images, kept in the same order as the grid's models so a position in one is the
     * same image in the other; it also holds the scheduled time.
     */
    private val pictures: SelectedImageHolder = SelectedImageHolder()
    private val pictureSelector = PictureSelector2()

    /**
     * Rounded-corner transform of 4dp applied to each thumbnail after centre cropping.
     */
    private val cornerTransform: RoundedCorners by lazy {
        RoundedCorners(DensityUtils.dp(this, 4f))
    }

    /**
     * Thumbnails are decoded at 70dp square to match the grid cells.
     */
    private val imageSize: Int by lazy {
        DensityUtils.dp(this, 70f)
    }

    /**
     * 发布按钮不可用时视为没有可发布的内容
     */
    private val isPublishDisabled: Boolean
        get() = !binding.publishButton.isEnabled

    /**
     * Turns off the audio flow offered by the base activity for this editor.
     */
    override fun enableAudioFlow(): Boolean = false

    override fun onInitScreenOrientation() {
    }

    override fun onEmotionSend() {
    }

    /**
     * Opens the tag search screen when a hashtag is typed; the trailing # is handled when the
     * chosen tags arrive in onEvent.
     */
    override fun onHashtagInput() {
        SocialCircleSearchAndAddTagActivity.start(requireActivity(), mParams!!, true)
    }

    override fun onEmotionClick(emojiIcon: EmojiIcon) {
        binding.contentEditText.insertEmoji(emojiIcon)
    }

    /**
     * Removes the close animation: API 34 and above use overrideActivityTransition, older versions
     * use overridePendingTransition with zero resources, matching the no-animation flag set in
     * start.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Order matters here: fragments and listeners are set up before the keyboard operator, and the
     * draft-refill in initData relies on the grid adapter that is configured here.
     */
    override fun initView() {
        binding.publishButton.setOnClickListener {
            publishPost()
        }
        binding.toolbarPicture.setOnClickListener(this)
        binding.toolbarEmotion.setOnClickListener(this)
        binding.toolbarSchedule.setOnClickListener(this)
        binding.contentEditText.setHashtagListener(this)
        binding.contentEditText.setOnClickListener(this)
        binding.anonymousLayout.setOnClickListener(this)
        emotionFragment = WXEmotionFragment.newInstance()
        emotionFragment?.setEmotionClickListener(this)
        tagFragment = PostTagFragment.newInstance(mParams!!)
        tagFragment!!.setOnTagClickListener(object : PostTagFragment.OnTagClickListener {
            override fun onTagClick(tag: CircleTagModel) {
                binding.contentEditText.insertTag(tag.tagName ?: "", tag.tagId)
            }
        })
        // Attaches the length watcher before any text is refilled, so text restored later also
        // updates the counter and the publish button.
        setupContentLimit()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.emotion_container,
                emotionFragment!!
            )
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.tag_container,
                tagFragment!!
            )
            .commitAllowingStateLoss()

        // Panel height is three sevenths of the screen using integer division; for a 2340px
        // screen, 2340 / 7 = 334, times 3 gives 1002px.
        val height = DensityUtils.getScreenHeight(this) / 7 * 3

        // The keyboard operator is given the content layout, the emoji and tag buttons and both
        // panels with the same height, so switching between them does not resize the layout.
        val operator = KeyboardOperator.with(this)
            .bindContentLayout(binding.contentLayout)
            .bindBottomStableView(binding.bottomStableView)
            .bindEditText(binding.contentEditText)
            .bindEmotionPanel(binding.bottomFunctionContentView, height)
            .bindEmotionButton(binding.toolbarEmotion)
            .bindTagButton(binding.toolbarTag)
            .bindTagPanel(binding.tagContentView, height)
            .build()

        mDynamicKeyboardOperator = operator
        binding.pictureRecycleView.grid(1, 0).setup {
            addType<PostImageInfo>(R.layout.social_circle_select_picture_item)
            // 点击图片进入预览，预览中删除时同步列表
            onClick(R.id.iv_picture) {
                // The preview gets a fresh list built from the current images, so the preview's
                // positions match pictures.images at the moment it opens.
                val medias = pictures.images.toMutableList().map { it.toLocalMedia() }
                pictureSelector.openPreview(
                    requireActivity(),
                    layoutPosition,
                    ArrayList(medias),
                    binding.pictureRecycleView,
                    object : OnExternalPreviewEventListener {
                        override fun onPreviewDelete(position: Int) {
                            // Both lists are trimmed at the same position to keep the image holder
                            // and the grid models aligned; the publish button is then rechecked
                            // since the last image may be gone.
                            pictures.images.removeAt(position)
                            val models = binding.pictureRecycleView.bindingAdapter.models as? MutableList<Any?>
                            models?.removeAt(position)
                            binding.pictureRecycleView.bindingAdapter.notifyItemRemoved(position)
                            updatePublishEnable()
                        }

                        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                            return false
                        }
                    }
                )
            }
            onClick(R.id.iv_delete) {
                // Deleting from the grid removes the image at the cell's layout position from both
                // lists, then notifies only that item instead of reloading the grid.
                val models = adapter.models as? MutableList<Any?>
                pictures.images.removeAt(layoutPosition)
                models?.removeAt(layoutPosition)
                this@setup.notifyItemRemoved(layoutPosition)
                updatePublishEnable()
            }
            // The URL fallback lets the same cell show uploaded images, which have thumb or origin
            // URLs, and newly picked local files, which only have a path.
            onBind {
                val model = getModel<PostImageInfo>()
                // 优先缩略图，其次原图，最后本地路径
                val url = if (!model.thumb?.url.isNullOrEmpty()) {
                    model.thumb!!.url!!
                } else if (!model.origin?.url.isNullOrEmpty()) {
                    model.origin!!.url!!
                } else {
                    model.path
                }
                val itemBinding = getBinding<SocialCircleSelectPictureItemBinding>()
                val placeholder = R.drawable.social_circle_picture_placeholder
                Glide.with(itemBinding.ivPicture.context)
                    .load(url)
                    .dontAnimate()
                    .transform(CenterCrop(), cornerTransform)
                    .override(imageSize, imageSize)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(itemBinding.ivPicture)
            }
        }
        // Tapping the area outside the editor always saves a draft and closes, even when
        // enableRecord is false and even when nothing has been typed.
        getBinding().root.setOnClickListener {
            // 点击空白处保存草稿并关闭
            val model = buildPostModel()
            PostDraftCache.saveDraft(mParams!!.circleId, model)
            finish()
        }

        bindAnswerTitle()
        setupStatusBar()
        // Focus is requested right away, but the keyboard is shown 15ms later, after the view is
        // attached.
        binding.contentEditText.requestFocus()
        binding.contentEditText.postDelayed({
            binding.contentEditText.showSoftInput()
        }, 15)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * An edit of an existing post wins over draft restore; the anonymous checkbox starts from the
     * field, which is false when the activity opens.
     */
    override fun initData() {
        binding.anonymousCheckBox.isChecked = anonymous
        if (isFromEdit && inputPost != null) {
            bindPost(inputPost!!)
        } else if (enableRecord) {
            restoreDraft()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.anonymous_check_box,
            R.id.anonymous_layout,
            R.id.tv_anonymous -> {
                // The checkbox is toggled by hand because the whole row, the box and its label all
                // share this handler.
                binding.anonymousCheckBox.isChecked = !binding.anonymousCheckBox.isChecked
                anonymous = binding.anonymousCheckBox.isChecked
            }

            // The panel is first set to INVISIBLE so it keeps its layout space while the keyboard
            // opens or closes, and after 200ms it is switched to GONE or VISIBLE to finish the
            // swap.
            R.id.toolbar_emotion -> {
                if (binding.bottomFunctionContentView.isShown) {
                    binding.bottomFunctionContentView.visibility = View.INVISIBLE
                    binding.contentEditText.showSoftInput()
                    binding.contentEditText.postDelayed({
                        binding.bottomFunctionContentView.visibility = View.GONE
                    }, 200)
                } else {
                    binding.contentEditText.hideSoftInput()
                    binding.bottomFunctionContentView.visibility = View.INVISIBLE
                    binding.contentEditText.postDelayed({
                        binding.bottomFunctionContentView.visibility = View.VISIBLE
                    }, 200)
                }
            }

            R.id.toolbar_picture -> openPictureSelector()
            R.id.content_edit_text -> {}
            R.id.toolbar_schedule -> showScheduleTimePicker()
        }
    }

    /**
     * Deletes one character before the cursor through the input connection; when there is no
     * connection nothing happens.
     */
    override fun onEmotionDelete() {
        val inputConnection = binding.contentEditText.inputConnection
        inputConnection?.deleteSurroundingText(1, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration in onCreate and removal in onDestroy bound onEvent delivery to the
        // activity's lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Waits 100ms after resume, then shows the keyboard only if the activity is not closing,
        // no keyboard is up and the emoji panel is not showing.
        binding.contentEditText.postDelayed({
            if (!isFinishing && !hasSoftInput()) {
                if (binding.bottomFunctionContentView.visibility != View.VISIBLE) {
                    binding.contentEditText.showSoftInput()
                }
            }
        }, 100)
    }

    /**
     * EventBus calls this for every AppMessage; only the tag-list type is handled, and its data is
     * cast to a list of tags without a check.
     */
    fun onEvent(appMessage: AppMessage) {
        if ("social_circle_add_tag_list" == appMessage.type) {
            val list = appMessage.data as MutableList<CircleTagModel>
            val deleteHashtag = if (appMessage.extra != null) appMessage.extra as Boolean else false
            // 去掉触发选择标签时输入的 #
            if (deleteHashtag && binding.contentEditText.text.toString().endsWith("#")) {
                // The trailing character is removed from the existing Editable and the result is
                // set back as the text, so the tags are then inserted after the shortened text.
                binding.contentEditText.setText(
                    binding.contentEditText.text!!.delete(
                        binding.contentEditText.text!!.length - 1,
                        binding.contentEditText.text!!.length
                    )
                )
            }
            binding.contentEditText.insertTags(list)
        }
    }

    /**
     * 关闭Activity
     */
    protected fun onCloseActivity() {
        // 来源草稿编辑则直接出发提醒再关闭
        if (isFromEdit && inputPost != null) {
            showExitEditDialog()
            return
        }
        // 支持草稿
        if (enableRecord) {
            // isPublishDisabled is read from the button, so this branch is only right if
            // updatePublishEnable has run after the latest text or image change.
            if (!isPublishDisabled) {
                showSaveDraftDialog()
            } else {
                if (!isFromEdit && inputPost != null) {
                    showDiscardDraftDialog()
                } else {
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key-down of a back press closes through onCloseActivity; repeats from a
        // held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            onCloseActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    protected fun getFormattedContent(): String {
        return binding.contentEditText.formattedText
    }

    /**
     * Publishing is handed to the service with the application context, then a publish message
     * carrying the new post and, as related data, the answered question is posted before closing.
     */
    protected fun publishPost() {
        val publishPost = buildPostModel()
        // 发布
        PostPublishService.start(this.applicationContext, publishPost)
        // 刷新
        val appMessage = AppMessage.create(
            "social_circle_publish_post",
            publishPost
        )
        appMessage.setRelatedData(this.mAnswerPost)
        EventBus.getDefault().post(appMessage)
        finish()
    }

    /**
     * The watcher's limit comes from the edit text's own maxLength; each change refreshes the
     * publish button and the counter, for example 12 characters with a limit of 500 shows
     * (12/500).
     */
    private fun setupContentLimit() {
        val maxLength = binding.contentEditText.maxLength
        binding.contentEditText.addTextChangedListener(object : MaxLengthTextWatcher(maxLength) {
            override fun onTextLengthChanged(s: Editable, maxLength: Int) {
                val empty = TextUtils.isEmpty(s.toString())
                updatePublishEnable()
                if (!empty) {
                    binding.contentLengthView.visibility = View.VISIBLE
                    binding.contentLengthView.text = "(" + s.toString().length + "/" + maxLength + ")"
                } else {
                    binding.contentLengthView.visibility = View.GONE
                    binding.contentLengthView.text = "(0/$maxLength)"
                }
            }
        })
    }

    private fun setupStatusBar() {
        // The status bar padding goes on the root view, with light status bar icons and the
        // keyboard option switched off.
        setStatusBarParamGetter(object : AltStatusBarParamGetter() {
            override fun getViewSetStatusBarPadding(): View {
                return getBinding().root
            }

            override fun isStatusBarDarkMode(): Boolean {
                return false
            }

            override fun keyBarEnable(): Boolean {
                return false
            }
        })
    }

    /**
     * Confirmation shown when leaving an edit; the left button closes, and the right button only
     * dismisses so editing goes on.
     */
    private fun showExitEditDialog() {
        val dialog = CommonDialog(this)
        dialog.setContentText("\u9000\u51fa\u6b64\u6b21\u7f16\u8f91")
        dialog.setLeftButtonText("\u9000\u51fa")
        dialog.setOnLeftButtonClickListener(object : CommonDialog.OnButtonClickListener {
            override fun onClick(dialog: CommonDialog?, which: Int) {
                finish()
            }
        })
        dialog.setRightButtonText("\u7ee7\u7eed\u7f16\u8f91")
        dialog.setOnRightButtonClickListener(object : CommonDialog.OnButtonClickListener {
            override fun onClick(dialog: CommonDialog?, which: Int) {
            }
        })
        dialog.show()
    }

    /**
     * Shown when drafts are on, the editor is empty and a draft was refilled; the left button
     * closes and keeps the draft, the right button deletes that draft and closes.
     */
    private fun showDiscardDraftDialog() {
        val dialog = CommonDialog(this)
        dialog.setContentText("\u662f\u5426\u653e\u5f03\u5df2\u4fdd\u5b58\u7684\u8349\u7a3f")
        dialog.setLeftButtonText("\u53d6\u6d88")
        dialog.setOnLeftButtonClickListener(object : CommonDialog.OnButtonClickListener {
            override fun onClick(dialog: CommonDialog?, which: Int) {
                finish()
            }
        })
        dialog.setRightButtonText("\u786e\u5b9a")
        dialog.setOnRightButtonClickListener(object : CommonDialog.OnButtonClickListener {
            override fun onClick(dialog: CommonDialog?, which: Int) {
                // Removes the draft by the inputPost that restoreDraft filled in, not by a newly
                // built model.
                PostDraftCache.removeDraft(mParams!!.circleId, inputPost!!)
                finish()
            }
        })
        dialog.show()
    }

    private fun showSaveDraftDialog() {
        val dialog = CommonDialog(this)
        dialog.setTitle("\u662f\u5426\u4fdd\u5b58\u8349\u7a3f")
        dialog.setContentText("\u4fdd\u5b58\u8349\u7a3f\u540e\u4e0b\u6b21\u8fdb\u5165\u53ef\u7ee7\u7eed\u7f16\u8f91")
        dialog.setLeftButtonText("\u4e0d\u4fdd\u5b58")
        dialog.setOnLeftButtonClickListener(object : CommonDialog.OnButtonClickListener {
            override fun onClick(dialog: CommonDialog?, which: Int) {
                // Declining still builds the model so the matching cached draft can be found and
                // removed before closing.
                val model = buildPostModel()
                PostDraftCache.removeDraft(mParams!!.circleId, model)
                finish()
            }
        })
        dialog.setRightButtonText("\u4fdd\u5b58")
        dialog.setOnRightButtonClickListener(object : CommonDialog.OnButtonClickListener {
            override fun onClick(dialog: CommonDialog?, which: Int) {
                val model = buildPostModel()
                PostDraftCache.saveDraft(mParams!!.circleId, model)
                finish()
            }
        })
        dialog.show()
    }

    /**
     * 恢复草稿信息
     */
    private fun restoreDraft() {
        // Drafts are looked up by circle id and the answered post's id, so each question in a
        // circle has at most one draft here.
        val draft = PostDraftCache.getDraft(mParams!!.circleId, mAnswerPost!!.id)
        if (draft != null) {
            // Keeping the draft as inputPost makes later saves and removals act on this same draft
            // object.
            inputPost = draft
            bindPost(draft)
        }
    }

    /**
     * 将帖子的正文与图片回填到编辑区
     * @param postModel 需要编辑的帖子信息
     */
    private fun bindPost(postModel: PostModel) {
        // The text is set first, and the cursor is moved to the end on a later pass, once the
        // formatted content is in place.
        binding.contentEditText.setFormattedContent(postModel.content ?: "")
        binding.contentEditText.post {
            binding.contentEditText.setSelection(binding.contentEditText.text!!.length)
        }
        val imgList = postModel.imgList
        if (!imgList.isNullOrEmpty()) {
            // Images are appended to the current list, and the grid gets a copy of it so both
            // start with the same order.
            pictures.images.addAll(postModel.imgList!!)
            binding.pictureRecycleView.visibility = View.VISIBLE
            binding.pictureRecycleView.bindingAdapter.models = pictures.images.toMutableList()
        }
        updatePublishEnable()
    }

    /**
     * 显示所回答问题的发布者
     */
    private fun bindAnswerTitle() {
        // Falls back to a fixed name when the question, its publisher or the nickname is missing.
        val nickName = mAnswerPost?.question?.publisher?.nickName ?: "\u533f\u540d\u7528\u6237"
        binding.titleView.text = "\u56de\u7b54" + nickName
    }

    /**
     * 构建当前帖子发布内容
     */
    private fun buildPostModel(): PostModel {
        // A new id is Random.nextInt(Int.MAX_VALUE) minus Int.MAX_VALUE, which is always between
        // -2147483647 and -1; an existing post keeps its own unPublishId.
        val unPublishId = inputPost?.unPublishId ?: (Random.nextInt(Int.MAX_VALUE) - Int.MAX_VALUE).toLong()
        val existing = inputPost
        val postModel: PostModel
        // An existing post is updated in place, so the draft or edited post refilled earlier is
        // the object that gets saved or published.
        if (existing != null) {
            existing.content = getFormattedContent()
            existing.articleAnswerType = PostArticleType.ANSWER.type
            postModel = existing
        } else {
            val id = if (isFromEdit && inputPost != null) inputPost!!.id else 0L
            val content = getFormattedContent()
            val type = PostArticleType.ANSWER.type
            val publishDate = System.currentTimeMillis()
            // The publisher is filled from the signed-in user, using the nickname, then the name,
            // then an empty string, and the circle role or 0.
            val publisher = PostUser().apply {
                avatarUrl = UserStore.getInstance().avatar
                nickName = UserStore.getInstance().nickName ?: UserStore.getInstance().name ?: ""
                role = SocialCircleUserManager.instance.getCircleUserInfo(mParams!!.circleId)?.role ?: 0
                uid = UserStore.getInstance().uid
            }
            // A new answer starts with empty lists and zero counters, the current time as its
            // publish date, and the question taken from the answered post.
            postModel = PostModel(
                id,
                content,
                type,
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
                publishDate,
                publisher,
                UserSpecialInfo(),
                question = mAnswerPost?.question,
                unPublishId = unPublishId
            )
        }
        // These fields are set in both branches, so circle and order data always come from the
        // current params and the upload state is reset to Init.
        postModel.circleId = mParams?.circleId ?: 0
        postModel.circleName = mParams?.circleName ?: ""
        postModel.uploadState = UploadState.Init
        postModel.orderId = mParams?.orderId ?: 0L
        postModel.goodsId = mParams?.goodsId ?: 0
        postModel.buyType = mParams?.buyType ?: 0
        postModel.imgList = pictures.images.toMutableList()
        // The answer copy is built after the images are set, so it carries the same image list,
        // content and type as the post.
        postModel.answer = PostQuestionAnswerModel(
            postModel.id,
            postModel.content,
            postModel.articleAnswerType,
            postModel.imgList,
            postModel.publishDate,
            postModel.publisher,
            postModel.audioList,
            postModel.isAnonymous,
            postModel.ipLocation,
            if (anonymous) 1 else 0
        )
        // 设置了定时发送
        if (pictures.scheduleTime > 0L) {
            postModel.publishDate = pictures.scheduleTime
            postModel.scheduleTaskId = Random.nextInt(Int.MAX_VALUE)
            postModel.scheduledTime = pictures.scheduleTime
        }
        postModel.isEdit = isFromEdit && inputPost != null
        return postModel
    }

    /**
     * 正文或图片任一不为空时可发布
     */
    private fun updatePublishEnable() {
        // Any text at all, even spaces, or at least one image enables publishing.
        val text = binding.contentEditText.text
        val emptyText = text.isNullOrEmpty()
        val emptyPictures = pictures.images.isEmpty()
        binding.publishButton.isEnabled = !emptyText || !emptyPictures
    }

    /**
     * 打开图片选择，已选图片作为选中项传入
     */
    private fun openPictureSelector() {
        // The current images are passed in as the pre-selected items, so the picker result stands
        // for the full new selection.
        val selected = pictures.images.toMutableList().map { it.toLocalMedia() }
        pictureSelector.open(
            this,
            false,
            1,
            ArrayList(selected),
            PickMode.CALLBACK_RESULT,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    onPicturesSelected(result)
                }

                override fun onCancel() {}
            },
            null,
            true,
            1024
        )
    }

    /**
     * Replaces the whole image list with the picker result, reading the real size of any image or
     * video that came back without width or height.
     */
    private fun onPicturesSelected(list: ArrayList<LocalMedia>) {
        pictures.images.clear()
        for (media in list) {
            // 缺少宽高时读取实际尺寸
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val extraInfo = MediaUtils.getImageSize(this, media.path)
                    media.width = extraInfo.width
                    media.height = extraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val extraInfo = MediaUtils.getVideoSize(this, media.path)
                    media.width = extraInfo.width
                    media.height = extraInfo.height
                }
            }
            pictures.images.add(media.toPostImageInfo())
        }
        // runOnUiThread runs the refresh at once on the main thread, or posts it there from any
        // other thread.
        runOnUiThread {
            refreshRecycler()
        }
    }

    /**
     * The grid gets a copy of the list, so later changes to pictures.images must be mirrored in
     * its models by hand, as the delete handlers do.
     */
    private fun refreshRecycler() {
        updatePublishEnable()
        binding.pictureRecycleView.visibility = View.VISIBLE
        binding.pictureRecycleView.bindingAdapter.models = pictures.images.toMutableList()
    }

    /**
     * 显示定时发送时间段选择弹窗
     */
    private fun showScheduleTimePicker() {
        // The allowed range is from 10 minutes after now to 15 days after now, and the picker
        // opens on the current time.
        try {
            pickerCalendar = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            startDate.add(Calendar.MINUTE, 10)
            endDate.add(Calendar.DATE, 15)
            // Pressing submit calls returnData, which runs the builder callback and checks the
            // picked time in onScheduleTimeSelected.
            timePicker = TimePickerBuilder(requireActivity()) { date, view ->
                onScheduleTimeSelected(startDate, endDate, date, view)
            }
                .setTimeSelectChangeListener { }
                .setDate(pickerCalendar)
                .setRangDate(startDate, endDate)
                .setDividerColor(Color.parseColor("#24A0FF"))
                .setLayoutRes(R.layout.social_circle_layout_time_picker) { view ->
                    val submitView = view.findViewById<View>(R.id.tv_submit)
                    val cancelView = view.findViewById<View>(R.id.tv_cancel)
                    submitView.setOnClickListener {
                        timePicker!!.returnData()
                        timePicker!!.dismiss()
                    }
                    cancelView.setOnClickListener {
                        timePicker!!.dismiss()
                    }
                }
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .setLabel("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .isDialog(true)
                .build()
            // The dialog is pinned to the bottom at full width with a slide animation and a 0.4
            // dim; any failure while building or showing is logged and no picker appears.
            val dialog: Dialog = timePicker!!.dialog
            // 弹窗贴底并铺满宽度
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            timePicker!!.dialogContainerLayout.layoutParams = params
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                window.setGravity(Gravity.BOTTOM)
                window.setDimAmount(0.4f)
            }
            timePicker!!.show()
        } catch (e: Exception) {
            Logger.e("this", "showCustomTimePicker exception", e)
        }
    }

    /**
     * Accepts a time when adding one minute puts it strictly between start and end; with start at
     * 12:10:30, a pick of 12:10 gives 12:11:00 and passes, while 12:09 gives 12:10:00 and is
     * rejected with a toast.
     */
    private fun onScheduleTimeSelected(startDate: Calendar, endDate: Calendar, date: Date, view: View?) {
        val time = date.time
        val startTime = startDate.timeInMillis
        val endTime = endDate.timeInMillis
        val format: Format = TimeUtils.DATE_TIME_FORMAT
        Log.i(
            "55555555555",
            "\u9009\u4e2d\u7684\u65f6\u95f4\u6233\u4e3a\uff1a" + format.format(time) + " / " +
                    format.format(startTime) + " / " + format.format(endTime)
        )
        val delayedTime = time + 60000
        if (delayedTime > startTime && delayedTime < endTime) {
            showScheduleTime(time)
            return
        }
        ToastUtils2.showToast(
            requireActivity(),
            "\u5b9a\u65f6\u65f6\u95f4\u5fc5\u987b\u572810\u5206\u949f\u4ee5\u540e\u540e\u81f3\u672a\u6765\u768415\u5929\u4ee5\u5185"
        )
    }

    /**
     * 定时发送时间回显，小于等于 0 时隐藏
     */
    private fun showScheduleTime(time: Long) {
        // The time is stored before the check, so passing 0 also clears the schedule that
        // buildPostModel would apply.
        pictures.scheduleTime = time
        if (time > 0L) {
            binding.scheduleLayout.visibility = View.VISIBLE
            binding.scheduleTimeView.text =
                "\u5df2\u8bbe\u7f6e\u4e8e " + simpleDateFormat.format(time) + "\u5b9a\u65f6\u53d1\u9001\uff5c"
            // The clear button calls this method with 0, which hides the row and removes the
            // schedule.
            binding.scheduleClearView.setOnClickListener {
                showScheduleTime(0L)
            }
        } else {
            binding.scheduleLayout.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The extra keys must match the bundle delegates declared above, or those properties read
         * null or their defaults.
         */
        fun start(
            context: Context,
            params: SocialCircleParams,
            postModel: PostModel?,
            enableRecord: Boolean,
            inputPostModel: PostModel? = null,
            isFromEdit: Boolean = false
        ) {
            val intent = Intent(context, PostAnswerEditorActivity::class.java)
            intent.putExtra("intent_params", params)
            intent.putExtra(
                "intentPostModel" to postModel,
                "intent_dynamic_record" to enableRecord,
                "inputPost" to inputPostModel,
                "isFromEdit" to isFromEdit
            )
            // 启动时无需动画
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }
    }
}
