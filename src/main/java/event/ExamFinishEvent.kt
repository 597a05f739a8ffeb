package event

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.greenrobot.event.EventBus

/**
 * A finished exam or exercise task (taskId, with its name) of the signed-in user. Added as an
 * observer of a report screen's lifecycle, it is posted on the EventBus once, when the screen
 * starts, so the task lists that listen learn the task is done.
 */
class ExamFinishEvent(
    val token: String?,
    val taskId: Int,
    val taskName: String,
    val isFinish: Boolean
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        EventBus.getDefault().post(this)
    }
}
