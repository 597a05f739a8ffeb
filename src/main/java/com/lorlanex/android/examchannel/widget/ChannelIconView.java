/*
 * Lays out a channel's icons as a grid of rows. setChannelIcons stores the icons and the row
 * count, and refresh rebuilds the child views from them, so the two must be called in that order.
 * Each cell loads its picture with Glide and opens the icon's link inside this app on a tap.
 */
package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.examchannel.model.IChannelIcon;
import com.lorlanex.android.platform.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's icons in rows of equal width, each its picture over its title; a tap opens the
 * icon's link. The icons are drawn by refresh().
 */
public class ChannelIconView extends LinearLayout {

    /**
     * Only non-null icons, in the order given.
     */
    private final List<IChannelIcon> icons = new ArrayList<>();
    /**
     * Never below 1, since refresh divides by it.
     */
    private int rows = 1;
    /** The page the icons are shown on, as its stat source. */
    private int fromType;

    public ChannelIconView(Context context) {
        this(context, null);
    }

    public ChannelIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /** The icons to show, spread over the given number of rows (at least one). */
    public void setChannelIcons(List<? extends IChannelIcon> channelIcons, int rows) {
        icons.clear();
        if (channelIcons != null) {
            for (IChannelIcon icon : channelIcons) {
                if (icon != null) {
                    icons.add(icon);
                }
            }
        }
        // A row count of 0 or below becomes 1, so the column count in refresh is never divided by
        // zero.
        this.rows = Math.max(1, rows);
    }

    public void refresh() {
        // Every call rebuilds all rows from scratch.
        removeAllViews();
        if (icons.isEmpty()) {
            return;
        }
        // Columns per row is the icon count divided by rows, rounded up; 7 icons over 2 rows give
        // 4 columns, that is rows of 4 and 3, and 4 icons over 3 rows give 2 columns, so only 2
        // rows are made.
        int columns = (icons.size() + rows - 1) / rows;
        int iconSize = DensityUtils.dp2px(getContext(), 40f);
        LinearLayout row = null;
        for (int i = 0; i < icons.size(); i++) {
            // At i = 0 this is always true, so row is set before the first cell is added.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            IChannelIcon icon = icons.get(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView image = new ImageView(getContext());
            Glide.with(getContext()).load(icon.getImageUrl()).into(image);
            cell.addView(image, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(icon.getTitle());
            title.setTextSize(12f);
            title.setGravity(Gravity.CENTER);
            cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Each listener holds its own icon, so a tap opens that cell's link.
            cell.setOnClickListener(v -> openLink(icon.getLinkUrl()));
            // Width 0 with weight 1 splits a row evenly among its cells, so a shorter last row has
            // wider cells, each taking a third of the width for 3 cells.
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void openLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Context context = getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // As in the row holder, the link opens only in this app's own screens, and nothing starts
        // when none matches.
        intent.setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
