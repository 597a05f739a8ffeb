/* Stand-in for AndroidX activity's ActivityResult: a result code and its data Intent. */
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

/**
 * Unlike the library's ActivityResult, this stub is not Parcelable.
 */
public final class ActivityResult {
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + (resultCode == Activity.RESULT_OK ? "RESULT_OK"
                : resultCode == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : String.valueOf(resultCode))
                + ", data=" + data + '}';
    }
}
