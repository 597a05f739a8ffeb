/* Stand-in for PlayerBase's OnReceiverEventListener: events that receivers (covers) send. */
package playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
