/*
 * Shows a bubble with a vertical column of four text items, each bound to one Callback method. A
 * tap closes the bubble and then calls that method. The caller supplies the callback once, in the
 * constructor, and the items keep it for the dialog's life.
 */
package com.zaltenex.newclass.video;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xujiaji.happybubble.BubbleDialog;

/** The note button's bubble: a text note, marking the place important or puzzling, or a handwritten note. */
public class StudyCenterNoteBubbleDialog extends BubbleDialog {

    public interface Callback {
        void onAddNote();

        void onImportantClick();

        void onPuzzleClick();

        void onHandWriteClick();
    }

    public StudyCenterNoteBubbleDialog(Context context, Callback callback) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each item is passed a method reference to the callback, so the callback must be non-null
        // when the dialog is built.
        addItem(layout, "\u8bb0\u7b14\u8bb0", callback::onAddNote);
        addItem(layout, "\u6807\u8bb0\u91cd\u70b9", callback::onImportantClick);
        addItem(layout, "\u6807\u8bb0\u7591\u96be", callback::onPuzzleClick);
        addItem(layout, "\u624b\u5199\u7b14\u8bb0", callback::onHandWriteClick);
        addContentView(layout);
    }

    private void addItem(LinearLayout layout, String text, Runnable action) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setPadding(24, 16, 24, 16);
        // The bubble is dismissed before the action runs, so it is already closed if the callback
        // opens another screen or dialog.
        item.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        layout.addView(item);
    }
}
