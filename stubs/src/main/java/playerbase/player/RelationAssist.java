/* Stand-in for PlayerBase's RelationAssist: a player that is not a view. Its SuperContainer (the covers)
   goes into the container it is attached to; player, error and receiver events go to its covers and
   listeners, and receivers' requests to its event handler. */
package playerbase.player;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import playerbase.SuperContainer;
import playerbase.entity.DataSource;
import playerbase.event.BaseEventAssistHandler;
import playerbase.event.InterEvent;
import playerbase.event.OnErrorEventListener;
import playerbase.event.OnPlayerEventListener;
import playerbase.receiver.IReceiverGroup;
import playerbase.receiver.OnReceiverEventListener;
import playerbase.render.AspectRatio;

public class RelationAssist implements AssistPlayHandle {
    private final AVPlayer player = new AVPlayer();
    private final SuperContainer superContainer;
    private DataSource dataSource;
    private IReceiverGroup receiverGroup;
    private BaseEventAssistHandler<AssistPlayHandle> eventAssistHandler;
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;
    private OnReceiverEventListener onReceiverEventListener;

    public RelationAssist(Context context) {
        this(context, null);
    }

    public RelationAssist(Context context, SuperContainer superContainer) {
        this.superContainer = superContainer != null ? superContainer : new SuperContainer(context);
        player.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                if (onPlayerEventListener != null) {
                    onPlayerEventListener.onPlayerEvent(eventCode, bundle);
                }
                RelationAssist.this.superContainer.dispatchPlayEvent(eventCode, bundle);
            }
        });
        player.setOnErrorEventListener(new OnErrorEventListener() {
            @Override
            public void onErrorEvent(int eventCode, Bundle bundle) {
                if (onErrorEventListener != null) {
                    onErrorEventListener.onErrorEvent(eventCode, bundle);
                }
                RelationAssist.this.superContainer.dispatchErrorEvent(eventCode, bundle);
            }
        });
        this.superContainer.setOnReceiverEventListener(new OnReceiverEventListener() {
            @Override
            public void onReceiverEvent(int eventCode, Bundle bundle) {
                if (eventCode == InterEvent.CODE_REQUEST_NOTIFY_TIMER) {
                    player.setUseTimerProxy(true);
                } else if (eventCode == InterEvent.CODE_REQUEST_STOP_TIMER) {
                    player.setUseTimerProxy(false);
                }
                if (eventAssistHandler != null) {
                    eventAssistHandler.onAssistHandle(RelationAssist.this, eventCode, bundle);
                }
                if (onReceiverEventListener != null) {
                    onReceiverEventListener.onReceiverEvent(eventCode, bundle);
                }
            }
        });
    }

    public SuperContainer getSuperContainer() {
        return superContainer;
    }

    public void setEventAssistHandler(BaseEventAssistHandler<AssistPlayHandle> handler) {
        eventAssistHandler = handler;
    }

    /** The name some callers use for setEventAssistHandler. */
    public void setOnAssistPlayEventHandler(BaseEventAssistHandler<AssistPlayHandle> handler) {
        setEventAssistHandler(handler);
    }

    @Override
    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    @Override
    public void setOnErrorEventListener(OnErrorEventListener listener) {
        onErrorEventListener = listener;
    }

    @Override
    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        onReceiverEventListener = listener;
    }

    @Override
    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        this.receiverGroup = receiverGroup;
        superContainer.setReceiverGroup(receiverGroup);
    }

    @Override
    public IReceiverGroup getReceiverGroup() {
        return receiverGroup;
    }

    @Override
    public void attachContainer(ViewGroup userContainer) {
        if (superContainer.getParent() == userContainer) {
            return;
        }
        if (superContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) superContainer.getParent()).removeView(superContainer);
        }
        if (userContainer != null) {
            userContainer.addView(superContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The aspect ratio is ignored in this stub, which draws nothing, unlike PlayerBase's
     * RelationAssist, which applies it to its render view.
     */
    @Override
    public void setAspectRatio(AspectRatio aspectRatio) {
    }

    @Override
    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public boolean isInPlaybackState() {
        return player.isInPlaybackState();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getBufferPercentage() {
        return player.getBufferPercentage();
    }

    @Override
    public int getState() {
        return player.getState();
    }

    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void play() {
        play(false);
    }

    /**
     * updateRender is ignored in this stub, unlike PlayerBase, where true first releases and
     * rebuilds the render before playing.
     */
    @Override
    public void play(boolean updateRender) {
        if (dataSource != null) {
            player.setDataSource(dataSource);
            player.start(dataSource.getStartPos());
        }
    }

    @Override
    public void rePlay(int msc) {
        if (dataSource != null) {
            player.setDataSource(dataSource);
            player.start(msc);
        }
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void resume() {
        player.resume();
    }

    @Override
    public void seekTo(int msc) {
        player.seekTo(msc);
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void destroy() {
        player.destroy();
        superContainer.destroy();
        attachContainer(null);
        receiverGroup = null;
    }
}
