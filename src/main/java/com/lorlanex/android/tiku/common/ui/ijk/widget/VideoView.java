/*
 * Wraps one IjkMediaPlayer at a time behind a SurfaceView. setVideoURI or restart calls openVideo,
 * which releases any old player, wires the new player's callbacks to the listeners set here, and
 * prepares it asynchronously. Until onPrepared sets prepared, start and seekTo only record
 * startWhenPrepared and seekWhenPrepared; onPrepared then applies the seek, notifies the listener,
 * and starts if asked. onMeasure sizes the view to the video by the chosen layout mode, the
 * surface callbacks attach and detach the display, and playback calls keep an optional
 * TimeKeeper's start time current.
 */
package com.lorlanex.android.tiku.common.ui.ijk.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import com.lorlanex.android.tiku.common.ui.ijk.MediaController;
import com.lorlanex.android.tiku.common.ui.ijk.TimeKeeper;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The video surface: plays the uri set on it through the ijk player, passes the player's events to
 * the listeners set here, and serves the MediaController and the TimeKeeper as their player.
 */
public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl, SurfaceHolder.Callback {

    /**
     * These are the layout modes read by onMeasure; any other value behaves like scale.
     */
    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    public static final int VIDEO_LAYOUT_SCALE = 1;
    public static final int VIDEO_LAYOUT_STRETCH = 2;
    public static final int VIDEO_LAYOUT_ZOOM = 3;

    private Uri uri;
    private IMediaPlayer player;
    /**
     * True from onPrepared until the next release; while it is false, the getters return defaults
     * and start and seekTo defer.
     */
    private boolean prepared;
    /**
     * Records a start asked for before preparation. It is cleared by pause, stopPlayback,
     * completion and errors, but not by release, so it survives openVideo.
     */
    private boolean startWhenPrepared;
    /**
     * A seek position held until onPrepared; 0 means none.
     */
    private long seekWhenPrepared;
    private int bufferPercentage;
    private int videoLayout = VIDEO_LAYOUT_SCALE;

    private MediaController mediaController;
    private TimeKeeper timeKeeper;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;

    public VideoView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new uri starts from the beginning, unlike restart, which keeps any pending seek.
        seekWhenPrepared = 0;
        openVideo();
    }

    /** Opens the current uri again and goes on from the position set by seekTo. */
    public void restart() {
        startWhenPrepared = true;
        openVideo();
    }

    private void openVideo() {
        // Only one player exists at a time; release also clears prepared and the buffer
        // percentage.
        release();
        if (uri == null) {
            return;
        }
        IjkMediaPlayer mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                prepared = true;
                // The pending seek is applied before the listener is told and before playback is
                // started.
                if (seekWhenPrepared > 0) {
                    mp.seekTo(seekWhenPrepared);
                    seekWhenPrepared = 0;
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                if (startWhenPrepared) {
                    start();
                }
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                // The new video size changes what onMeasure computes.
                requestLayout();
            }
        });
        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                startWhenPrepared = false;
                if (timeKeeper != null) {
                    timeKeeper.completed();
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                startWhenPrepared = false;
                // The error counts as handled only when a listener exists and returns true.
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                bufferPercentage = percent;
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(mp, percent);
                }
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(mp);
                }
            }
        });
        // If the surface is not ready yet, surfaceCreated attaches it later.
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            mediaPlayer.setDisplay(getHolder());
        }
        mediaPlayer.setScreenOnWhilePlaying(true);
        try {
            mediaPlayer.setDataSource(getContext(), uri);
        } catch (IOException e) {
            // On failure the new player is freed and never stored, so player stays null and the
            // view is left idle; the error is reported with MEDIA_ERROR_UNKNOWN and extra 0.
            mediaPlayer.release();
            startWhenPrepared = false;
            if (onErrorListener != null) {
                onErrorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return;
        }
        // It is stored before prepareAsync so that release and the surface callbacks can reach it
        // while it prepares.
        player = mediaPlayer;
        mediaPlayer.prepareAsync();
    }

    private void release() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        prepared = false;
        bufferPercentage = 0;
    }

    public void setMediaController(MediaController controller) {
        mediaController = controller;
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
        }
    }

    public void setTimeKeeper(TimeKeeper keeper) {
        timeKeeper = keeper;
        if (timeKeeper != null) {
            // The keeper reads the position through this callback, which returns 0 until the
            // player is prepared.
            timeKeeper.setOnVideoEvent(new TimeKeeper.OnVideoEvent() {
                @Override
                public long getCurrentPosition() {
                    return VideoView.this.getCurrentPosition();
                }
            });
        }
    }

    /** Sets how the video fills the view: origin, scale, stretch or zoom. */
    public void setVideoLayout(int layout) {
        videoLayout = layout;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        int videoWidth = player == null ? 0 : player.getVideoWidth();
        int videoHeight = player == null ? 0 : player.getVideoHeight();
        // Without a known video size, or in stretch mode, the view takes the size its specs give.
        if (videoWidth > 0 && videoHeight > 0 && videoLayout != VIDEO_LAYOUT_STRETCH) {
            // Origin keeps the video's own size only when it fits in both directions; otherwise it
            // falls through to the ratio cases as scale does.
            if (videoLayout == VIDEO_LAYOUT_ORIGIN && videoWidth <= width && videoHeight <= height) {
                width = videoWidth;
                height = videoHeight;
            } else if ((videoLayout == VIDEO_LAYOUT_ZOOM) == (videoWidth * height > width * videoHeight)) {
                // zoom fills the view and crops, scale fits the whole video in it
                width = height * videoWidth / videoHeight;
            } else {
                // Example: for a 1080×1920 view and a 1920×1080 video, the video is wider
                // (1920·1920 > 1080·1080). Scale takes this branch and gives height 1080·1080/1920
                // = 607; zoom takes the one above and gives width 1920·1920/1080 = 3413.
                height = width * videoHeight / videoWidth;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void start() {
        // After a start, the keeper clears its completed mark and counts from the current
        // position.
        if (player != null && prepared) {
            player.start();
            if (timeKeeper != null) {
                timeKeeper.resetCompleted();
                timeKeeper.resetStartTime(getCurrentPosition());
            }
        } else {
            // Before preparation the start is only remembered and happens in onPrepared.
            startWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        // Clearing the flag cancels a start still waiting on preparation.
        startWhenPrepared = false;
        if (player != null && prepared) {
            player.pause();
            if (timeKeeper != null) {
                timeKeeper.updataDuration();
            }
        }
    }

    public void stopPlayback() {
        startWhenPrepared = false;
        if (player != null) {
            player.stop();
        }
        // After release, a later start only sets the flag, and nothing plays until setVideoURI or
        // restart opens the video again.
        release();
    }

    @Override
    public int getDuration() {
        // -1 for duration and 0 for position are the answers before preparation.
        return player != null && prepared ? (int) player.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return player != null && prepared ? (int) player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long pos) {
        if (player != null && prepared) {
            // The keeper is marked as seeking around the jump and restarts its count at the target
            // position.
            if (timeKeeper != null) {
                timeKeeper.updataDuration();
                timeKeeper.setSeeking(true);
            }
            player.seekTo(pos);
            if (timeKeeper != null) {
                timeKeeper.resetStartTime(pos);
                timeKeeper.setSeeking(false);
            }
        } else {
            // Held for onPrepared, which seeks only when the value is above 0; restart keeps it
            // and setVideoURI clears it.
            seekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return player != null ? bufferPercentage : 0;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            // The destroyed surface is detached; surfaceCreated gives the next one to the player.
            player.setDisplay(null);
        }
    }
}
