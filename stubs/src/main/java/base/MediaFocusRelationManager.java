/* Stand-in for the player library's MediaFocusRelationManager: asks the system for audio focus
   while a video plays and tells its listener when focus is lost or comes back, and when the headset
   is pulled out (reported as a loss of focus). */
package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class MediaFocusRelationManager {

    public interface AudioPlayStateChangeListener {
        void onLossFocus();

        void onLossFocusTransient();

        void onGainFocus();
    }

    private final Context context;
    private final AudioManager audioManager;
    private AudioPlayStateChangeListener listener;
    private boolean receiverRegistered;

    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = focusChange -> {
        if (listener == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            listener.onLossFocus();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            listener.onLossFocusTransient();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            listener.onGainFocus();
        }
    };

    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && listener != null) {
                listener.onLossFocus();
            }
        }
    };

    public MediaFocusRelationManager(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        this.audioManager = this.context == null ? null
                : (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setPhoneAndHeadsetStateListener(AudioPlayStateChangeListener listener) {
        this.listener = listener;
    }

    /** durationHint as AudioManager's AUDIOFOCUS_GAIN*, streamType as its STREAM_*. */
    public boolean requestAudioFocus(int durationHint, int streamType) {
        if (audioManager == null) {
            return false;
        }
        return audioManager.requestAudioFocus(focusChangeListener, streamType, durationHint)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
    }

    public void registerAlarmHeadsetReceiver() {
        if (context != null && !receiverRegistered) {
            context.registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            receiverRegistered = true;
        }
    }

    public void unregisterAlarmHeadsetReceiver() {
        if (context != null && receiverRegistered) {
            context.unregisterReceiver(noisyReceiver);
            receiverRegistered = false;
        }
    }
}
