/*
 * Keeps a list of Tab objects whose views sit in a horizontal strip inside this scroll view, plus
 * a selected index. That index drives the text colors, each view's selected state and the
 * indicator drawn in onDraw. Tab clicks, Tab.select, addTab, setupWithViewPager and the pager's
 * page listener all select through selectTab, which updates state, notifies listeners and may move
 * the pager. setupWithViewPager rebuilds the tabs from the pager's titles and links both
 * directions: a tab click sets the pager's page, and a page change selects its tab.
 */
package com.lorlanex.android.platform.widgets.tabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of tabs with an indicator under the selected one. The first child is the
 * strip of tab views; each tab view holds an icon (child 0) and a text (child 1), or the tab's
 * custom view. setupWithViewPager keeps the tabs in step with a ViewPager's pages.
 */
public class TabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Selects the tab of the page the ViewPager moves to. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = tabLayout.getTabAt(position);
            // A page change caused by a tab click finds that tab already selected, because
            // selectTab sets the position before moving the pager. This check avoids a second
            // round of callbacks. Passing false keeps this path from moving the pager again.
            if (tab != null && tabLayout.getSelectedTabPosition() != position) {
                tabLayout.selectTab(tab, false);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * An inner class: each Tab builds its views with the enclosing layout's context and reads that
     * layout's selection. Create tabs through newTab.
     */
    public final class Tab {
        private CharSequence text;
        private View customView;
        private Object tag;
        /**
         * -1 until addTab assigns the tab's index in the list.
         */
        private int position = -1;
        private final LinearLayout view;
        private final ImageView iconView;
        private final TextView textView;

        Tab() {
            Context context = getContext();
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            int padding = DensityUtils.dp2px(context, 12f);
            view.setPadding(padding, 0, padding, 0);
            iconView = new ImageView(context);
            iconView.setVisibility(GONE);
            view.addView(iconView);
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER);
            view.addView(textView);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            textView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        /**
         * Replaces any earlier custom view inside the tab's view. Passing null removes it and
         * shows the text again.
         */
        public Tab setCustomView(View customView) {
            if (this.customView != null) {
                view.removeView(this.customView);
            }
            this.customView = customView;
            iconView.setVisibility(GONE);
            textView.setVisibility(customView == null ? VISIBLE : GONE);
            if (customView != null) {
                view.addView(customView);
            }
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public int getPosition() {
            return position;
        }

        /** The tab's view in the strip. */
        public LinearLayout getView() {
            return view;
        }

        public boolean isSelected() {
            return getSelectedTabPosition() == position;
        }

        public void select() {
            selectTab(this, true);
        }

        /** A red dot after the tab's text (unread items), when the layout has read points enabled. */
        public Tab showReadPoint(boolean show) {
            GradientDrawable point = null;
            // With read points disabled, point stays null even when show is true, so the call
            // removes any dot already drawn.
            if (show && enableReadPoint) {
                int size = DensityUtils.dp2px(getContext(), 6f);
                point = new GradientDrawable();
                point.setShape(GradientDrawable.OVAL);
                point.setColor(Color.parseColor("#F23B3B"));
                point.setSize(size, size);
            }
            textView.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 2f));
            // The dot goes in the end (right) slot. setSize gives the drawable the 6dp intrinsic
            // bounds this call uses.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, point, null);
            return this;
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 while no tab is selected. getTabAt returns null for it, which selectTab and onDraw rely
     * on.
     */
    private int selectedPosition = -1;
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorMarginLeft;
    private int indicatorMarginRight;
    private int selectedTextColor = Color.parseColor("#333333");
    private int normalTextColor = Color.parseColor("#999999");
    private ViewPager viewPager;
    /** {@link #MODE_SCROLLABLE}: tabs keep their own width; {@link #MODE_FIXED}: they share the width equally. */
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    private int tabMode = MODE_SCROLLABLE;
    private boolean enableReadPoint;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the visible width, so MODE_FIXED tabs can share the
        // whole width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = DensityUtils.dp2px(context, 3f);
        indicatorPaint.setColor(Color.parseColor("#226BF0"));
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        // The first tab added is selected; later ones are added unselected.
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        // The position comes from the list size, so tabs are numbered in the order they are added.
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, tabLayoutParams());
        if (setSelected) {
            selectTab(tab, true);
        } else {
            // Colors the new tab as unselected without calling any listener.
            updateTabColors();
        }
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setTabMode(int mode) {
        tabMode = mode;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabLayoutParams());
        }
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return tabMode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        // Reset directly, not through selectTab, so listeners are not told. invalidate removes the
        // indicator on the next draw.
        selectedPosition = -1;
        invalidate();
    }

    public Tab getTabAt(int index) {
        // Null for any index outside the list, including -1 when nothing is selected.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Null and duplicates are ignored, so each listener is called once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** The indicator's width in pixels; 0 spans the whole tab. */
    public void setSelectedTabIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    public void setIndicatorMarginLeft(int margin) {
        indicatorMarginLeft = margin;
        invalidate();
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        normalTextColor = normalColor;
        selectedTextColor = selectedColor;
        updateTabColors();
    }

    public void setIndicatorMarginRight(int margin) {
        indicatorMarginRight = margin;
        invalidate();
    }

    /** Whether the tabs' showReadPoint draws the unread dot. */
    public void setEnableReadPoint(boolean enable) {
        enableReadPoint = enable;
    }

    void selectTab(Tab tab, boolean updatePager) {
        int newPosition = tab.position;
        Tab old = getTabAt(selectedPosition);
        if (newPosition == selectedPosition) {
            // Iterates over a copy, so a listener can add or remove listeners during its callback.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        // Set before the callbacks, so during onTabUnselected getSelectedTabPosition already
        // returns the new tab's position.
        selectedPosition = newPosition;
        updateTabColors();
        if (old != null) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
        // Moving the pager fires its page listener, which finds this position already selected and
        // stops.
        if (updatePager && viewPager != null && viewPager.getCurrentItem() != newPosition) {
            viewPager.setCurrentItem(newPosition);
        }
        invalidate();
    }

    private void updateTabColors() {
        for (Tab tab : tabs) {
            // Also sets each tab view's selected state, so state-list backgrounds follow the
            // selection.
            tab.view.setSelected(tab.position == selectedPosition);
            tab.textView.setTextColor(tab.position == selectedPosition ? selectedTextColor : normalTextColor);
        }
    }

    /** One tab per page of the pager, titled with the page titles, selecting as the pager moves. */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        // Clears the old tabs and the selection. Each page then gets an unselected tab, and
        // afterwards only the pager's current page is selected, without moving the pager.
        removeAllTabs();
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)), false);
            }
        }
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) {
            selectTab(current, false);
        }
        // Covers the other direction: a page change selects its tab.
        pager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Tab tab = getTabAt(selectedPosition);
        // Width 0 means the tab has not been laid out yet, so there is no position to draw at.
        if (tab == null || tab.view.getWidth() == 0) {
            return;
        }
        int left = tab.view.getLeft() + indicatorMarginLeft;
        int right = tab.view.getRight() - indicatorMarginRight;
        // A fixed width is centred in the span left after the margins. A tab from 100 to 300 with
        // no margins and width 40 gives center 200, left 180, right 220.
        if (indicatorWidth > 0) {
            int center = (left + right) / 2;
            left = center - indicatorWidth / 2;
            right = center + indicatorWidth / 2;
        }
        // The indicator is a bar indicatorHeight tall (3dp by default) along the layout's bottom
        // edge.
        int bottom = getHeight();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }
}
