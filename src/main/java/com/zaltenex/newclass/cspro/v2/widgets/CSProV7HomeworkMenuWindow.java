package com.zaltenex.newclass.cspro.v2.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "more" menu of the CSPro question screens: a column of entries under the header's menu
 * button. Each tap closes the menu and runs its entry.
 */
public class CSProV7HomeworkMenuWindow extends PopupWindow {

    private final Context context;
    private final LinearLayout content;

    public CSProV7HomeworkMenuWindow(Context context) {
        super(context);
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public CSProV7HomeworkMenuWindow addItem(String title, final View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(title);
        item.setTextColor(Color.parseColor("#010B16"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = dp(12);
        item.setPadding(dp(20), padding, dp(20), padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v);
            }
        });
        content.addView(item);
        return this;
    }

    /** Opens the menu right under the view. */
    public void showAtView(View view) {
        showAsDropDown(view);
    }

    /** Opens the menu under the anchor, its right edge on the anchor's. */
    public void showAtAnchor(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
