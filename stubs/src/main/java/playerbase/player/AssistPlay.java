/* Stand-in for the player library's AssistPlay: a player that is not a view, with one RelationAssist made
 * by the subclass, the play-list item it plays (mCurrentPlayItem), and the player, error and receiver
 * events handed to the subclass and to the listeners added here. It leaves the current item's getter to
 * its subclasses, and its play takes whether the render is rebuilt; BaseAssistPlayer builds on it. */
package playerbase.player;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import base.BasePlayListItem;
import playerbase.event.OnPlayerEventListener;
import playerbase.receiver.IReceiverGroup;

public abstract class AssistPlay {
    protected Context mContext;
    protected RelationAssist mRelationAssist;
    protected BasePlayListItem mCurrentPlayItem;

    private final List<OnPlayerEventListener> mPlayerEventListeners = new ArrayList<>();

    public AssistPlay(Context context) {
        mContext = context;
        mRelationAssist = onCreateRelationAssist(context);
        mRelationAssist.setOnPlayerEventListener((eventCode, bundle) -> {
            onCallBackPlayerEvent(eventCode, bundle);
            for (OnPlayerEventListener listener : new ArrayList<>(mPlayerEventListeners)) {
                listener.onPlayerEvent(eventCode, bundle);
            }
        });
        mRelationAssist.setOnErrorEventListener(this::onCallBackErrorEvent);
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

    public void play(BasePlayListItem item) {
        play(item, false);
    }

    /** Plays the item from its start position; updateRender: the render view is rebuilt (none is drawn here). */
    public void play(BasePlayListItem item, boolean updateRender) {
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

    public void reset() {
        mRelationAssist.reset();
    }

    public void seekTo(int msc) {
        mRelationAssist.seekTo(msc);
    }

    public void setRate(float rate) {
        mRelationAssist.setSpeed(rate);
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

    public int getCurrentPosition() {
        return mRelationAssist.getCurrentPosition();
    }

    public void destroy() {
        mPlayerEventListeners.clear();
        mRelationAssist.destroy();
        mCurrentPlayItem = null;
    }
}
