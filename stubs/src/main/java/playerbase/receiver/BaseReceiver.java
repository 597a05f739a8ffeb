/* Stand-in for PlayerBase's BaseReceiver: a part of a player (usually a cover) that is told the player's
   events, reads and writes the group's values, and sends requests and events to the player. */
package playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

import playerbase.event.InterEvent;

public abstract class BaseReceiver {
    private final Context context;
    private IReceiverGroup group;
    private OnReceiverEventListener onReceiverEventListener;
    private String key;

    public BaseReceiver(Context context) {
        this.context = context;
    }

    protected final Context getContext() {
        return context;
    }

    void setKey(String key) {
        this.key = key;
    }

    void bindGroup(IReceiverGroup group) {
        this.group = group;
    }

    protected final GroupValue getGroupValue() {
        return group == null ? null : group.getGroupValue();
    }

    public void bindReceiverEventListener(OnReceiverEventListener listener) {
        onReceiverEventListener = listener;
    }

    public void onReceiverBind() {
    }

    public void onReceiverUnBind() {
    }

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    /** Data from an event producer (for example the network state). */
    public void onProducerData(String key, Object data) {
    }

    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (onReceiverEventListener != null) {
            onReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RESUME, bundle);
    }

    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_SEEK, bundle);
    }

    protected final void requestRetry(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RETRY, bundle);
    }

    protected final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_REPLAY, bundle);
    }

}
