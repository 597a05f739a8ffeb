/*
 * Lists the lesson videos handed over in the intent and casts one of them through
 * CastPlayControlActivity. The index of the video cast last is kept across recreation through the
 * saved state. Rows are rebuilt after every successful cast so that the marker follows the current
 * video. Tapping a row casts that video. A video without a castable URL shows a toast and changes
 * nothing.
 */
package com.zaltenex.newclass.cast.log;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.ToastUtils2;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cast.CastPlayControlActivity;
import com.zaltenex.newclass.cast.log.model.CastCSProPlayItem;

import java.util.ArrayList;
import java.util.List;

/** Casting the CSPro lesson videos to a screen: the videos, the one cast marked; a tap casts another. */
public class CastCSProPlayActivity extends AppBaseActivity {

    private static final String EXTRA_ITEMS = "extra_cast_items";
    /**
     * Serves both as the intent extra and as the saved-state key for the current index.
     */
    private static final String EXTRA_INDEX = "extra_cast_index";

    /**
     * Stays an empty list when the extra is missing or not an ArrayList, so the other methods
     * never meet a null list.
     */
    private List<CastCSProPlayItem> items = new ArrayList<>();
    private int index;
    private LinearLayout list;

    public static void start(Activity activity, ArrayList<CastCSProPlayItem> items, int index) {
        Intent intent = new Intent(activity, CastCSProPlayActivity.class);
        intent.putExtra(EXTRA_ITEMS, items);
        intent.putExtra(EXTRA_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("\u6295\u5c4f");
        Object extra = getIntent().getSerializableExtra(EXTRA_ITEMS);
        // The type check keeps a missing or wrong extra from causing a ClassCastException. The
        // element type is not checked.
        if (extra instanceof ArrayList) {
            items = (ArrayList<CastCSProPlayItem>) extra;
        }
        // A saved index wins over the intent's, so after recreation the marker stays on the video
        // cast last rather than the one first requested.
        int start = savedInstanceState != null
                ? savedInstanceState.getInt(EXTRA_INDEX, 0)
                : getIntent().getIntExtra(EXTRA_INDEX, 0);
        // Clamps the index into the list. With 3 items, 7 becomes 2 and -1 becomes 0. With no
        // items the result is 0, and cast then rejects it.
        index = Math.max(0, Math.min(start, Math.max(0, items.size() - 1)));
        ScrollView scrollView = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        setContentView(scrollView);
        showItems();
        // Casting starts only on the first creation, so recreating the activity does not send the
        // video to the device again.
        if (savedInstanceState == null) {
            cast(index);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_INDEX, index);
    }

    private void showItems() {
        // Every row is rebuilt, so only the current index gets the leading marker.
        list.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = new TextView(this);
            // The label uses the 1-based position, so index 0 is shown as item 1.
            row.setText((i == index ? "\u25b6 " : "") + "\u7b2c" + (i + 1) + "\u8282");
            // The padding is given in raw pixels, not dp.
            row.setPadding(36, 28, 36, 28);
            row.setOnClickListener(v -> cast(position));
            list.addView(row);
        }
    }

    private void cast(int position) {
        // Ignores positions outside the list, including the call from onCreate when the list is
        // empty.
        if (position < 0 || position >= items.size()) {
            return;
        }
        String url = items.get(position).bestUrl();
        // With no castable URL, a toast is shown and the index and marker stay as they were.
        if (url == null) {
            ToastUtils2.show(this, "\u8be5\u8bb2\u6682\u65e0\u53ef\u6295\u5c4f\u7684\u89c6\u9891");
            return;
        }
        // The index moves only once a URL exists, before the rows are redrawn and the control
        // screen is opened.
        index = position;
        showItems();
        CastPlayControlActivity.start(this, url);
    }
}
