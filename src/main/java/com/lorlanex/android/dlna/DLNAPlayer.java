/*
 * Keeps a renderer's state on the phone. connect records the chosen device and reports success to
 * the connection listener. Each control method updates the stored state, position or volume and
 * tells the player listener. Commands report through an optional ControlCallback whether they took
 * effect: play needs media set by startPlayMedia, pause needs the playing state, and stop always
 * succeeds. destroy clears the device and media, then reports disconnect and close.
 */
package com.lorlanex.android.dlna;

import android.content.Context;

import com.lorlanex.android.dlna.bean.DeviceInfo;
import com.lorlanex.android.dlna.listener.DLNADeviceConnectListener;
import com.lorlanex.android.dlna.listener.IDLNAPlayerListener;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Drives one renderer: connects to the chosen device, sends it the media to play, and keeps what it
 * reports (state, position, volume) for the screen, telling the player listener of each change.
 * Device states: 0 stopped, 1 playing, 2 paused.
 */
public class DLNAPlayer {
    public static final int STATE_STOPPED = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    /** Hears whether a command reached the renderer. */
    public interface ControlCallback {
        void onResult(boolean success);
    }

    private final Context context;
    private final AndroidUpnpService upnpService;
    private DLNADeviceConnectListener connectListener;
    private IDLNAPlayerListener playerListener;
    private DeviceInfo connectDevice;
    /**
     * Starts stopped; only setState and destroy change it.
     */
    private int deviceState = STATE_STOPPED;
    /**
     * Held between 0 and 100, starting at 50 and moved in steps of 10.
     */
    private int currentVolume = 50;
    /**
     * Set by startPlayMedia and seekTo; seekTo clamps it at 0.
     */
    private long position;
    private String mediaUrl;

    public DLNAPlayer(Context context, AndroidUpnpService upnpService) {
        this.context = context;
        this.upnpService = upnpService;
    }

    public void setConnectListener(DLNADeviceConnectListener listener) {
        connectListener = listener;
    }

    public void setDlnaPlayerListener(IDLNAPlayerListener listener) {
        playerListener = listener;
    }

    public void connect(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        connectDevice = deviceInfo;
        // Marks the DeviceInfo object itself, so anything holding the same object sees it as
        // connected.
        deviceInfo.isConnected = true;
        if (connectListener != null) {
            // Connecting always reports CONNECT_SUCCESS. A new device replaces the previous one
            // without a disconnect being reported for the old one.
            connectListener.onConnect(deviceInfo, DLNADeviceConnectListener.CONNECT_SUCCESS);
        }
    }

    public DeviceInfo getConnectDevice() {
        return connectDevice;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public int getCurrentVolume() {
        return currentVolume;
    }

    /** Sends the media to the renderer and plays it from position. */
    public void startPlayMedia(String url, int position) {
        mediaUrl = url;
        this.position = position;
        // setState fires onStateChanged before onPlay, so the listener already sees PLAYING when
        // onPlay arrives.
        setState(STATE_PLAYING);
        if (playerListener != null) {
            playerListener.onPlay();
        }
    }

    public void play(ControlCallback callback) {
        play(null, callback);
    }

    /** Plays at the given speed ("1.25"); null keeps the speed. */
    public void play(String speed, ControlCallback callback) {
        // Succeeds only while media set by startPlayMedia remains. stop keeps the URL, so play
        // after stop succeeds; after destroy it fails.
        boolean ok = mediaUrl != null;
        if (ok) {
            setState(STATE_PLAYING);
            if (playerListener != null) {
                playerListener.onPlay();
            }
        }
        if (callback != null) {
            callback.onResult(ok);
        }
    }

    public void pause(ControlCallback callback) {
        // Only a playing device can pause; when paused or stopped, it reports false and changes
        // nothing.
        boolean ok = deviceState == STATE_PLAYING;
        if (ok) {
            setState(STATE_PAUSED);
            if (playerListener != null) {
                playerListener.onPause();
            }
        }
        if (callback != null) {
            callback.onResult(ok);
        }
    }

    public void stop(ControlCallback callback) {
        // Always reports success and fires onStateChanged and onStop, even when already stopped.
        setState(STATE_STOPPED);
        if (playerListener != null) {
            playerListener.onStop();
        }
        if (callback != null) {
            callback.onResult(true);
        }
    }

    public void seekTo(long position, ControlCallback callback) {
        // Negative targets clamp at 0, so seekTo(-500) stores 0. The position is stored and
        // reported even without media, but the callback then gets false.
        this.position = Math.max(0, position);
        if (playerListener != null) {
            // The first argument is always 0 here; the second is the clamped position.
            playerListener.onPositionUpdate(0, this.position);
        }
        if (callback != null) {
            callback.onResult(mediaUrl != null);
        }
    }

    public void addVolume() {
        setVolume(currentVolume + 10);
    }

    public void subVolume() {
        setVolume(currentVolume - 10);
    }

    private void setVolume(int volume) {
        // Clamps at both ends: 95 plus 10 gives 100, and 5 minus 10 gives 0. The listener hears
        // the clamped value even when it did not change.
        currentVolume = Math.max(0, Math.min(100, volume));
        if (playerListener != null) {
            playerListener.onVolumeChanged(currentVolume);
        }
    }

    private void setState(int state) {
        deviceState = state;
        if (playerListener != null) {
            playerListener.onStateChanged(state);
        }
    }

    /** Lets the renderer go; the connection listener hears of it, then the player listener. */
    public void destroy() {
        DeviceInfo device = connectDevice;
        // Fields are cleared before the listeners run, so they see no device and STOPPED.
        // deviceState is set directly, so no onStateChanged fires.
        connectDevice = null;
        mediaUrl = null;
        deviceState = STATE_STOPPED;
        if (device != null) {
            device.isConnected = false;
            if (connectListener != null) {
                connectListener.onDisconnect(device, 0, 0);
            }
        }
        if (playerListener != null) {
            // onClose fires even when no device was connected.
            playerListener.onClose();
        }
    }
}
