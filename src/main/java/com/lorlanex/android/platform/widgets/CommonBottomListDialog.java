/*
 * Shows a full-width bottom sheet of text rows: one per item, then a cancel row at the end.
 * setData, setCancelBtnText and setOnItemClickListener only store values. onCreate reads them when
 * the dialog is first created, so they must be called before that. A DialogItem row shows
 * getName(), and any other item shows String.valueOf(item).
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.model.DialogItem;
import com.lorlanex.android.platform.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom list of choices (a DialogItem shows its name, anything else its text) and a cancel row;
 * a tap on a choice goes to the item listener.
 */
public class CommonBottomListDialog<T> extends BaseBottomDialog {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    /**
     * Holds its own copy of the items; setData(null) empties it.
     */
    private final List<T> data = new ArrayList<>();
    private CharSequence cancelText = "取消";
    private OnItemClickListener<T> itemClickListener;

    public CommonBottomListDialog(Context context) {
        super(context);
    }

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public void setCancelBtnText(CharSequence text) {
        cancelText = text;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The loop variable i changes on every pass and can't be captured, so each row's lambda
        // captures its own item and position copies.
        for (int i = 0; i < data.size(); i++) {
            T item = data.get(i);
            int position = i;
            String label = item instanceof DialogItem ? ((DialogItem) item).getName() : String.valueOf(item);
            content.addView(row(label, v -> {
                // A choice runs the listener without dismissing the dialog; only the cancel row
                // dismisses.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }));
        }
        content.addView(row(cancelText, v -> dismiss()));
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // Width fills the screen and height wraps the rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(CharSequence text, View.OnClickListener onClick) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // Plain setTextSize is in sp; each row is 50dp high and full width.
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(getContext(), 50f)));
        view.setOnClickListener(onClick);
        return view;
    }
}
