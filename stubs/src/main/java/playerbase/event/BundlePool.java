/* Stand-in for PlayerBase's BundlePool: hands out an empty Bundle for event data. */
package playerbase.event;

import android.os.Bundle;

public class BundlePool {
    public static Bundle obtain() {
        return new Bundle();
    }
}
