/*
 * Builds its content in code: a horizontal row holding the text field, which takes the spare
 * width, a count label and a save label, inside the popup's own LinearLayout. A text watcher keeps
 * the count label in step and, while the limit is shown, cuts the text at MAX_COUNT. The save
 * label trims the text, passes it to the listener and dismisses the popup. show finds a parent
 * view (the anchor, or else the Activity's decor view) and opens the popup at the bottom, focused,
 * with the keyboard requested.
 */
package com.lorlanex.android.platform.widgets.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A one-line input at the bottom of the screen above the keyboard (a comment, a note, a score):
 * a field with its hint, an optional character count, and a save button that hands the text to
 * the listener and closes the popup. With an anchor text the field starts from the anchor's text;
 * number-only input takes a decimal number.
 */
public class InputPopupWindow extends PopupWindow {

    public interface OnInputSaveListener {
        void onInputSaved(CharSequence input);
    }

    /** The same listener under the name the question pages' reply input uses. */
    public interface OnInputSavedListener extends OnInputSaveListener {
    }

    /**
     * The character limit. It is enforced only while showTextCountLimit is on.
     */
    private static final int MAX_COUNT = 200;

    private final Context context;
    private final TextView anchor;
    private final EditText editText;
    private final TextView countView;
    private boolean showTextCountLimit;

    public InputPopupWindow(Context context, TextView anchor, OnInputSaveListener listener, String hint) {
        this(context, anchor, listener, hint, false);
    }

    public InputPopupWindow(Context context, TextView anchor, OnInputSaveListener listener, String hint,
            boolean numberOnly) {
        // A focusable popup as wide as the screen, so the field can take keyboard input.
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.anchor = anchor;
        // 12dp converted to pixels, e.g. 36 px at density 3.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = (LinearLayout) getContentView();
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);
        editText = new EditText(context);
        editText.setHint(hint);
        if (numberOnly) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if (anchor != null) {
            // Set before the watcher is added, so the watcher does not run for this starting text.
            // The count label is filled by setShowTextCountLimit or by the next edit.
            editText.setText(anchor.getText());
        }
        // Width 0 with weight 1: the field takes whatever width the count and save labels leave.
        layout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setTextColor(Color.parseColor("#999999"));
        countView.setVisibility(View.GONE);
        layout.addView(countView);
        TextView saveView = new TextView(context);
        saveView.setText("发送");
        saveView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        saveView.setTextColor(Color.parseColor("#226BF0"));
        saveView.setPadding(padding, 0, 0, 0);
        layout.addView(saveView);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged runs the watcher again. By then the length is
                // MAX_COUNT, so the second pass only updates the count. Pasting 250 characters
                // leaves 200 and shows 200/200.
                if (showTextCountLimit && s.length() > MAX_COUNT) {
                    s.delete(MAX_COUNT, s.length());
                }
                countView.setText(s.length() + "/" + MAX_COUNT);
            }
        });
        saveView.setOnClickListener(v -> {
            CharSequence input = editText.getText().toString().trim();
            // For text input, empty or blank text is ignored. Number-only input hands an empty
            // string to the listener.
            if (TextUtils.isEmpty(input) && !numberOnly) {
                return;
            }
            if (listener != null) {
                listener.onInputSaved(input);
            }
            dismiss();
        });
        // Resize mode moves the popup up above the keyboard. State-visible asks for the keyboard
        // once the focused popup appears.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public boolean isShowTextCountLimit() {
        return showTextCountLimit;
    }

    /** Whether the count of characters typed (of at most 200) shows beside the field. */
    public void setShowTextCountLimit(boolean showTextCountLimit) {
        this.showTextCountLimit = showTextCountLimit;
        countView.setVisibility(showTextCountLimit ? View.VISIBLE : View.GONE);
        countView.setText(editText.length() + "/" + MAX_COUNT);
    }

    /** Opens the popup at the bottom of the screen, the field focused. */
    public void show() {
        View parent = anchor;
        Context base = context;
        // Walks through ContextWrapper layers until an Activity is found. With no anchor and no
        // Activity in the chain, parent stays null and nothing is shown.
        while (parent == null && base instanceof ContextWrapper) {
            if (base instanceof Activity) {
                parent = ((Activity) base).getWindow().getDecorView();
            }
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (parent != null) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            editText.requestFocus();
        }
    }
}
