/* Stand-in for the TiNet online-service SDK's SessionClickListener: what a session screen tells its host. */
package com.tinet.oskit.listener;

public interface SessionClickListener {
    /** Called just before the session asks for permissions. */
    void onStartRequestPermissionsCallback(String[] permissions, int requestCode);
}
