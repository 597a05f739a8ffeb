/* Stand-in for the app-update library's UpdateActionHandler: what the app's update dialog calls back. */
package updatelistener;

import android.content.Context;

import updatemodel.UpdateInfo;

public interface UpdateActionHandler {
    Context getContext();

    /** The user chose to update to this version. */
    void onUpdate(UpdateInfo updateInfo);
}
