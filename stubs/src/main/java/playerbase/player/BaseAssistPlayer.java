/* Stand-in for the player library's base assist player (named b_2 where the code used it): a player
 * that is not a view, one RelationAssist made by the subclass, the play-list item it plays, and the
 * player, error and receiver events handed to the subclass and to the listeners added here; it
 * pauses while its host is paused. AssistPlay holds the part the two share. */
package playerbase.player;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import base.BasePlayListItem;
import playerbase.event.OnErrorEventListener;
import playerbase.receiver.GroupValue;
import playerbase.receiver.IReceiverGroup;

public abstract class BaseAssistPlayer extends AssistPlay {
    private final List<OnErrorEventListener> mErrorEventListeners = new ArrayList<>();

    public BaseAssistPlayer(Context context) {
        super(context);
        mRelationAssist.setOnErrorEventListener((eventCode, bundle) -> {
            onCallBackErrorEvent(eventCode, bundle);
            for (OnErrorEventListener listener : new ArrayList<>(mErrorEventListeners)) {
                listener.onErrorEvent(eventCode, bundle);
            }
        });
    }

    public void addOnErrorEventListener(OnErrorEventListener listener) {
        if (listener != null && !mErrorEventListeners.contains(listener)) {
            mErrorEventListeners.add(listener);
        }
    }

    public boolean removeErrorEventListener(OnErrorEventListener listener) {
        return mErrorEventListeners.remove(listener);
    }

    public GroupValue getGroupValue() {
        IReceiverGroup group = getReceiverGroup();
        return group == null ? null : group.getGroupValue();
    }

    public BasePlayListItem getCurrentPlayItem() {
        return mCurrentPlayItem;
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

    /** A row showing the video came on screen: its covers, when on screen too, show the current state again. */
    public void onViewAttached() {
        if (!mRelationAssist.getSuperContainer().isAttachedToWindow()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("bool_data", isPlaying());
        mRelationAssist.getSuperContainer().dispatchPlayEvent(isPlaying() ? -99006 : -99005, bundle);
    }

    private float mRate = 1f;

    @Override
    public void setRate(float rate) {
        mRate = rate;
        super.setRate(rate);
    }

    public float getRate() {
        return mRate;
    }

    @Override
    public void destroy() {
        mErrorEventListeners.clear();
        super.destroy();
    }
}
