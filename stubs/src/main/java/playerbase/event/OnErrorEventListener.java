/* Stand-in for PlayerBase's OnErrorEventListener: player errors and their codes. */
package playerbase.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    int ERROR_EVENT_COMMON = -88011;

    void onErrorEvent(int eventCode, Bundle bundle);
}
