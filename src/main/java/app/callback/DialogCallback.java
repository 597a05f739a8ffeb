/*
 * Declares callbacks for a dialog's life: shown, hidden, cancelled, and a result that may be null.
 */
package app.callback;

import org.jetbrains.annotations.Nullable;

public interface DialogCallback {
    void onShow();
    void onHide();
    void onResult(@Nullable Object obj);
    void onCancel();
}
