/*
 * Shows a rounded card dialog that lists items under an optional title and message. Setters only
 * store values, and onCreate builds all the rows from them when the dialog is first created, so
 * configure the dialog before showing it. Each row shows String.valueOf(item), and a DialogItem
 * whose style is TYPE_TIKU_POSITIVE gets the accent colour. A row click dismisses the dialog first
 * and then reports the item and its position.
 */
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

import com.lorlanex.android.platform.model.DialogItem;
import com.lorlanex.android.platform.model.DialogStyle;
import com.lorlanex.android.platform.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog listing options under an optional title and message. Clicking an option closes the
 * dialog and reports the option and its position.
 */
public class CommonListDialog<T> extends Dialog {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    /** The same callback as {@link OnItemClickListener}. */
    public interface ItemClickListener<T> extends OnItemClickListener<T> {
    }

    /**
     * Written by both setDialogTitle and the overridden setTitle; when empty, no title view is
     * added.
     */
    private CharSequence dialogTitle;
    private CharSequence message;
    /**
     * Its own copy of the items; setData(null) or an empty array empties it.
     */
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public CommonListDialog(Context context) {
        super(context);
    }

    public CommonListDialog<T> setDialogTitle(CharSequence title) {
        this.dialogTitle = title;
        return this;
    }

    /**
     * Overrides Dialog.setTitle so the text goes into this layout instead of the window title,
     * which onCreate turns off.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.dialogTitle = title;
    }

    public CommonListDialog<T> setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * A null varargs array becomes a null list, which clears the data.
     */
    public CommonListDialog<T> setData(T... items) {
        return setData(items == null ? null : Arrays.asList(items));
    }

    public CommonListDialog<T> setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        return this;
    }

    public CommonListDialog<T> setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /** Shows the dialog in the middle of the screen. */
    public CommonListDialog<T> showAtCenter() {
        // show runs onCreate on first use and attaches the window; the gravity is then set on that
        // same window.
        show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = DensityUtils.dp2px(context, 16f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Top padding only; each row carries its own horizontal and vertical padding.
        root.setPadding(0, padding, 0, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtils.dp2px(context, 12f));
        root.setBackground(background);
        if (!TextUtils.isEmpty(dialogTitle)) {
            root.addView(text(context, dialogTitle, 17, "#333333", padding));
        }
        if (!TextUtils.isEmpty(message)) {
            root.addView(text(context, message, 14, "#666666", padding));
        }
        for (int i = 0; i < data.size(); i++) {
            final T item = data.get(i);
            final int position = i;
            // Only DialogItem entries can be highlighted; any other type is drawn in the regular
            // colour.
            boolean positive = item instanceof DialogItem
                    && ((DialogItem) item).getStyle() == DialogStyle.TYPE_TIKU_POSITIVE;
            TextView row = text(context, String.valueOf(item), 16, positive ? "#226BF0" : "#333333", padding);
            // The 48dp minimum keeps short rows large enough to tap.
            row.setMinHeight(DensityUtils.dp2px(context, 48f));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener, so the dialog is already closing when
                    // the listener runs.
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item, position);
                    }
                }
            });
            root.addView(row);
        }
        setContentView(root);
    }

    private static TextView text(Context context, CharSequence text, int sp, String color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        // Horizontal padding is the full amount and vertical padding is half, so the 16dp value
        // gives 16dp at the sides and 8dp at the top and bottom.
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }
}
