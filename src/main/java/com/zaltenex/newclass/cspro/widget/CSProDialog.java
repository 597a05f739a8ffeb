package com.zaltenex.newclass.cspro.widget;

import android.content.Context;

import com.lorlanex.android.platform.widgets.CommonDialogV1;

/**
 * The CSPro module's message dialog: a title, a message and up to three buttons, as
 * CommonDialogV1 shows them.
 */
public final class CSProDialog {

    private CSProDialog() {
    }

    public static class Builder extends CommonDialogV1.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
