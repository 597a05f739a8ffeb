/*
 * Renders one course post as a card that is either a muted inline live or replay preview or a
 * static panel with the start time or a replay-pending note. bindCourse picks the state from the
 * course's start and end times, its room id and whether a playback video exists; the live and
 * replay states go through startLivePlayback, which may call startPlayback on the shared
 * LiveChannelPlayManager singleton. Because that manager serves every card, the card stores its
 * own LivePlayItem as a tag on playerContainer, and event handling, attach/detach and the replay
 * guard compare it with the manager's currentPlayItem. Listeners are added to the manager when
 * playback starts and removed by release or on detach.
 */
package com.lorlanex.android.socialcircle.post.course

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.mall.livechannel.fragment.LiveStateUtils
import com.lorlanex.android.mall.livechannel.player.cover.LiveChannelReceiverCoverGroupManager
import com.lorlanex.android.mall.livechannel.player.item.LivePlayItem
import com.lorlanex.android.mall.livechannel.player.manager.LiveChannelPlayManager
import com.lorlanex.android.platform.utils.DateUtils2
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.data.entity.PostCourseModel
import com.lorlanex.android.socialcircle.databinding.PostLiveLessonBinding
import com.lorlanex.android.socialcircle.post.widget.setOnDebounceClickListener
import com.yy.android.educommon.log.Logger

import callback.Action

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import playerbase.event.OnErrorEventListener
import playerbase.event.OnPlayerEventListener
import playerbase.render.AspectRatio

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the card can be
 * created from code or inflated from XML.
 */
class PostLiveLessonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CanvasClipConst(context, attrs, defStyleAttr) {

    /**
     * Fired by either entry view with the course most recently passed to bindCourse.
     */
    interface OnLiveEventListener {
        fun onLiveClick(course: PostCourseModel)
    }

    /**
     * Inflating with this card as parent attaches the layout's views directly to it.
     */
    private val binding = PostLiveLessonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read once at construction; the portrait sizing in applyScreenAspect derives its widths from
     * it.
     */
    private val screenWidth = DensityUtils.getScreenWidth(context)

    /**
     * Set by bindCourse; the click handlers and size event read it with !!, so they rely on
     * bindCourse having run first.
     */
    private var course: PostCourseModel? = null
    private var liveEventListener: OnLiveEventListener? = null

    /**
     * Time-only form for today and tomorrow, full date and time otherwise; both are used by
     * setStartTimeText.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())


    init {
        // Both entry points raise the same callback, debounced against repeated taps.
        binding.enterLiveView.setOnDebounceClickListener {
            liveEventListener?.onLiveClick(course!!)
        }
        binding.playStateView.setOnDebounceClickListener {
            liveEventListener?.onLiveClick(course!!)
        }
    }

    /**
     * Returns null when the course has no live URL; otherwise an item keyed by lessonId and named
     * after the lesson.
     */
    private fun createPlayItem(course: PostCourseModel): LivePlayItem? {
        if (TextUtils.isEmpty(course.liveUrl)) {
            return null
        }
        return LivePlayItem(
            course.liveUrl,
            course.lessonId,
            false
        ).apply {
            name = course.lessonName
        }
    }
    /**
     * Seeded from the course in bindCourse and overwritten by the player's size event; when both
     * are positive they override liveScreenModel in the cover and layout choices.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Kept in fields so the same instances that were added to the shared manager can later be
     * removed from it.
     */
    private var playerEventListener: OnPlayerEventListener? = null
    private var errorEventListener: OnErrorEventListener? = null

    /**
     * Builds each listener only once, so repeated bindPlayerListeners calls hand the manager the
     * same objects.
     */
    private fun ensureListeners() {
        if (playerEventListener == null) {
            playerEventListener = OnPlayerEventListener { eventCode, bundle ->
                // 这两个事件码不打印日志
                if (eventCode != -99031 && eventCode != -99019) {
                    Log.i(
                        "player",
                        "play eventCode: $eventCode ${bundle?.toString()}"
                    )
                }

                // The player manager is shared, so these events can arrive for any item it plays;
                // only those for this card's current item are handled.
                val ownItem = binding.playerContainer.getTag(SocialCircleResources.IdResources.rX)
                // Events that arrive while no item is tagged, or while the manager is playing
                // another card's item, are ignored here.
                if (ownItem == null || ownItem != LiveChannelPlayManager.getInstance(context).currentPlayItem) {
                    return@OnPlayerEventListener
                }
                when (eventCode) {
                    -99016 -> {
                        // Pauses, then shows the cover 100 ms later.
                        pausePlayback()
                        binding.playerContainer.postDelayed({ showCover() }, 100)
                    }
                    -99017 -> {
                        bundle?.let {
                            // The size arrives as int_arg1 and int_arg2; it is stored in the
                            // fields and on the course, then the layout is recomputed, so 720x1280
                            // switches to the portrait layout.
                            videoWidth = it.getInt("int_arg1")
                            videoHeight = it.getInt("int_arg2")
                            course!!.videoWidth = videoWidth
                            course!!.videoHeight = videoHeight
                            applyScreenAspect(course!!)
                        }
                    }
                    -99006,
                    -99004,
                    -99015 -> {
                        // Hiding the cover lets the video underneath show.
                        hideCover()
                    }
                }
            }
        }
        if (errorEventListener == null) {
            errorEventListener = OnErrorEventListener { eventCode, bundle ->
                onPlayError(eventCode, bundle)
            }
        }
    }

