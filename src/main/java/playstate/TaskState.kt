package playstate

/** Where an audio item's playback stands after a tap. */
enum class TaskState {
    /** Not started, or stopped. */
    Init,
    Loading,
    Playing,
    Pause
}
