package com.lorlanex.android.tiku.widgets;

import android.content.Context;

import com.lorlanex.android.platform.model.DialogItem;
import com.lorlanex.android.platform.widgets.CommonListDialog;

/**
 * The app's list dialog of styled items (DialogItem): a title, a message and one row per item.
 */
public class TikuCommonListDialog extends CommonListDialog<DialogItem> {

    public TikuCommonListDialog(Context context) {
        super(context);
    }
}
