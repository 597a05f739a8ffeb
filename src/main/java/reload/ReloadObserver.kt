package reload

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ReloadObserver: ReloadNotifier, DefaultLifecycleObserver {
    private var needReload = false

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Owner must implement ReloadableOwner, or the cast below throws.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A reload requested while the owner was in the background runs once on its next resume
        if (needReload) {
            // Cleared first, so requests made during reloadData wait for the next resume.
            needReload = false
            (owner as ReloadableOwner).reloadData()
        }
    }

    override fun updateNeedReload(needReload: Boolean) {
        this.needReload = needReload
    }
}
