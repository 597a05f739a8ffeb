/*
 * Turns connectivity broadcasts into NetState events for observers registered on a single shared
 * receiver. onReceive reads the active network's state, maps it onto NetUtils.State and hands it
 * to the singleton. The singleton emits an event only when the state differs from the last one it
 * saw, carrying both the new and the previous state. The last state starts as UNKNOWN, so the
 * first broadcast produces an event unless it also maps to UNKNOWN.
 */
package com.lorlanex.android.tiku.utils.connetion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Listens for connectivity changes and tells its observers the new state together with the one
 * before it.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private static final ConnectivityReceiver INSTANCE = new ConnectivityReceiver();

    private final ReBuildObservable<NetState> observable = new ReBuildObservable<>();
    /**
     * Only the singleton's copy ever changes, because onReceive always forwards to INSTANCE.
     */
    private NetUtils.State currentState = NetUtils.State.UNKNOWN;

    public static ConnectivityReceiver instance() {
        return INSTANCE;
    }

    public ReBuildObservable<NetState> getObservable() {
        return observable;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The manifest's receiver is another object than the singleton, so the state is kept there.
        INSTANCE.onStateChanged(readState(context));
    }

    private static NetUtils.State readState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or no connectivity service, counts as disconnected.
        if (info == null) {
            return NetUtils.State.DISCONNECTED;
        }
        switch (info.getState()) {
            case CONNECTED:
                return NetUtils.State.CONNECTED;
            case CONNECTING:
                return NetUtils.State.CONNECTING;
            case SUSPENDED:
                return NetUtils.State.SUSPENDED;
            case DISCONNECTING:
                return NetUtils.State.DISCONNECTING;
            case DISCONNECTED:
                return NetUtils.State.DISCONNECTED;
            // Covers UNKNOWN and any other value the platform reports.
            default:
                return NetUtils.State.UNKNOWN;
        }
    }

    private void onStateChanged(NetUtils.State state) {
        NetState netState;
        // The compare and the update of currentState happen under the lock, so two broadcasts
        // cannot both report the same change; e.g. CONNECTED after DISCONNECTED emits
        // NetState(CONNECTED, DISCONNECTED), and a second CONNECTED emits nothing. Observers are
        // notified outside the lock.
        synchronized (this) {
            if (state == currentState) {
                return;
            }
            netState = new NetState(state, currentState);
            currentState = state;
        }
        observable.notifyObservers(netState);
    }

    /** The state the network is in now and the one it was in before. */
    public static class NetState {
        public final NetUtils.State mCurrentState;
        public final NetUtils.State mHistoryState;

        public NetState(NetUtils.State currentState, NetUtils.State historyState) {
            mCurrentState = currentState;
            mHistoryState = historyState;
        }
    }
}
