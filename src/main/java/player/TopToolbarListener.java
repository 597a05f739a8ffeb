package player;

import android.view.View;

/** Told of the play page controller's top-bar buttons. */
public interface TopToolbarListener {
    void onDownloadClick(View view);

    void onSettingClick(View view);
}
