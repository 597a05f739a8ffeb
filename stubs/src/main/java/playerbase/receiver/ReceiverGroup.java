/* Stand-in for PlayerBase's ReceiverGroup: keeps receivers by key in the order added, binds each to the
   group, and tells the player's container when one comes or goes. */
package playerbase.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup implements IReceiverGroup {
    private final Map<String, BaseReceiver> receivers = new LinkedHashMap<>();
    private final List<OnReceiverGroupChangeListener> changeListeners = new ArrayList<>();
    private final GroupValue groupValue;

    public ReceiverGroup() {
        this(null);
    }

    public ReceiverGroup(GroupValue groupValue) {
        this.groupValue = groupValue == null ? new GroupValue() : groupValue;
    }

    @Override
    public void addReceiver(String key, BaseReceiver receiver) {
        if (receiver == null) {
            return;
        }
        removeReceiver(key);
        receiver.setKey(key);
        receiver.bindGroup(this);
        receivers.put(key, receiver);
        receiver.onReceiverBind();
        for (OnReceiverGroupChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onReceiverAdd(key, receiver);
        }
    }

    @Override
    public void removeReceiver(String key) {
        BaseReceiver receiver = receivers.remove(key);
        if (receiver == null) {
            return;
        }
        for (OnReceiverGroupChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onReceiverRemove(key, receiver);
        }
        receiver.onReceiverUnBind();
    }

    @Override
    public BaseReceiver getReceiver(String key) {
        return receivers.get(key);
    }

    @Override
    public void forEach(OnLoopListener loopListener) {
        for (BaseReceiver receiver : new ArrayList<>(receivers.values())) {
            loopListener.onEach(receiver);
        }
    }

    @Override
    public void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        if (!changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    @Override
    public void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        changeListeners.remove(listener);
    }

    @Override
    public GroupValue getGroupValue() {
        return groupValue;
    }

    @Override
    public void clearReceivers() {
        for (String key : new ArrayList<>(receivers.keySet())) {
            removeReceiver(key);
        }
    }
}
