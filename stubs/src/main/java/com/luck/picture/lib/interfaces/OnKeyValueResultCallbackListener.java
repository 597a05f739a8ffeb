/* Stand-in for PictureSelector's OnKeyValueResultCallbackListener: a compress engine reports each source path
   with its result path (null when it was left as it is). */
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
