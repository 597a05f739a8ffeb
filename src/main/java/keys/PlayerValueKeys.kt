package keys

/** Keys of the player covers' shared values about what plays. */
class PlayerValueKeys {
    companion object {
        /** The text of the controller cover's action button. */
        fun getButtonTextKey(): String = "button_text"

        /** The position, in ms, to play from. */
        fun getPositionKey(): String = "play_position"
    }
}
