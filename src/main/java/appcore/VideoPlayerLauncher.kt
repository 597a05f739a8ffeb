package appcore

import android.content.Context
import com.lorlanex.android.playercontroller.simple.SimpleVideoPlayActivity

/** Plays a video file full screen in the app's simple player. */
object VideoPlayerLauncher {

    /** [startPosition] in ms; [screenOrientation] as SimpleVideoPlayActivity takes it (0: its default). */
    @JvmStatic
    fun start(context: Context?, videoUrl: String?, title: String?, startPosition: Int, id: Int, screenOrientation: Int) {
        SimpleVideoPlayActivity.startWithOrientation(context, videoUrl, title, startPosition, id, screenOrientation)
    }
}
