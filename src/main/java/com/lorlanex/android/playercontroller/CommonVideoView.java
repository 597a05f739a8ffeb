/*
 * Shows video through an IjkMediaPlayer that draws on a SurfaceView filling this FrameLayout. Each
 * setVideoPath frees the previous player, builds a new one, wires its callbacks and prepares it
 * asynchronously. A start() before preparation only records a request, which onPrepared carries
 * out after seeking to the start position. The prepared, startWhenPrepared and firstPlayReported
 * flags are shared between the public calls and the player callbacks. Play, pause, stop,
 * completion and errors are passed to the three listeners, and leaving the window releases the
 * player.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import base.IVideoPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The video view of the course players: opens a video path in the media player, plays and pauses it,
 * and reports its play state, completion and errors to the screen.
 */
public class CommonVideoView extends FrameLayout implements IVideoPlayer {

    /**
     * The player can draw only while this surface exists, so the surface callbacks attach and
     * detach the current player's display as the surface comes and goes.
     */
    private final SurfaceView surfaceView;
    private IjkMediaPlayer mediaPlayer;
    private String videoPath;
    /**
     * Set only by onPrepared and reset for each new path; start() waits on it.
     */
    private boolean prepared;
    /**
     * A start() that came before preparation finished, carried out in onPrepared and cancelled by
     * pause().
     */
    private boolean startWhenPrepared;
    /**
     * Makes onFirstPlay fire once per opened path, not once per resume.
     */
    private boolean firstPlayReported;
    /**
     * In ms; 0 or less opens the video at its beginning, since onPrepared seeks only for positive
     * values.
     */
    private long startPosition;
    /**
     * Kept here so that each new player gets the last chosen speed in setVideoPath.
     */
    private float playRate = 1f;
    private OnPlayStateChangeListener onPlayStateChangeListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    public CommonVideoView(Context context) {
        this(context, null);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque black, so the area around or behind the picture is black.
        setBackgroundColor(0xFF000000);
        // The player draws the video on this surface while it exists.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    // Detaching the display keeps the player from drawing on a surface that is
                    // gone; surfaceCreated attaches it again.
                    mediaPlayer.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        onPlayStateChangeListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Opens the video at path, to start at position (ms); play() or start() plays it. */
    public void setVideoPath(String path, long position) {
        // The old player is freed before a new one replaces it, so only one player holds the
        // decoder and surface.
        release();
        videoPath = path;
        startPosition = position;
        prepared = false;
        firstPlayReported = false;
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                prepared = true;
                // The seek runs before any start, so a saved position of 90000 ms begins playback
                // at 01:30 rather than at 00:00.
                if (startPosition > 0) {
                    mp.seekTo(startPosition);
                }
                // The flag is cleared before start() so that start(), now seeing prepared as true,
                // plays and sends the play events.
                if (startWhenPrepared) {
                    startWhenPrepared = false;
                    start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // The listeners hear onStop before onCompletion.
                if (onPlayStateChangeListener != null) {
                    onPlayStateChangeListener.onStop();
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(CommonVideoView.this);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // False, meaning not handled, goes back to the player when no listener is set or
                // the listener returns false.
                return onErrorListener != null && onErrorListener.onError(CommonVideoView.this, what, extra);
            }
        });
        mediaPlayer.setSpeed(playRate);
        // If the surface is not ready yet, surfaceCreated attaches this player later.
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            mediaPlayer.setDisplay(surfaceView.getHolder());
        }
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            // A bad path is reported through the same error listener as a playback error;
            // onOpenVideo is not sent and preparation never starts.
            if (onErrorListener != null) {
                onErrorListener.onError(this, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
            }
            return;
        }
        if (onPlayStateChangeListener != null) {
            onPlayStateChangeListener.onOpenVideo();
        }
        // Returns at once; onPrepared runs when the player is ready.
        mediaPlayer.prepareAsync();
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** A downloaded file rather than a stream. */
    public boolean isLocalVideo() {
        return videoPath != null && (videoPath.startsWith("/") || videoPath.startsWith("file:"));
    }

    public float getCurrentPlayRate() {
        return playRate;
    }

    /** The play speed; 1 is normal. It stays for the next video opened. */
    public void setPlayRate(float rate) {
        playRate = rate;
        if (mediaPlayer != null) {
            mediaPlayer.setSpeed(rate);
        }
    }

    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        // Before preparation the call only leaves a request, so no play events are sent yet.
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        mediaPlayer.start();
        if (onPlayStateChangeListener != null) {
            onPlayStateChangeListener.onStartEvent();
            onPlayStateChangeListener.onMediaPlay();
            // Only the first start after setVideoPath reports onFirstPlay.
            if (!firstPlayReported) {
                firstPlayReported = true;
                onPlayStateChangeListener.onFirstPlay();
            }
        }
    }

    public void pause() {
        // Cleared even when nothing plays, so a pause during preparation cancels a pending start.
        startWhenPrepared = false;
        // Play state events are sent only when the player really was playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (onPlayStateChangeListener != null) {
                onPlayStateChangeListener.onPauseEvent();
                onPlayStateChangeListener.onMediaPause();
            }
        }
    }

    public void seekTo(long position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        // 0 when no video is open.
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Cleared so that the other methods see no player and do nothing.
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The player is freed before the view leaves its window.
        release();
        super.onDetachedFromWindow();
    }
}
