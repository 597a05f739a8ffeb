package dialog;

import com.lorlanex.android.platform.widgets.CommonDialog;

/**
 * Styles the shared dialogs before they show.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * The style is the gravity of the dialog's body text (3 = Gravity.LEFT, for notes of several
     * lines that read from the left).
     */
    public static void setStyle(CommonDialog dialog, int style) {
        dialog.setMessageGravity(style);
    }
}
