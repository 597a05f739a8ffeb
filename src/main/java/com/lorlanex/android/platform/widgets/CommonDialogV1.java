/*
 * Message dialog built from a layout resource, with a title, a message and up to three buttons,
 * configured either directly or through Builder. Setters and Builder only store texts, gravity and
 * listeners. onCreate inflates getLayoutResId, and setupView then copies the stored values into
 * views found by id, so values set after the dialog is first created never reach the screen. Every
 * button goes through onClick(which), which runs that slot's listener and then dismisses.
 * Subclasses can override getLayoutResId, setupView, handleEmptyText and Builder.createDialog to
 * reuse this flow with their own layout.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.tiku.fireman.R;

/**
 * A message dialog: a title, a message and up to three buttons (left, middle, right) in its layout
 * (getLayoutResId). Each button calls its listener with the dialog and its id, then dismisses the
 * dialog. Subclasses may give their own layout with the same view ids and handle empty texts.
 */
public class CommonDialogV1 extends Dialog {

    /**
     * Button slots are numbered 1 to 3, and the listener arrays index them as which - 1.
     */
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

    /**
     * Stored until setupView runs; an empty text hides its view.
     */
    protected CharSequence mTitle;
    protected CharSequence mMessage;
    protected CharSequence mLeftText;
    protected CharSequence mMiddleText;
    protected CharSequence mRightText;
    /** The message's gravity, or null for the layout's own. */
    protected Integer messageGravity;
    /** Whether a layout's close view shows (layouts that have one). */
    protected boolean showCloseView;
    /**
     * Found by id in setupView; null before onCreate, or when the layout lacks the view.
     */
    protected TextView mTitleTv;
    protected TextView mMessageTv;
    /**
     * Indexed by which - 1; a null entry means the button only dismisses.
     */
    private final OnButtonClickListener[] buttonListeners = new OnButtonClickListener[3];

    public CommonDialogV1(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupView();
    }

    protected int getLayoutResId() {
        return R.layout.dialog_common_v1;
    }

    /** Puts the title, message and buttons into the layout's views, then handles the empty texts. */
    protected void setupView() {
        mTitleTv = findViewById(R.id.title_text);
        mMessageTv = findViewById(R.id.message_text);
        setText(mTitleTv, mTitle);
        setText(mMessageTv, mMessage);
        // Gravity is applied only when one was set; otherwise the layout's own gravity stays.
        if (mMessageTv != null && messageGravity != null) {
            mMessageTv.setGravity(messageGravity);
        }
        // Ids missing from a subclass layout are skipped, because setText and setupButton both
        // check for null.
        setupButton(R.id.left_button, BUTTON_LEFT, mLeftText);
        setupButton(R.id.middle_button, BUTTON_MIDDLE, mMiddleText);
        setupButton(R.id.right_button, BUTTON_RIGHT, mRightText);
        // Runs last so it sees the final texts, and an override can hide or restyle views after
        // the standard setup.
        handleEmptyText();
    }

    /** With no button text at all, the button row goes. */
    protected void handleEmptyText() {
        View buttonView = findViewById(R.id.button_view);
        // The row is hidden only when all three texts are empty. For example, a right text alone
        // keeps the row, while setText has already hidden the empty left and middle buttons.
        if (buttonView != null && TextUtils.isEmpty(mLeftText) && TextUtils.isEmpty(mMiddleText)
                && TextUtils.isEmpty(mRightText)) {
            buttonView.setVisibility(View.GONE);
        }
    }

    private static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            // Empty or null text hides the view with GONE, so it takes no space.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private void setupButton(int id, final int which, CharSequence text) {
        TextView button = findViewById(id);
        setText(button, text);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through onClick(which), so a subclass override of it sees every button
                    // press.
                    CommonDialogV1.this.onClick(which);
                }
            });
        }
    }

    /** A button was clicked: its listener runs, then the dialog closes. */
    protected void onClick(int which) {
        // which must be 1 to 3, or the array index is out of bounds.
        OnButtonClickListener listener = buttonListeners[which - 1];
        if (listener != null) {
            listener.onClick(this, which);
        }
        // A listener that dismissed the dialog itself leads to no second dismiss.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Overrides Dialog.setTitle and only stores the text; onCreate turns the window title feature
     * off.
     */
    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
    }

    public void setMessageGravity(int gravity) {
        messageGravity = gravity;
    }

    /**
     * Sets the middle text and clears that slot's listener, so a click only dismisses.
     */
    public void setMiddleText(CharSequence text) {
        setButton(BUTTON_MIDDLE, text, null);
    }

    /**
     * Any which other than left or middle writes the right text, but the listener still goes to
     * slot which - 1.
     */
    public void setButton(int which, CharSequence text, OnButtonClickListener listener) {
        if (which == BUTTON_LEFT) {
            mLeftText = text;
        } else if (which == BUTTON_MIDDLE) {
            mMiddleText = text;
        } else {
            mRightText = text;
        }
        buttonListeners[which - 1] = listener;
    }

    /** What a builder sets on the dialog it creates. */
    public static class DialogParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public Integer mMessageGravity;
        /**
         * Both flags default to true; create copies them onto the dialog.
         */
        public boolean mCancelable = true;
        public boolean mCanceledOnTouchOutside = true;
        /**
         * Indexed by which - 1, like the dialog's own array, and package-private so that only
         * Builder.setButton fills them.
         */
        final CharSequence[] mButtonTexts = new CharSequence[3];
        final OnButtonClickListener[] mButtonListeners = new OnButtonClickListener[3];

        public DialogParams(Context context) {
            mContext = context;
        }

        /**
         * Copies every slot, so a slot the builder never set passes a null text and listener, and
         * its button stays hidden.
         */
        public void apply(CommonDialogV1 dialog) {
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            // When left unset, the dialog keeps its null gravity and uses the layout's own.
            if (mMessageGravity != null) {
                dialog.setMessageGravity(mMessageGravity);
            }
            for (int i = 0; i < mButtonTexts.length; i++) {
                dialog.setButton(i + 1, mButtonTexts[i], mButtonListeners[i]);
            }
        }
    }

    public static class Builder {

        /**
         * Holds every builder value until create; being protected, it is reachable from subclasses
         * that add their own settings.
         */
        protected final DialogParams P;

        public Builder(Context context) {
            P = new DialogParams(context);
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            P.mMessage = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            P.mMessageGravity = gravity;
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
            P.mButtonTexts[which - 1] = text;
            P.mButtonListeners[which - 1] = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            P.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** The dialog the builder fills; subclasses return their own kind. */
        protected CommonDialogV1 createDialog(Context context) {
            return new CommonDialogV1(context);
        }

        public CommonDialogV1 create() {
            // createDialog is the subclass hook; apply then fills the dialog, so a subclass dialog
            // receives the same values.
            CommonDialogV1 dialog = createDialog(P.mContext);
            P.apply(dialog);
            dialog.setCancelable(P.mCancelable);
            dialog.setCanceledOnTouchOutside(P.mCanceledOnTouchOutside);
            return dialog;
        }

        /**
         * Creates a new dialog on each call.
         */
        public CommonDialogV1 show() {
            CommonDialogV1 dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
