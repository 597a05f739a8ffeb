package audiosetting

import android.content.Context
import android.content.SharedPreferences

/**
 * The audio lesson player's settings, kept across restarts: the speed (an index into the speed
 * options, 1 = 1.0x), the repeat mode (0 sequence, 1 loop, 2 single), the teacher (voice) chosen for
 * each product, and whether playing goes on in the background (on unless turned off).
 */
object AudioPlaySettings {
    private const val PREFS_NAME = "audio_lesson_play_settings"
    private const val KEY_SPEED_INDEX = "speed_index"
    private const val KEY_REPEAT_MODE = "repeat_mode"
    private const val KEY_TEACHER_PREFIX = "teacher_id_"
    private const val KEY_BACKGROUND_PLAY = "background_play"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSpeedIndex(context: Context): Int = prefs(context).getInt(KEY_SPEED_INDEX, 1)

    @JvmStatic
    fun saveSpeedIndex(context: Context, index: Int) {
        prefs(context).edit().putInt(KEY_SPEED_INDEX, index).apply()
    }

    @JvmStatic
    fun getRepeatMode(context: Context): Int = prefs(context).getInt(KEY_REPEAT_MODE, 0)

    @JvmStatic
    fun saveRepeatMode(context: Context, mode: Int) {
        prefs(context).edit().putInt(KEY_REPEAT_MODE, mode).apply()
    }

    /** The teacher chosen for the product, 0 when none was. */
    @JvmStatic
    fun getTeacherId(context: Context, productId: Long): Long =
        prefs(context).getLong(KEY_TEACHER_PREFIX + productId, 0L)

    @JvmStatic
    fun saveTeacherId(context: Context, productId: Long, teacherId: Long) {
        prefs(context).edit().putLong(KEY_TEACHER_PREFIX + productId, teacherId).apply()
    }

    @JvmStatic
    fun isBackgroundPlayEnabled(context: Context): Boolean =
        prefs(context).getBoolean(KEY_BACKGROUND_PLAY, true)
}
