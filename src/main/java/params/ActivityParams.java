package params;

import android.os.Parcelable;

/**
 * The parameters a screen is opened with, passed in its intent.
 */
public interface ActivityParams extends Parcelable {
}
