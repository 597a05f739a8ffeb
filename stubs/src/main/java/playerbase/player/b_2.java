/* Stand-in for the player library's base assist player (named b_2 where the code uses it): a player
   that is not a view, built on a RelationAssist. It keeps the item playing, turns play, pause and
   resume into calls on the assist with the subclass's hooks (onDoPlay, onDoPause), hands the assist's
   player, error and receiver events to the subclass, and pauses while its host is paused. */
package playerbase.player;

import android.content.Context;
import android.os.Bundle;

import base.BasePlayListItem;
import playerbase.receiver.GroupValue;
import playerbase.receiver.IReceiverGroup;

public abstract class b_2 {
    protected Context mContext;
    protected RelationAssist mRelationAssist;
    protected BasePlayListItem mCurrentPlayItem;
    private boolean pausedByHost;

    public b_2(Context context) {
        mContext = context;
        onInit(context);
        mRelationAssist = onCreateRelationAssist(context);
        mRelationAssist.setOnPlayerEventListener((eventCode, bundle) -> onCallBackPlayerEvent(eventCode, bundle));
        mRelationAssist.setOnErrorEventListener((eventCode, bundle) -> onCallBackErrorEvent(eventCode, bundle));
        mRelationAssist.setOnReceiverEventListener((eventCode, bundle) -> onCallBackReceiverEvent(eventCode, bundle));
    }

    protected abstract void onInit(Context context);

    protected abstract RelationAssist onCreateRelationAssist(Context context);

    protected abstract void onSetDataSource(BasePlayListItem item);

    protected abstract void onDoPlay();

    protected abstract void onDoPause();

    protected void onCallBackPlayerEvent(int eventCode, Bundle bundle) {
    }

    protected void onCallBackErrorEvent(int eventCode, Bundle bundle) {
    }

    protected void onCallBackReceiverEvent(int eventCode, Bundle bundle) {
    }

    /** Shows the video and its covers in container. */
    public void attachContainer(android.view.ViewGroup container) {
        mRelationAssist.attachContainer(container);
    }

    public BasePlayListItem getCurrentPlayItem() {
        return mCurrentPlayItem;
    }

    public void play(BasePlayListItem item) {
        if (item == null) {
            return;
        }
        mCurrentPlayItem = item;
        onSetDataSource(item);
        mRelationAssist.setDataSource(item);
        if (item.getStartPlayPosition() > 0) {
            mRelationAssist.rePlay((int) item.getStartPlayPosition());
        } else {
            mRelationAssist.play();
        }
        onDoPlay();
    }

    public void resume() {
        mRelationAssist.resume();
        onDoPlay();
    }

    public void pause() {
        mRelationAssist.pause();
        onDoPause();
    }

    public void stopPlayback() {
        mRelationAssist.stop();
        onDoPause();
    }

    public void destroy() {
        mRelationAssist.destroy();
    }

    public void seekTo(int msc) {
        mRelationAssist.seekTo(msc);
    }

    public void setRate(float rate) {
        mRelationAssist.setSpeed(rate);
    }

    public boolean isPlaying() {
        return mRelationAssist.isPlaying();
    }

    public boolean isInPlaybackState() {
        return mRelationAssist.isInPlaybackState();
    }

    public int getCurrentPosition() {
        return mRelationAssist.getCurrentPosition();
    }

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        mRelationAssist.setReceiverGroup(receiverGroup);
    }

    public IReceiverGroup getReceiverGroup() {
        return mRelationAssist.getReceiverGroup();
    }

    /** The values the covers share, or null before covers are set. */
    public GroupValue getGroupValue() {
        IReceiverGroup group = mRelationAssist.getReceiverGroup();
        return group == null ? null : group.getGroupValue();
    }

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
}