    /**
     * Calls ensureListeners first so the manager never receives null listeners from this card.
     */
    private fun bindPlayerListeners(context: Context) {
        ensureListeners()
        LiveChannelPlayManager.getInstance(context).addOnPlayerEventListener(playerEventListener)
        LiveChannelPlayManager.getInstance(context).addOnErrorEventListener(errorEventListener)
    }

    /**
     * Removes only listeners already created; before the first ensureListeners call it does
     * nothing.
     */
    private fun unregisterListeners() {
        playerEventListener?.let { LiveChannelPlayManager.getInstance(context).removePlayerEventListener(it) }
        errorEventListener?.let { LiveChannelPlayManager.getInstance(context).removeErrorEventListener(it) }
    }

    /**
     * Unlike the player listener, errors are not filtered by item, so any error the shared manager
     * reports brings back this card's cover.
     */
    private fun onPlayError(eventCode: Int, bundle: Bundle?) {
        if (binding.playerContainer.getTag(SocialCircleResources.IdResources.rX) != null) {
            val playItem = binding.playerContainer.getTag(SocialCircleResources.IdResources.rX) as LivePlayItem
            Logger.d("55555555", "live play error  ${playItem.id} / ${playItem.playVideoUrl}")
        }
        Logger.d("55555555", "live error play eventCode $eventCode / $bundle")
        showCover()
    }

    private fun pausePlayback() {
        LiveChannelPlayManager.getInstance(context).pause()
    }

    /**
     * Stores the course and its video size before anything else because loadCoverImage,
     * applyScreenAspect and startLivePlayback read them; isFragmentVisible is asked only when
     * playback would start.
     */
    fun bindCourse(course: PostCourseModel, shouldStartPlay: Boolean = true, isFragmentVisible: Action<Boolean>) {
        this.course = course
        videoWidth = course.videoWidth
        videoHeight = course.videoHeight
        binding.tvLessonName.text = course.lessonName

        // The cover loads only when the first playback resource has a non-empty cover, yet
        // loadCoverImage itself draws course.coverUrl.
        course.liveLesson?.liveInfo?.playbackResList?.takeIf { it.isNotEmpty() }
            ?.getOrNull(0)
            ?.let { cover ->
                if(TextUtils.isEmpty(cover.cover).not()) {
                    loadCoverImage(course)
                }
            }

        when {
            // Live needs the current time inside the window and a positive room id; a course in
            // its window with no room id falls through to the later branches.
            LiveTimeUtils.isLiving(course.liveStartTime, course.liveEndTime) && course.liveRoomId > 0 -> {
                showLiveState()
                Glide.with(binding.livingIconView)
                    .load(SocialCircleResources.ColorRes2.xD)
                    .into(binding.livingIconView)
                startLivePlayback(shouldStartPlay, isFragmentVisible)
            }

            // After the end, a course with a playback video gets the replay card; otherwise the
            // static panel shows a replay-pending note.
            LiveStateUtils.isLiveEnd(course.liveEndTime) -> {
                if(course.hasPlaybackVideo()) {
                    showPlaybackState()
                    startLivePlayback(shouldStartPlay, isFragmentVisible)
                } else {
                    showNotLivingState()
                    binding.tvLessonNameNotLiving.text = course.lessonName
                    binding.tvTimeNotLiving.text = "回放生成中"
                }
            }

            else -> {
                showNotLivingState()
                binding.tvLessonNameNotLiving.text = course.lessonName
                setStartTimeText(binding.tvTimeNotLiving, course.liveStartTime)
            }
        }
    }

    /**
     * Lets an owner drop this card's listeners from the shared manager without waiting for detach.
     */
    fun release() {
        unregisterListeners()
    }

