/*
 * Wraps AudioManager focus requests and a headset broadcast receiver for one player, forwarding
 * focus changes and headset events to a single listener. The listener can be replaced or cleared
 * at any time, and events that arrive with none set are dropped. requestAudioFocus keeps the last
 * AudioFocusRequest so releaseAudioFocus can abandon it. The receiverRegistered flag makes
 * repeated register or unregister calls do nothing.
 */
package base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Holds the audio focus for a player and tells it when the focus comes and goes and when a
 * headset is plugged in or out.
 */
class UnifiedAudioFocusManager(context: Context?) {

    interface AudioPlayStateChangeListener {
        fun isPlaying(): Boolean
        fun onGainFocus()
        fun onLossFocus()
        fun onLossFocusTransient()
        fun onHeadsetOff()
        fun onHeadsetOn()
    }

    /**
     * A null context fails at construction with an IllegalArgumentException. The application
     * context is kept, so the registered receiver does not hold on to an activity.
     */
    private val appContext = requireNotNull(context) { "UnifiedAudioFocusManager needs a context" }.applicationContext
    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var listener: AudioPlayStateChangeListener? = null
    private var focusRequest: AudioFocusRequest? = null
    private var receiverRegistered = false

    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { change ->
        when (change) {
            AudioManager.AUDIOFOCUS_GAIN -> listener?.onGainFocus()
            AudioManager.AUDIOFOCUS_LOSS -> listener?.onLossFocus()
            // Both transient losses, including the one that allows ducking, go to
            // onLossFocusTransient; other change codes are ignored.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> listener?.onLossFocusTransient()
        }
    }

    private val headsetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Becoming noisy, as when audio is about to move from headphones to the speaker,
                // is reported as headset off.
                AudioManager.ACTION_AUDIO_BECOMING_NOISY -> listener?.onHeadsetOff()
                // The plug broadcast's state extra is 1 when a headset is plugged in; 0 or a
                // missing extra counts as unplugged.
                Intent.ACTION_HEADSET_PLUG ->
                    if (intent.getIntExtra("state", 0) == 1) listener?.onHeadsetOn() else listener?.onHeadsetOff()
            }
        }
    }

    fun setAudioPlayStateChangeListener(listener: AudioPlayStateChangeListener?) {
        this.listener = listener
    }

    /** Asks for the focus (AudioManager.AUDIOFOCUS_GAIN...) for content of the given AudioAttributes type. */
    fun requestAudioFocus(focusGain: Int, contentType: Int): Boolean {
        // AudioFocusRequest and its builder need API level 26 or higher.
        val request = AudioFocusRequest.Builder(focusGain)
            .setAudioAttributes(AudioAttributes.Builder().setContentType(contentType).build())
            .setOnAudioFocusChangeListener(focusChangeListener)
            .build()
        // A new request replaces the kept one without abandoning it, so releaseAudioFocus only
        // abandons the latest.
        focusRequest = request
        return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun releaseAudioFocus() {
        focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        focusRequest = null
    }

    fun registerAudioReceiver() {
        if (receiverRegistered) return
        val filter = IntentFilter().apply {
            addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            addAction(Intent.ACTION_HEADSET_PLUG)
        }
        appContext.registerReceiver(headsetReceiver, filter)
        receiverRegistered = true
    }

    fun unregisterAudioReceiver() {
        // unregisterReceiver throws an IllegalArgumentException for a receiver that isn't
        // registered, so this check keeps a second call from crashing.
        if (!receiverRegistered) return
        appContext.unregisterReceiver(headsetReceiver)
        receiverRegistered = false
    }
}
