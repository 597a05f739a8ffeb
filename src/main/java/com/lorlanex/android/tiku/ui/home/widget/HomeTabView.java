/*
 * Tabs are built only through the nested Builder, because the constructor is private. The
 * constructor lays out a 24 dp icon above an 11 sp centred title. build then fills in the icon,
 * the text and an optional colour resource. setSelected passes the state to the children through
 * the superclass, and when no colour resource was given it switches the title between the fixed
 * grey and blue itself.
 */
package com.lorlanex.android.tiku.ui.home.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * A bottom-bar tab of the home screen: its icon above its title. The icon is a selector, so the
 * selected tab shows its selected icon and the title is highlighted.
 */
public class HomeTabView extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF2D6BFF;

    private final ImageView iconView;
    private final TextView textView;
    /** The title's colours by state, when the tab has its own; else the two fixed colours. */
    private ColorStateList textColors;

    private HomeTabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        // Converts 24 dp to pixels for this display, for example 72 px at density 3.0.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(iconView, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(COLOR_NORMAL);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return textView.getText().toString();
    }

    public ImageView getIconView() {
        return iconView;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A ColorStateList already reacts to the selected state, so the fixed colours are used
        // only when there is none.
        if (textColors == null) {
            textView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public static class Builder {
        private final Context context;
        @DrawableRes
        private int icon;
        private String text;
        private int textColorRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** A colour selector resource for the title. */
        public Builder setTextColor(int textColorRes) {
            this.textColorRes = textColorRes;
            return this;
        }

        public HomeTabView build() {
            HomeTabView view = new HomeTabView(context);
            // A zero resource id is skipped, leaving the icon empty.
            if (icon != 0) {
                view.iconView.setImageResource(icon);
            }
            // If setText was never called, null is passed and the title shows empty.
            view.textView.setText(text);
            // Zero means no colour resource was set, so the title keeps its grey default and
            // setSelected toggles it.
            if (textColorRes != 0) {
                view.textColors = ContextCompat.getColorStateList(context, textColorRes);
                view.textView.setTextColor(view.textColors);
            }
            return view;
        }
    }
}
