/*
 * Callbacks for a renderer's playback events, one method per kind of event.
 */
package com.lorlanex.android.dlna.listener;

/** Hears what the renderer a DLNAPlayer drives is doing. */
public interface IDLNAPlayerListener {
    void onStateChanged(int state);

    /**
     * Duration comes before the current position, and callers and implementers must keep that
     * order.
     */
    void onPositionUpdate(long duration, long currentPosition);

    void onPlay();

    void onBuffering(int what, int extra);

    void onError(int errorCode, String message);

    void onPause();

    void onClose();

    void onStop();

    void onInfo(int what, int extra);

    void onVolumeChanged(float volume);

    void onCompletion();
}
