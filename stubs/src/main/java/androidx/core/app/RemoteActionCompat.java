/* Stand-in for AndroidX core's RemoteActionCompat: an action (icon, title, intent) that becomes a framework RemoteAction. */
package androidx.core.app;

import android.app.PendingIntent;
import android.app.RemoteAction;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Holds an action's icon, title, description, intent and enabled flag; unlike AndroidX, it has no
 * show-icon flag to copy.
 */
public final class RemoteActionCompat {
    public IconCompat mIcon;
    public CharSequence mTitle;
    public CharSequence mContentDescription;
    public PendingIntent mActionIntent;
    public boolean mEnabled = true;

    public RemoteActionCompat(IconCompat icon, CharSequence title, CharSequence contentDescription, PendingIntent intent) {
        mIcon = icon;
        mTitle = title;
        mContentDescription = contentDescription;
        mActionIntent = intent;
    }

    public RemoteAction toRemoteAction() {
        RemoteAction action = new RemoteAction(mIcon.toIcon(), mTitle, mContentDescription, mActionIntent);
        action.setEnabled(mEnabled);
        return action;
    }
}
