package dialog;

import android.content.Context;

import com.lorlanex.android.platform.widgets.BulletinDialog;

/**
 * The material group-buying screens' notice: a title, a message and one button that closes it.
 */
public final class MaterialDialogUtils {

    private MaterialDialogUtils() {
    }

    public static BulletinDialog show(Context context, CharSequence title, CharSequence message) {
        final BulletinDialog dialog = new BulletinDialog(context)
                .setTitleText(title)
                .setContentText(message)
                .setButtonText("知道了");
        dialog.setOnButtonClickListener(v -> dialog.dismiss());
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
}
