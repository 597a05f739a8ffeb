/*
 * Gives callers the analysis video's speed-controllable player; the result is nullable.
 */
package callback

import com.lorlanex.android.tiku.question.player.SpeedControlPlayer

/**
 * 提供解析视频的播放器
 */
interface PlayerHost {
    fun getPlayer(): SpeedControlPlayer?
}
