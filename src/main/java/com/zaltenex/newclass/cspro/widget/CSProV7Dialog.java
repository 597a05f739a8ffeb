/*
 * Extends CommonDialogV1 with a close mark. After the base setupView builds the dialog, a grey ×
 * TextView is laid over the content frame at its top end, and tapping it dismisses the dialog.
 * Builder overrides the base setters only to return its own type, so setCloseVisiable can follow
 * them in one chain. createDialog hands the builder's choice to the new dialog.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.widgets.CommonDialogV1;

/** The study centre's dialog: a {@link CommonDialogV1} with a close mark in its top corner. */
public class CSProV7Dialog extends CommonDialogV1 {

    /**
     * Read only in setupView, so changing it after that neither adds nor removes the mark.
     */
    private boolean closeVisible = true;

    public CSProV7Dialog(Context context) {
        super(context);
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    @Override
    protected void setupView() {
        // The base layout goes in first, so the mark, added last to the frame, draws above it.
        super.setupView();
        if (!closeVisible) {
            return;
        }
        // android.R.id.content is a FrameLayout, so the mark can be placed over the dialog by
        // gravity alone.
        FrameLayout frame = findViewById(android.R.id.content);
        TextView closeView = new TextView(getContext());
        closeView.setText("×");
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        closeView.setTextColor(Color.parseColor("#999999"));
        // These are pixels; the padding widens the touch area around the small glyph.
        closeView.setPadding(24, 12, 24, 12);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        frame.addView(closeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public static class Builder extends CommonDialogV1.Builder {

        private boolean closeVisible = true;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setTitle(CharSequence title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public Builder setMessageGravity(int gravity) {
            super.setMessageGravity(gravity);
            return this;
        }

        @Override
        public Builder setLeftButton(CharSequence text, OnButtonClickListener listener) {
            super.setLeftButton(text, listener);
            return this;
        }

        /**
         * Resolves the string resource from the builder's context and goes through the
         * CharSequence overload, so both paths end in the same setter.
         */
        public Builder setLeftButton(int textResId, OnButtonClickListener listener) {
            return setLeftButton(P.mContext.getText(textResId), listener);
        }

        public Builder setRightButton(int textResId, OnButtonClickListener listener) {
            return setRightButton(P.mContext.getText(textResId), listener);
        }

        @Override
        public Builder setMiddleButton(CharSequence text, OnButtonClickListener listener) {
            super.setMiddleButton(text, listener);
            return this;
        }

        @Override
        public Builder setRightButton(CharSequence text, OnButtonClickListener listener) {
            super.setRightButton(text, listener);
            return this;
        }

        @Override
        public Builder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        /** Whether the close mark shows; it does unless this turns it off. */
        public Builder setCloseVisiable(boolean visible) {
            this.closeVisible = visible;
            return this;
        }

        /**
         * Gives the base builder this subclass instead of a plain CommonDialogV1, with the close
         * choice already applied.
         */
        @Override
        protected CommonDialogV1 createDialog(Context context) {
            CSProV7Dialog dialog = new CSProV7Dialog(context);
            dialog.setCloseVisible(closeVisible);
            return dialog;
        }
    }
}
