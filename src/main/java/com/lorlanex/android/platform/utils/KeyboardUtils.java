/*
 * Hides the soft keyboard for a view's window, and detects the keyboard opening or closing from
 * layout changes of the decor view. On every global layout the detector compares the decor view's
 * height with the bottom of the visible window frame, and it calls KeyboardListener only when the
 * height it works out changes.
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard: hiding it, and hearing when it opens or closes (by the visible window
 * height).
 */
public final class KeyboardUtils {

    public interface KeyboardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private KeyboardUtils() {
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached; flag 0 asks for no
            // special hide behaviour.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void registerKeyboardListener(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // -1 matches no real height, so the first layout always reports either show or hide.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int keyboardHeight = root.getHeight() - rect.bottom;
                // Example: with a 2000 px root and a visible bottom at 1200, the height is 800,
                // which is more than 400, so the keyboard counts as shown. A 130 px navigation bar
                // stays below one fifth and counts as hidden.
                boolean shown = keyboardHeight > root.getHeight() / 5;
                int height = shown ? keyboardHeight : 0;
                // Layouts that repeat the same state are skipped; a height change while the
                // keyboard is open reports keyBoardShow again.
                if (height == lastHeight) {
                    return;
                }
                lastHeight = height;
                if (shown) {
                    listener.keyBoardShow(keyboardHeight);
                } else {
                    listener.keyBoardHide(0);
                }
            }
        });
    }
}
