package com.lorlanex.android.socialcircle.post.course

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.mall.livechannel.player.manager.LiveChannelPlayManager

/**
 * Keeps a list's live lessons playing only while one is on screen: when scrolling stops the first live lesson
 * wholly in view plays; when none is in view, or the page pauses, the live player pauses.
 */
class SocialCircleLiveVideoOperator(private val activity: Activity) {

    private val player: LiveChannelPlayManager get() = LiveChannelPlayManager.getInstance(activity)

    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            resume(recyclerView)
        }
    }

    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (findVisibleLiveView(recyclerView) == null && player.isPlaying) {
            player.pause()
        }
    }

    fun pause() {
        if (player.isPlaying) {
            player.pause()
        }
    }

    fun resume(recyclerView: RecyclerView) {
        findVisibleLiveView(recyclerView)?.resume()
    }

    private fun findVisibleLiveView(recyclerView: RecyclerView): PostLiveLessonView? {
        val rect = Rect()
        for (i in 0 until recyclerView.childCount) {
            val live = findLive(recyclerView.getChildAt(i)) ?: continue
            if (live.getLocalVisibleRect(rect) && rect.height() == live.height) {
                return live
            }
        }
        return null
    }

    private fun findLive(view: View): PostLiveLessonView? {
        if (view is PostLiveLessonView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findLive(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
