package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * A message dialog: a title, a message and up to three buttons (left, middle, right). Each button
 * calls its listener with the dialog and its id, then dismisses the dialog.
 */
public class CommonDialogV1 extends Dialog {

    public static final int BUTTON_LEFT = 1;
    public static final int BUTTON_MIDDLE = 2;
    public static final int BUTTON_RIGHT = 3;

    public interface OnButtonClickListener {
        void onClick(CommonDialogV1 dialog, int which);
    }

    /** The same callback as {@link OnButtonClickListener}. */
    public interface OnClickListener extends OnButtonClickListener {
    }

    /** The same callback as {@link OnButtonClickListener}. */
    public interface OnDialogButtonClickListener extends OnButtonClickListener {
    }

    private CharSequence title;
    private CharSequence message;
    private int messageGravity = Gravity.CENTER;
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final OnButtonClickListener[] buttonListeners = new OnButtonClickListener[3];

    public CommonDialogV1(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(setupView());
    }

    /** Builds the dialog's content from its title, message and buttons. */
    protected View setupView() {
        Context context = getContext();
        int padding = DensityUtils.dp2px(context, 20f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtils.dp2px(context, 12f));
        root.setBackground(background);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageView.setTextColor(Color.parseColor("#666666"));
            messageView.setGravity(messageGravity);
            messageView.setPadding(0, padding / 2, 0, padding / 2);
            root.addView(messageView);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < buttonTexts.length; i++) {
            if (TextUtils.isEmpty(buttonTexts[i])) {
                continue;
            }
            final int which = i + 1;
            TextView button = new TextView(context);
            button.setText(buttonTexts[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setTextColor(which == BUTTON_LEFT ? Color.parseColor("#666666") : Color.parseColor("#226BF0"));
            button.setGravity(Gravity.CENTER);
            button.setMinHeight(DensityUtils.dp2px(context, 44f));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogV1.this.onClick(which);
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        return root;
    }

    /** A button was clicked: its listener runs, then the dialog closes. */
    protected void onClick(int which) {
        OnButtonClickListener listener = buttonListeners[which - 1];
        if (listener != null) {
            listener.onClick(this, which);
        }
        if (isShowing()) {
            dismiss();
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setMessageGravity(int gravity) {
        this.messageGravity = gravity;
    }

    public void setButton(int which, CharSequence text, OnButtonClickListener listener) {
        buttonTexts[which - 1] = text;
        buttonListeners[which - 1] = listener;
    }

    public static class Builder {

        protected final Context context;
        private CharSequence title;
        private CharSequence message;
        private int messageGravity = Gravity.CENTER;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private final CharSequence[] buttonTexts = new CharSequence[3];
        private final OnButtonClickListener[] buttonListeners = new OnButtonClickListener[3];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        public Builder setLeftButton(CharSequence text, OnButtonClickListener listener) {
            return setButton(BUTTON_LEFT, text, listener);
        }

        public Builder setMiddleButton(CharSequence text, OnButtonClickListener listener) {
            return setButton(BUTTON_MIDDLE, text, listener);
        }

        public Builder setRightButton(CharSequence text, OnButtonClickListener listener) {
            return setButton(BUTTON_RIGHT, text, listener);
        }

        private Builder setButton(int which, CharSequence text, OnButtonClickListener listener) {
            buttonTexts[which - 1] = text;
            buttonListeners[which - 1] = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** The dialog the builder fills; subclasses return their own kind. */
        protected CommonDialogV1 createDialog(Context context) {
            return new CommonDialogV1(context);
        }

        public CommonDialogV1 create() {
            CommonDialogV1 dialog = createDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setMessageGravity(messageGravity);
            for (int i = 0; i < buttonTexts.length; i++) {
                dialog.setButton(i + 1, buttonTexts[i], buttonListeners[i]);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        public CommonDialogV1 show() {
            CommonDialogV1 dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
