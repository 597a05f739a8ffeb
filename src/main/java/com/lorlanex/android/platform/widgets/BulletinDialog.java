/*
 * Builds a rounded white notice card in code, with a title, a message and one button, and shows it
 * as a dialog with no window title. The constructor creates the Binding views and wires the button
 * once. The chained setters only change those views' text or background, so they take effect
 * whether called before or after show. A click runs the listener stored by
 * setOnButtonClickListener, if there is one, and then dismisses the dialog if it is still showing.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * A notice: a title, a message and one button. The button runs its listener and closes the
 * dialog.
 */
public class BulletinDialog extends Dialog {

    /** The dialog's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final TextView titleView;
        public final TextView messageView;
        public final TextView buttonView;

        /**
         * Creates the views in display order (title, message, button) inside a vertical root whose
         * rounded white background forms the card. The padding is 20dp, and the message takes half
         * of it above and all of it below.
         */
        Binding(Context context) {
            int padding = DensityUtils.dp2px(context, 20f);
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(DensityUtils.dp2px(context, 12f));
            root.setBackground(background);
            titleView = new TextView(context);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
            messageView = new TextView(context);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageView.setTextColor(Color.parseColor("#666666"));
            messageView.setPadding(0, padding / 2, 0, padding);
            root.addView(messageView);
            buttonView = new TextView(context);
            // Default label; setButtonText replaces it.
            buttonView.setText("知道了");
            buttonView.setTextColor(Color.WHITE);
            buttonView.setBackgroundColor(Color.parseColor("#226BF0"));
            buttonView.setGravity(Gravity.CENTER);
            buttonView.setMinHeight(DensityUtils.dp2px(context, 40f));
            root.addView(buttonView);
        }
    }

    /**
     * Created once in the constructor and kept for the dialog's whole life, so getBinding always
     * returns the views that are on screen.
     */
    private final Binding binding;
    /**
     * Null means the button only closes the dialog.
     */
    private View.OnClickListener onButtonClickListener;

    public BulletinDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature has to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = new Binding(context);
        setContentView(binding.root);
        binding.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onClick(v);
                }
                // Dismisses only while the dialog is showing, so a listener that already closed it
                // leads to no second dismiss.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    public Binding getBinding() {
        return binding;
    }

    public BulletinDialog setTitleText(CharSequence title) {
        binding.titleView.setText(title);
        return this;
    }

    public BulletinDialog setContentText(CharSequence text) {
        binding.messageView.setText(text);
        return this;
    }

    /**
     * Same effect as setContentText; both write the message view.
     */
    public BulletinDialog setMessageText(CharSequence text) {
        return setContentText(text);
    }

    public BulletinDialog setButtonText(CharSequence text) {
        binding.buttonView.setText(text);
        return this;
    }

    /**
     * Replaces the default solid colour background with a drawable resource.
     */
    public BulletinDialog setButtonBackground(int drawableResId) {
        binding.buttonView.setBackgroundResource(drawableResId);
        return this;
    }

    public BulletinDialog setOnButtonClickListener(View.OnClickListener listener) {
        onButtonClickListener = listener;
        return this;
    }
}
