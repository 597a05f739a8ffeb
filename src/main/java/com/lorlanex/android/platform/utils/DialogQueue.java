package com.lorlanex.android.platform.utils;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows dialogs one at a time: while one is showing, the others wait, and the next one shown is the
 * waiting dialog of the highest priority (the earliest of equal ones). It holds at most
 * {@code capacity} dialogs, the one showing included; more are dropped.
 */
public class DialogQueue {

    private final int capacity;
    private final List<Entry> waiting = new ArrayList<>();
    private Dialog showing;

    public DialogQueue(int capacity) {
        this.capacity = capacity;
    }

    /** Queues the dialog; with {@code showNow} it shows at once when no other dialog is showing. */
    public void addDialog(int priority, Dialog dialog, boolean showNow) {
        if (waiting.size() + (showing == null ? 0 : 1) >= capacity) {
            return;
        }
        int index = 0;
        while (index < waiting.size() && waiting.get(index).priority >= priority) {
            index++;
        }
        waiting.add(index, new Entry(priority, dialog));
        if (showNow && showing == null) {
            showNext();
        }
    }

    private void showNext() {
        if (waiting.isEmpty()) {
            showing = null;
            return;
        }
        showing = waiting.remove(0).dialog;
        showing.setOnDismissListener(d -> showNext());
        showing.show();
    }

    /** Drops the waiting dialogs and closes the one showing. */
    public void clear() {
        waiting.clear();
        Dialog current = showing;
        showing = null;
        if (current != null) {
            current.setOnDismissListener(null);
            if (current.isShowing()) {
                current.dismiss();
            }
        }
    }

    private static final class Entry {
        final int priority;
        final Dialog dialog;

        Entry(int priority, Dialog dialog) {
            this.priority = priority;
            this.dialog = dialog;
        }
    }
}
