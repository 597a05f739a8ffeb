/* Stand-in for PictureSelector's OnResultCallbackListener: gets the picked or captured media, or a cancel. */
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
