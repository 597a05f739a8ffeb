package reload

/** Told that the data behind a screen changed, so the screen reloads on its next resume. */
interface ReloadNotifier {
    fun updateNeedReload(needReload: Boolean)
}
