/* Stand-in for the player library's base assist player (named b_2 where the code used it): a player
 * that is not a view, one RelationAssist made by the subclass, the play-list item it plays, and the
 * player, error and receiver events handed to the subclass and to the listeners added here; it
 * pauses while its host is paused. */
package playerbase.player;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import base.BasePlayListItem;
import playerbase.event.OnErrorEventListener;
import playerbase.event.OnPlayerEventListener;
import playerbase.receiver.GroupValue;
import playerbase.receiver.IReceiverGroup;

public abstract class BaseAssistPlayer {
    protected Context mContext;
    protected RelationAssist mRelationAssist;
    protected BasePlayListItem mCurrentPlayItem;

    private final List<OnPlayerEventListener> mPlayerEventListeners = new ArrayList<>();
    private final List<OnErrorEventListener> mErrorEventListeners = new ArrayList<>();

    public BaseAssistPlayer(Context context) {
        mContext = context;
        mRelationAssist = onCreateRelationAssist(context);
        mRelationAssist.setOnPlayerEventListener((eventCode, bundle) -> {
            onCallBackPlayerEvent(eventCode, bundle);
            for (OnPlayerEventListener listener : new ArrayList<>(mPlayerEventListeners)) {
                listener.onPlayerEvent(eventCode, bundle);
            }
        });
        mRelationAssist.setOnErrorEventListener((eventCode, bundle) -> {
            onCallBackErrorEvent(eventCode, bundle);
            for (OnErrorEventListener listener : new ArrayList<>(mErrorEventListeners)) {
                listener.onErrorEvent(eventCode, bundle);
            }
        });
        mRelationAssist.setOnReceiverEventListener(this::onCallBackReceiverEvent);
        onInit(context);
    }

    protected abstract RelationAssist onCreateRelationAssist(Context context);

    protected abstract void onInit(Context context);

    protected abstract void onSetDataSource(BasePlayListItem dataSource);

    protected abstract void onDoPlay();

    protected abstract void onDoPause();

    protected abstract void onCallBackPlayerEvent(int eventCode, Bundle bundle);

    protected abstract void onCallBackErrorEvent(int eventCode, Bundle bundle);

    protected abstract void onCallBackReceiverEvent(int eventCode, Bundle bundle);

    public void addOnPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !mPlayerEventListeners.contains(listener)) {
            mPlayerEventListeners.add(listener);
        }
    }

    public boolean removePlayerEventListener(OnPlayerEventListener listener) {
        return mPlayerEventListeners.remove(listener);
    }

    public void addOnErrorEventListener(OnErrorEventListener listener) {
        if (listener != null && !mErrorEventListeners.contains(listener)) {
            mErrorEventListeners.add(listener);
        }
    }

    public boolean removeErrorEventListener(OnErrorEventListener listener) {
        return mErrorEventListeners.remove(listener);
    }

    /** Puts the player's covers into the container; null takes them out of any. */
    public void attachContainer(ViewGroup container) {
        mRelationAssist.attachContainer(container);
    }

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        mRelationAssist.setReceiverGroup(receiverGroup);
    }

    public IReceiverGroup getReceiverGroup() {
        return mRelationAssist.getReceiverGroup();
    }

    public GroupValue getGroupValue() {
        IReceiverGroup group = getReceiverGroup();
        return group == null ? null : group.getGroupValue();
    }

    public BasePlayListItem getCurrentPlayItem() {
        return mCurrentPlayItem;
    }

    /** Plays the item from its start position. */
    public void play(BasePlayListItem item) {
        if (item == null) {
            return;
        }
        mCurrentPlayItem = item;
        item.setStartPos((int) item.getStartPlayPosition());
        onSetDataSource(item);
        mRelationAssist.setDataSource(item);
        mRelationAssist.play();
        onDoPlay();
    }

    /** Sets the item to start at position (ms); plays it when startPlay, else leaves it ready. */
    public void playAtVideoPosition(BasePlayListItem item, int position, boolean startPlay) {
        if (item == null) {
            return;
        }
        mCurrentPlayItem = item;
        item.setStartPos(position);
        onSetDataSource(item);
        mRelationAssist.setDataSource(item);
        if (startPlay) {
            mRelationAssist.play();
            onDoPlay();
        }
    }

    public void pause() {
        mRelationAssist.pause();
        onDoPause();
    }

    public void resume() {
        mRelationAssist.resume();
        onDoPlay();
    }

    public void stop() {
        mRelationAssist.stop();
    }

    public void stopPlayback() {
        mRelationAssist.stop();
        onDoPause();
    }

    private boolean pausedByHost;

    /** The host went to the background: playing stops until it comes back. */
    public void onHostPause() {
        if (isPlaying()) {
            pausedByHost = true;
            pause();
        }
    }

    public void onHostResume() {
        if (pausedByHost) {
            pausedByHost = false;
            resume();
        }
    }

    public void onFragmentPause() {
        onHostPause();
    }

    public void onFragmentResume() {
        onHostResume();
    }

    /** A row showing the video came on screen: its covers show the current state again. */
    public void onViewAttached() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("bool_data", isPlaying());
        mRelationAssist.getSuperContainer().dispatchPlayEvent(isPlaying() ? -99006 : -99005, bundle);
    }

    public void reset() {
        mRelationAssist.reset();
    }

    public void seekTo(int msc) {
        mRelationAssist.seekTo(msc);
    }

    private float mRate = 1f;

    public void setRate(float rate) {
        mRate = rate;
        mRelationAssist.setSpeed(rate);
    }

    public float getRate() {
        return mRate;
    }

    public boolean isInPlaybackState() {
        return mRelationAssist.isInPlaybackState();
    }

    public boolean isPlaying() {
        return mRelationAssist.isPlaying();
    }

    public boolean isPaused() {
        return mRelationAssist.getState() == IPlayer.STATE_PAUSED;
    }

    public int getState() {
        return mRelationAssist.getState();
    }

    public int getCurrentPosition() {
        return mRelationAssist.getCurrentPosition();
    }

    public void destroy() {
        mPlayerEventListeners.clear();
        mErrorEventListeners.clear();
        mRelationAssist.destroy();
        mCurrentPlayItem = null;
    }
}
