/* Stand-in for the app-update library's UpdateNotifier: how the app shows each step of a check. */
package updatelistener;

import java.io.File;

import updatemodel.UpdateInfo;

public interface UpdateNotifier {
    void onNewVersionFound(UpdateInfo updateInfo, UpdateActionHandler updateHelper);

    void onNoNewVersion(UpdateActionHandler updateHelper, boolean isManualCheck);

    void onDownloading(UpdateActionHandler updateHelper);

    void onDownloaded(UpdateInfo updateInfo, File file, boolean forceUpdate);

    void onInstallPrompt(UpdateInfo updateInfo, UpdateActionHandler updateHelper);

    void onDownloadFailed(UpdateInfo updateInfo, UpdateActionHandler updateHelper);
}
