/* Stand-in for PlayerBase's IReceiverGroup: the named receivers (covers) of one player and the values they
   share. */
package playerbase.receiver;

public interface IReceiverGroup {
    interface OnGroupValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }

    interface OnReceiverGroupChangeListener {
        void onReceiverAdd(String key, BaseReceiver receiver);

        void onReceiverRemove(String key, BaseReceiver receiver);
    }

    interface OnLoopListener {
        void onEach(BaseReceiver receiver);
    }

    void addReceiver(String key, BaseReceiver receiver);

    void removeReceiver(String key);

    BaseReceiver getReceiver(String key);

    void forEach(OnLoopListener loopListener);

    void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener);

    void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener);

    GroupValue getGroupValue();

    void clearReceivers();
}
