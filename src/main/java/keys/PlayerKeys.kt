package keys

/** Keys of the values a player shares with its covers through the receiver group. */
object PlayerKeys {
    /** The play position, in ms, as the timer last reported it. */
    @JvmStatic
    fun updateTimeKey(): String = "player_update_time"

    /** The length of what is playing, in ms. */
    @JvmStatic
    fun durationKey(): String = "player_duration"

    /** How the player is to be reset before it plays again. */
    @JvmStatic
    fun resetTypeKey(): String = "player_reset_type"
}
