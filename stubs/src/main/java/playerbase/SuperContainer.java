/* Stand-in for PlayerBase's SuperContainer: the layer of a player (nothing is drawn under it) that holds
   the covers of its receiver group (stacked by cover level), hands them the player's events, passes events
   between them, and passes their events on to the player. */
package playerbase;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import playerbase.receiver.BaseCover;
import playerbase.receiver.BaseReceiver;
import playerbase.receiver.IReceiverGroup;
import playerbase.receiver.OnReceiverEventListener;

/**
 * Unlike PlayerBase's SuperContainer, this stub handles no touch gestures, so covers get no tap,
 * double-tap or scroll callbacks from it.
 */
public class SuperContainer extends FrameLayout {
    private final List<BaseCover> covers = new ArrayList<>();
    private IReceiverGroup receiverGroup;
    private OnReceiverEventListener onReceiverEventListener;

    private final OnReceiverEventListener internalReceiverEventListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(final int eventCode, final Bundle bundle) {
            if (receiverGroup != null) {
                receiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                    @Override
                    public void onEach(BaseReceiver receiver) {
                        receiver.onReceiverEvent(eventCode, bundle);
                    }
                });
            }
            if (onReceiverEventListener != null) {
                onReceiverEventListener.onReceiverEvent(eventCode, bundle);
            }
        }
    };

    private final IReceiverGroup.OnReceiverGroupChangeListener groupChangeListener =
            new IReceiverGroup.OnReceiverGroupChangeListener() {
                @Override
                public void onReceiverAdd(String key, BaseReceiver receiver) {
                    attachReceiver(receiver);
                }

                @Override
                public void onReceiverRemove(String key, BaseReceiver receiver) {
                    detachReceiver(receiver);
                }
            };

    public SuperContainer(Context context) {
        super(context);
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        onReceiverEventListener = listener;
    }

    public final void setReceiverGroup(IReceiverGroup group) {
        if (group == receiverGroup) {
            return;
        }
        removeAllCovers();
        if (receiverGroup != null) {
            receiverGroup.removeOnReceiverGroupChangeListener(groupChangeListener);
        }
        receiverGroup = group;
        if (group != null) {
            group.addOnReceiverGroupChangeListener(groupChangeListener);
            group.forEach(new IReceiverGroup.OnLoopListener() {
                @Override
                public void onEach(BaseReceiver receiver) {
                    attachReceiver(receiver);
                }
            });
        }
    }

    /**
     * Every receiver gets a timer update only through onPlayerEvent. PlayerBase also calls
     * onTimerUpdate on receivers that implement OnTimerUpdateListener, passing the position,
     * duration and buffer percentage from INT_ARG1 to INT_ARG3. This stub does not.
     */
    public void dispatchPlayEvent(final int eventCode, final Bundle bundle) {
        if (receiverGroup != null) {
            receiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                @Override
                public void onEach(BaseReceiver receiver) {
                    receiver.onPlayerEvent(eventCode, bundle);
                }
            });
        }
    }

    public void dispatchErrorEvent(final int eventCode, final Bundle bundle) {
        if (receiverGroup != null) {
            receiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                @Override
                public void onEach(BaseReceiver receiver) {
                    receiver.onErrorEvent(eventCode, bundle);
                }
            });
        }
    }

    public void destroy() {
        setReceiverGroup(null);
        onReceiverEventListener = null;
    }

    private void attachReceiver(BaseReceiver receiver) {
        receiver.bindReceiverEventListener(internalReceiverEventListener);
        if (!(receiver instanceof BaseCover)) {
            return;
        }
        BaseCover cover = (BaseCover) receiver;
        View view = cover.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        int index = 0;
        while (index < covers.size() && covers.get(index).getCoverLevel() <= cover.getCoverLevel()) {
            index++;
        }
        covers.add(index, cover);
        addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void detachReceiver(BaseReceiver receiver) {
        receiver.bindReceiverEventListener(null);
        if (receiver instanceof BaseCover && covers.remove(receiver)) {
            removeView(((BaseCover) receiver).getView());
        }
    }

    private void removeAllCovers() {
        if (receiverGroup != null) {
            receiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                @Override
                public void onEach(BaseReceiver receiver) {
                    detachReceiver(receiver);
                }
            });
        }
    }
}
