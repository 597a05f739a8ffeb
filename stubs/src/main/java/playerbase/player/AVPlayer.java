/* Stand-in for PlayerBase's AVPlayer: the decoder-facing player behind a video view or a RelationAssist.
   It drives the ijkplayer stand-in (which decodes nothing and runs on the main looper's clock) and reports
   PlayerBase's player events, error events and, while playing, a timer update every second. */
package playerbase.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import java.io.IOException;

import playerbase.entity.DataSource;
import playerbase.event.EventKey;
import playerbase.event.OnErrorEventListener;
import playerbase.event.OnPlayerEventListener;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class AVPlayer implements IPlayer {
    private static final long TIMER_INTERVAL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IjkMediaPlayer mediaPlayer;
    private DataSource dataSource;
    private int state = STATE_IDLE;
    private int startPosition;
    private boolean startWhenPrepared;
    private int bufferPercentage;
    private float speed = 1f;
    private boolean useTimer = true;
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_STARTED) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_ARG1, getCurrentPosition());
            bundle.putInt(EventKey.INT_ARG2, getDuration());
            bundle.putInt(EventKey.INT_ARG3, bufferPercentage);
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
            handler.postDelayed(this, TIMER_INTERVAL_MS);
        }
    };

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        onErrorEventListener = listener;
    }

    public void setUseTimerProxy(boolean useTimer) {
        this.useTimer = useTimer;
        if (useTimer) {
            startTimer();
        } else {
            handler.removeCallbacks(timer);
        }
    }

    public void setDataSource(DataSource dataSource) {
        releasePlayer();
        this.dataSource = dataSource;
        mediaPlayer = newPlayer();
        // The source is the data string, else the Uri; the DataSource's extra headers never reach
        // the player, whereas PlayerBase's decoders send them with the request.
        String source = dataSource == null ? null
                : dataSource.getData() != null ? dataSource.getData()
                : dataSource.getUri() != null ? dataSource.getUri().toString() : null;
        try {
            mediaPlayer.setDataSource(source);
        } catch (IOException e) {
            // declared by the player; the stand-in player never throws it
            throw new IllegalStateException(e);
        }
        mediaPlayer.setSpeed(speed);
        state = STATE_INITIALIZED;
        Bundle bundle = new Bundle();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        if (dataSource instanceof Parcelable) {
            bundle.putParcelable(EventKey.PARCELABLE_DATA, (Parcelable) dataSource);
        }
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
        mediaPlayer.prepareAsync();
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void start() {
        start(0);
    }

    public void start(int msc) {
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE) {
            if (msc > 0) {
                mediaPlayer.seekTo(msc);
            }
            mediaPlayer.start();
            state = STATE_STARTED;
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
            startTimer();
        } else if (state == STATE_INITIALIZED) {
            startPosition = msc;
            startWhenPrepared = true;
        } else if (state == STATE_STOPPED && dataSource != null) {
            setDataSource(dataSource);
            startPosition = msc;
            startWhenPrepared = true;
        }
    }

    public void pause() {
        if (state == STATE_STARTED) {
            mediaPlayer.pause();
            state = STATE_PAUSED;
            handler.removeCallbacks(timer);
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        } else if (state == STATE_INITIALIZED) {
            startWhenPrepared = false;
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            mediaPlayer.start();
            state = STATE_STARTED;
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
            startTimer();
        } else if (state == STATE_INITIALIZED) {
            startWhenPrepared = true;
        }
    }

    public void seekTo(int msc) {
        if (state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED
                || state == STATE_PLAYBACK_COMPLETE) {
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_DATA, msc);
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
            mediaPlayer.seekTo(msc);
        } else if (state == STATE_INITIALIZED) {
            startPosition = msc;
        }
    }

    public void stop() {
        if (state == STATE_IDLE || state == STATE_END || state == STATE_STOPPED || mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        handler.removeCallbacks(timer);
        state = STATE_STOPPED;
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    public void reset() {
        releasePlayer();
        state = STATE_IDLE;
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESET, null);
    }

    public void destroy() {
        releasePlayer();
        state = STATE_END;
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
        onPlayerEventListener = null;
        onErrorEventListener = null;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (mediaPlayer != null) {
            mediaPlayer.setSpeed(speed);
        }
    }

    public void setVolume(float left, float right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == STATE_STARTED && mediaPlayer.isPlaying();
    }

    public boolean isInPlaybackState() {
        return state != STATE_END && state != STATE_ERROR && state != STATE_IDLE && state != STATE_INITIALIZED
                && state != STATE_STOPPED;
    }

    public int getCurrentPosition() {
        return mediaPlayer == null || state == STATE_IDLE || state == STATE_END ? 0
                : (int) mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getDuration();
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public int getVideoWidth() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
    }

    private IjkMediaPlayer newPlayer() {
        final IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                state = STATE_PREPARED;
                Bundle bundle = new Bundle();
                bundle.putInt(EventKey.INT_ARG1, mp.getVideoWidth());
                bundle.putInt(EventKey.INT_ARG2, mp.getVideoHeight());
                playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, bundle);
                playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
                if (startPosition > 0) {
                    mp.seekTo(startPosition);
                    startPosition = 0;
                }
                if (startWhenPrepared) {
                    startWhenPrepared = false;
                    start();
                }
            }
        });
        player.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                bufferPercentage = percent;
                Bundle bundle = new Bundle();
                bundle.putInt(EventKey.INT_DATA, percent);
                playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_UPDATE, bundle);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Only the video-render-start info becomes an event. PlayerBase's decoders also
                // turn buffering-start, buffering-end and audio-render-start infos into events.
                // Here, buffering events come only around prepare, and audio render start is never
                // sent.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
                }
                return true;
            }
        });
        player.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null);
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                state = STATE_PLAYBACK_COMPLETE;
                handler.removeCallbacks(timer);
                playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                state = STATE_ERROR;
                handler.removeCallbacks(timer);
                Bundle bundle = new Bundle();
                bundle.putInt(EventKey.INT_ARG1, what);
                bundle.putInt(EventKey.INT_ARG2, extra);
                if (onErrorEventListener != null) {
                    onErrorEventListener.onErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, bundle);
                }
                return true;
            }
        });
        return player;
    }

    private void releasePlayer() {
        handler.removeCallbacks(timer);
        startWhenPrepared = false;
        startPosition = 0;
        bufferPercentage = 0;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void startTimer() {
        handler.removeCallbacks(timer);
        if (useTimer && state == STATE_STARTED) {
            handler.post(timer);
        }
    }

    private void playerEvent(int eventCode, Bundle bundle) {
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }
}
