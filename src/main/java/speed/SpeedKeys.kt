package speed

/** Keys of the player covers' shared values about the play speed. */
class SpeedKeys {
    companion object {
        /** The label of the speed playing now, shown by the controller cover. */
        fun getSpeedTextKey(): String = "speed_text"
    }
}
