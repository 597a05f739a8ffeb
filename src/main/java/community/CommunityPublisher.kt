package community

import android.app.Activity
import com.didi.drouter.api.DRouter

/**
 * Opens the social circle's post editor to publish what a share page made: the editor's route, with
 * the id (uuid) of the shared picture.
 */
object CommunityPublisher {

    @JvmStatic
    fun publish(activity: Activity, uuid: String?) {
        val request = DRouter.build("/publishPost")
        if (uuid != null) {
            request.putExtra("share_image_uuid", uuid)
        }
        request.start(activity)
    }
}