    /**
     * Always shows the cover first; when playing is not allowed or there is no URL it hides the
     * player and clears the bO tag.
     */
    private fun startLivePlayback(shouldStartPlay: Boolean, isFragmentVisible: Action<Boolean>) {
        showCover()
        if (!shouldStartPlay || resolveLiveUrl(course!!).isNullOrEmpty()) {
            hidePlayerContainer()
            binding.playerContainer.setTag(
                SocialCircleResources.IdResources.bO,
                null
            )
            return
        }
        // Plays only if the host reports itself visible now, but the aspect and bO tag below are
        // still applied when it is not.
        if (isFragmentVisible.invoke()) {
            startPlayback()
        }
        // Runs after startPlayback, so it overrides the FILL_PARENT ratio startPlayback sets.
        applyScreenAspect(course!!)
        binding.playerContainer.setTag(
            SocialCircleResources.IdResources.bO,
            this
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val playItem = binding.playerContainer.getTag(
            SocialCircleResources.IdResources.rX
        ) as? LivePlayItem
        // Resumes only this card's item, and only when the manager is paused in a playback state;
        // a null tag also matches when the manager has no current item.
        if (playItem == LiveChannelPlayManager.getInstance(context).currentPlayItem) {
            if (LiveChannelPlayManager.getInstance(context).isInPlaybackState
                && LiveChannelPlayManager.getInstance(context).isPaused
            ) {
                LiveChannelPlayManager.getInstance(context).resume()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val playItem = binding.playerContainer.getTag(
            SocialCircleResources.IdResources.rX
        ) as? LivePlayItem
        // Stops the player only if it holds this card's item; the listeners are removed in every
        // case so a detached card stops reacting to events.
        if (playItem == LiveChannelPlayManager.getInstance(context).currentPlayItem) {
            if (LiveChannelPlayManager.getInstance(context).isInPlaybackState) {
                LiveChannelPlayManager.getInstance(context).stop()
            }
        }
        unregisterListeners()
    }

    /**
     * Resumes the shared manager whatever item it currently holds.
     */
    fun resume() {
        LiveChannelPlayManager.getInstance(context).resume()
    }

    fun setOnLiveEventListener(listener: OnLiveEventListener) {
        liveEventListener = listener
    }

    /**
     * Static panel only; the live content, with its player and cover, is hidden.
     */
    private fun showNotLivingState() {
        binding.liveContentLayout.visibility = View.GONE
        binding.notLivingLayout.visibility = View.VISIBLE
    }

    /**
     * Live variant: enter button shown, replay tag and play-state button hidden.
     */
    private fun showLiveState() {
        binding.notLivingLayout.visibility = View.GONE
        binding.liveContentLayout.visibility = View.VISIBLE
        binding.playbackTagView.visibility = View.GONE
        binding.enterLiveView.visibility = View.VISIBLE
        binding.playStateView.visibility = View.GONE
    }

    /**
     * Replay variant: replay tag and play-state button shown, enter button hidden.
     */
    private fun showPlaybackState() {
        binding.notLivingLayout.visibility = View.GONE
        binding.liveContentLayout.visibility = View.VISIBLE
        binding.playbackTagView.visibility = View.VISIBLE
        binding.enterLiveView.visibility = View.GONE
        binding.playStateView.visibility = View.VISIBLE
        binding.playbackHiddenView.visibility = View.GONE
    }

    /**
     * Chooses 0 for landscape or 1 otherwise, so 1920x1080 gives 0; that value selects the
     * placeholder resource, which is set directly when there is no cover URL; otherwise the cover
     * is center-cropped with 8 dp corners.
     */
    private fun loadCoverImage(course: PostCourseModel) {
        var screenModel = course.liveScreenModel
        if (videoWidth > 0 && videoHeight > 0) {
            screenModel = if (videoWidth > videoHeight) 0 else 1
        }
        val cover = course.coverUrl
        if (cover.isNullOrEmpty()) {
            binding.coverView.setImageResource(if (screenModel == 0) SocialCircleResources.ColorRes2.yD else SocialCircleResources.ColorRes2.zD)
            return
        }
        Glide.with(binding.coverView)
            .load(cover)
            .placeholder(if (screenModel == 0) SocialCircleResources.ColorRes2.yD else SocialCircleResources.ColorRes2.zD)
            .transform(
                CenterCrop(),
                RoundedCorners(
                    DensityUtils.dp2px(
                        binding.coverView.context,
                        8f
                    )
                )
            )
            .into(binding.coverView)
    }

    /**
     * Landscape fills the width at 279:157 with FIT_PARENT; otherwise, with a 1080 px screen, the
     * player is 489 px wide at 170:303 inside a 561 px card, with FILL_PARENT. A null screen model
     * leaves the layout as it is.
     */
    private fun applyScreenAspect(course: PostCourseModel) {
        var screenModel = course.liveScreenModel
        if (videoWidth > 0 && videoHeight > 0) {
            val isVideoLandscape = videoWidth > videoHeight
            screenModel = if (isVideoLandscape) 0 else 1
        }
        screenModel?.let {
            if (it == 0) {
                val playerLayoutParams =
                    binding.playerContainer.layoutParams as ConstraintLayout.LayoutParams
                playerLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                playerLayoutParams.height = 0
                playerLayoutParams.dimensionRatio = "279:157"
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

                LiveChannelPlayManager.getInstance(context).setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT)
            } else {
                val playerLayoutParams =
                    binding.playerContainer.layoutParams as ConstraintLayout.LayoutParams
                playerLayoutParams.width = (screenWidth * 0.453f).toInt()
                playerLayoutParams.height = 0
                playerLayoutParams.dimensionRatio = "170:303"
                layoutParams.width = (screenWidth * 0.52f).toInt()
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

                LiveChannelPlayManager.getInstance(context).setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
            }
        }
    }

    /**
     * Reloads the cover image each time it is shown.
     */
    private fun showCover() {
        binding.coverView.visibility = View.VISIBLE
        course?.let {
            loadCoverImage(it)
        }
    }

    private fun hideCover() {
        binding.coverView.visibility = View.INVISIBLE
    }

    /**
     * Switches to the live layout first if needed, since the player sits inside liveContentLayout.
     */
    private fun showPlayerContainer() {
        if (binding.liveContentLayout.visibility != View.VISIBLE) {
            showLiveState()
        }
        binding.playerContainer.visibility = View.VISIBLE
    }

    private fun hidePlayerContainer() {
        binding.playerContainer.visibility = View.INVISIBLE
    }

    companion object {
        /**
         * Held weakly so this shared field does not keep an item alive; written by startPlayback.
         */
        var lastPlayItem: WeakReference<LivePlayItem?>? = null
    }
    /**
     * Order matters: stop any playing item, clear the old receiver group and container views,
     * register listeners, attach the container, tag the new item, then play muted.
     */
    fun startPlayback() {
        val currentCourse = course ?: return
        val liveUrl = resolveLiveUrl(currentCourse)
        if (TextUtils.isEmpty(liveUrl)) {
            return
        }

        showPlayerContainer()

        // Skips restarting when this card's tagged item is already the one playing; a fresh item
        // is created on every other call.
        val playTag = binding.playerContainer.getTag(SocialCircleResources.IdResources.rX)
        if(playTag != null) {
            //相同的Item且正在播放时不重新播放
            if(playTag == LiveChannelPlayManager.getInstance(context).currentPlayItem
                && LiveChannelPlayManager.getInstance(context).isPlaying) {
                return
            }
        }

        val playItem = createPlayItem(currentCourse)
        val player = LiveChannelPlayManager.getInstance(context)
        if(LiveChannelPlayManager.getInstance(context).isPlaying) {
            LiveChannelPlayManager.getInstance(context).stop()
        }
        player.setGestureEnable(false)
        if (player.receiverGroup != null) {
            LiveChannelReceiverCoverGroupManager.get().clearReceiverGroup(player.receiverGroup)
        }
        binding.playerContainer.visibility = View.VISIBLE
        binding.playerContainer.removeAllViews()
        bindPlayerListeners(context)
        player.attachContainer(binding.playerContainer, true)
        player.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
        // The tag is set before play so the first events for the new item pass the listener's
        // filter.
        binding.playerContainer.setTag(
            SocialCircleResources.IdResources.rX,
            playItem
        )
        lastPlayItem = WeakReference(playItem)
        player.play(playItem)
        player.setVolume(0f)
    }

    /**
     * Returns the live URL, or null when it is null or empty.
     */
    private fun resolveLiveUrl(course: PostCourseModel): String? {
        if(!TextUtils.isEmpty(course.liveUrl)) {
            return course.liveUrl
        }
        return null
    }

    /**
     * Labels the start as today or tomorrow with the time only, otherwise with the full date and
     * time, each followed by the start suffix.
     */
    private fun setStartTimeText(targetView: TextView, startTime: Long) {
        if(DateUtils2.isToday(startTime)) {
            targetView.text = "今日 ${timeFormat.format(Date(startTime))}开播"
        } else if(DateUtils2.isTomorrow(startTime)) {
            targetView.text = "明日 ${timeFormat.format(Date(startTime))}开播"
        } else {
            targetView.text = "${dateTimeFormat.format(Date(startTime))}开播"
        }
    }
}
