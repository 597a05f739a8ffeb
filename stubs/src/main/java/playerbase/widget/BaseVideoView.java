/* Stand-in for PlayerBase's BaseVideoView: a video view whose player decodes nothing (see AVPlayer). It
   shows the covers of its receiver group, hands player and error events to them and to its listeners, and
   receivers' requests to its event handler. */
package playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import playerbase.SuperContainer;
import playerbase.entity.DataSource;
import playerbase.event.BaseEventAssistHandler;
import playerbase.event.InterEvent;
import playerbase.event.OnErrorEventListener;
import playerbase.event.OnPlayerEventListener;
import playerbase.player.AVPlayer;
import playerbase.receiver.IReceiverGroup;
import playerbase.receiver.OnReceiverEventListener;
import playerbase.render.AspectRatio;

public class BaseVideoView extends FrameLayout {
    private final AVPlayer player = new AVPlayer();
    private final SuperContainer superContainer;
    private IReceiverGroup receiverGroup;
    private BaseEventAssistHandler<BaseVideoView> eventHandler;
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;
    private OnReceiverEventListener onReceiverEventListener;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        superContainer = new SuperContainer(context);
        addView(superContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                if (onPlayerEventListener != null) {
                    onPlayerEventListener.onPlayerEvent(eventCode, bundle);
                }
                superContainer.dispatchPlayEvent(eventCode, bundle);
            }
        });
        player.setOnErrorEventListener(new OnErrorEventListener() {
            @Override
            public void onErrorEvent(int eventCode, Bundle bundle) {
                if (onErrorEventListener != null) {
                    onErrorEventListener.onErrorEvent(eventCode, bundle);
                }
                superContainer.dispatchErrorEvent(eventCode, bundle);
            }
        });
        superContainer.setOnReceiverEventListener(new OnReceiverEventListener() {
            @Override
            public void onReceiverEvent(int eventCode, Bundle bundle) {
                if (eventCode == InterEvent.CODE_REQUEST_NOTIFY_TIMER) {
                    player.setUseTimerProxy(true);
                } else if (eventCode == InterEvent.CODE_REQUEST_STOP_TIMER) {
                    player.setUseTimerProxy(false);
                }
                if (eventHandler != null) {
                    eventHandler.onAssistHandle(BaseVideoView.this, eventCode, bundle);
                }
                if (onReceiverEventListener != null) {
                    onReceiverEventListener.onReceiverEvent(eventCode, bundle);
                }
            }
        });
    }

    public final void setEventHandler(BaseEventAssistHandler<BaseVideoView> eventHandler) {
        this.eventHandler = eventHandler;
    }

    public final void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    public final void setOnReceiverEventListener(OnReceiverEventListener listener) {
        onReceiverEventListener = listener;
    }

    public final void setReceiverGroup(IReceiverGroup receiverGroup) {
        this.receiverGroup = receiverGroup;
        superContainer.setReceiverGroup(receiverGroup);
    }

    public SuperContainer getSuperContainer() {
        return superContainer;
    }

    /**
     * The aspect ratio is ignored in this stub, which has no render view, unlike PlayerBase's
     * BaseVideoView, which applies it to the picture.
     */
    public void setAspectRatio(AspectRatio aspectRatio) {
    }

    public void setDataSource(DataSource dataSource) {
        player.setDataSource(dataSource);
    }

    public DataSource getDataSource() {
        return player.getDataSource();
    }

    public void start() {
        player.start();
    }

    public void start(int msc) {
        player.start(msc);
    }

    public void rePlay(int msc) {
        DataSource dataSource = player.getDataSource();
        if (dataSource != null) {
            player.setDataSource(dataSource);
            player.start(msc);
        }
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    public void seekTo(int msc) {
        player.seekTo(msc);
    }

    public void stop() {
        player.stop();
    }

    public void stopPlayback() {
        player.destroy();
        superContainer.destroy();
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    public boolean isInPlaybackState() {
        return player.isInPlaybackState();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public int getState() {
        return player.getState();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }
}
