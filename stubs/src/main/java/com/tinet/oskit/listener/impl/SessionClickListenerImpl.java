/* Stand-in for the TiNet online-service SDK's SessionClickListenerImpl: the default listener of a session
   screen. */
package com.tinet.oskit.listener.impl;

import com.tinet.oskit.fragment.SessionFragment;
import com.tinet.oskit.listener.SessionClickListener;

public class SessionClickListenerImpl implements SessionClickListener {
    protected final SessionFragment fragment;

    public SessionClickListenerImpl(SessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartRequestPermissionsCallback(String[] permissions, int requestCode) {
    }
}
