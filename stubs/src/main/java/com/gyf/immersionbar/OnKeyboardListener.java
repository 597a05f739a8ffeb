/* Stand-in for ImmersionBar's OnKeyboardListener: told when the soft keyboard opens or closes, with its height. */
package com.gyf.immersionbar;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
