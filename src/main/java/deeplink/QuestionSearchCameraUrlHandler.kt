package deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorlanex.android.tiku.question.camera.QuestionCameraActivity
import com.luck.lib.camerax.SimpleCameraX
import com.luck.lib.camerax.utils.FileUtils
import urlhandler.UrlHandler

/** app://questionSearchCamera (拍题答疑): the question camera, its photo written to a new file in the app's cache. */
class QuestionSearchCameraUrlHandler : UrlHandler() {

    override fun handle(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        // Only scheme and host are compared, so a path or query after the host still matches.
        if (uri.scheme == "app" && uri.host == "questionSearchCamera") {
            val file = FileUtils.createTempFile(context, false)
            val intent = Intent(context, QuestionCameraActivity::class.java)
            intent.putExtra("com.luck.lib.camerax.OutputPathDir", file.parent)
            intent.putExtra("com.luck.lib.camerax.CameraFileName", file.name)
            SimpleCameraX.putOutputUri(intent, Uri.fromFile(file))
            // A Context that is not an Activity has no task to start into, so the new activity
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            return true
        }
        return super.handle(context, url)
    }
}
