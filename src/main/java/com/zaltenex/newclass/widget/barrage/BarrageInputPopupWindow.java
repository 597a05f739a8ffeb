/*
 * Builds a full-width row holding a text field and a send label in the constructor, and shows it
 * at the bottom of the activity's window; sending and dismissing are both reported through
 * InputListener.
 */
package com.zaltenex.newclass.widget.barrage;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** The box a danmaku is typed in at the bottom of the page, with its send button. */
public class BarrageInputPopupWindow extends PopupWindow {

    public interface InputListener {
        void dismiss();

        void onInputSaved(CharSequence text);
    }

    private final Activity activity;

    public BarrageInputPopupWindow(Activity activity, InputListener listener) {
        super(activity);
        this.activity = activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        EditText editText = new EditText(activity);
        editText.setHint("\u53d1\u4e2a\u5f39\u5e55\u5427");
        layout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView send = new TextView(activity);
        send.setText("\u53d1\u9001");
        send.setPadding(24, 24, 24, 24);
        // Hands over the field's current text on each tap; the field is not cleared and the window
        // stays open.
        send.setOnClickListener(v -> listener.onInputSaved(editText.getText()));
        layout.addView(send);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the text field can take keyboard input.
        setFocusable(true);
        // Every dismissal of the window reaches the listener's dismiss().
        setOnDismissListener(listener::dismiss);
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
