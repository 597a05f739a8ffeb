package playstate

/** Where an audio item's playback stands after a tap. */
enum class TaskState {
    Loading,
    Playing,
    Pause
}
