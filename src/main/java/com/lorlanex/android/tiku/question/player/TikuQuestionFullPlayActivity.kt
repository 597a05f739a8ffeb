/*
 * A full-screen video page reached through the router path "/TikuQuestionFullPlayActivity". The
 * companion's start helpers all delegate to startFromStudyCenter, which writes the extras onto the
 * route and launches it. The page hides the controller's full-screen button and, when finished,
 * returns the URL and position as a RESULT_OK result.
 */
package com.lorlanex.android.tiku.question.player

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.didi.drouter.annotation.Router
import com.lorlanex.android.playercontroller.simple.SimpleVideoPlayActivity

import app.router.RouteNavigator

import playerbase.receiver.IReceiverGroup

@Router(path = "/TikuQuestionFullPlayActivity")
class TikuQuestionFullPlayActivity: SimpleVideoPlayActivity() {

    companion object {
        /**
         * 使用路由启动播放页
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context?,
            videoUrl: String?,
            title: String?,
            startPosition: Int,
            id: Int
        ) {
            // Uses the defaults of startFromStudyCenter: screenOrientation 2 and isFromStudyCenter
            // false.
            startFromStudyCenter(
                context = context,
                videoUrl = videoUrl,
                title = title,
                startPosition = startPosition,
                id = id
            )
        }

        /**
         * 使用路由启动播放页
         */
        @JvmStatic
        @JvmOverloads
        fun startWithOrientation(
            context: Context?,
            videoUrl: String?,
            title: String?,
            startPosition: Int,
            id: Int,
            screenOrientation: Int
        ) {
            // Same as start, but the caller chooses the orientation. isFromStudyCenter stays
            // false.
            startFromStudyCenter(
                context = context,
                videoUrl = videoUrl,
                title = title,
                startPosition = startPosition,
                id = id,
                screenOrientation = screenOrientation
            )
        }

        @JvmStatic
        @JvmOverloads
        fun startFromStudyCenter(
            context: Context?,
            videoUrl: String?,
            title: String?,
            startPosition: Int,
            id: Int,
            screenOrientation: Int = 2,
            isFromStudyCenter: Boolean = false
        ) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the page. A null URL or
            // title is passed through as is.
            RouteNavigator.build("/TikuQuestionFullPlayActivity")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putString("videoUrl", videoUrl)
                .putString("title", title)
                .putInt("start_position", startPosition)
                .putInt("id", id)
                .putInt("screenOrientation", screenOrientation)
                .putBoolean("isFromStudyCenter", isFromStudyCenter)
                .start(context)
        }
    }

    override fun createReceiverGroup(context: Context): IReceiverGroup {
        return super.createReceiverGroup(context)
    }

    /**
     * Builds the base group first, then adjusts its controller cover.
     */
    override fun setupReceiverGroup(context: Context?, receiverGroup: IReceiverGroup?): IReceiverGroup? {
        val result: IReceiverGroup? = super.setupReceiverGroup(context, receiverGroup)
        val controllerCover = controllerCover
        // The button is hidden because the page is already full-screen. Nothing changes when there
        // is no cover.
        controllerCover?.setFullScreenButtonVisible(false)

        return result
    }

    override fun init() {
        super.init()
    }

    override fun initIntentParams() {
        super.initIntentParams()
    }

    /**
     * Returns the current data source and position as "video_url" and "playback_position" with
     * RESULT_OK, then finishes.
     */
    override fun finishPage() {
        val intent = Intent()
        intent.putExtra("video_url", binding.videoView.dataSource?.data)
        intent.putExtra("playback_position", binding.videoView.currentPosition)
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

}
