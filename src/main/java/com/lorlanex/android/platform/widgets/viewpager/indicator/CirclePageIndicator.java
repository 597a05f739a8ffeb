/*
 * Draws one dot per banner, centred in a row, with the current dot in a different paint, and hides
 * itself when there is one dot or none. Count and current index come from the pager's adapter;
 * banner adapters are mapped through toRealPosition. setViewPager must be called first: it stores
 * the pager and recomputes on every page selection, and onDraw paints from the stored count and
 * current.
 */
package com.lorlanex.android.platform.widgets.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.widgets.viewpager.BaseBannerPagerAdapter;

/**
 * A row of dots under a banner pager, one per banner, the current one highlighted. Pagers of
 * looping banners count their real banners, not their pages.
 */
public class CirclePageIndicator extends View {

    protected final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float radius;
    protected final float gap;
    /**
     * Stays null until setViewPager is called; update reads it without a check.
     */
    private ViewPager viewPager;
    protected int count;
    protected int current;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
        normalPaint.setColor(Color.parseColor("#80FFFFFF"));
        selectedPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds another listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update();
            }
        });
        update();
    }

    private void update() {
        PagerAdapter adapter = viewPager.getAdapter();
        int pages = adapter == null ? 0 : adapter.getCount();
        if (adapter instanceof BaseBannerPagerAdapter) {
            BaseBannerPagerAdapter<?> banners = (BaseBannerPagerAdapter<?>) adapter;
            int real = 0;
            // The count is the highest real position plus one. For example, 5 pages with copied
            // ends map to 2,0,1,2,0, giving 3 dots. A list of two or fewer maps every page to 0,
            // giving one dot.
            for (int page = 0; page < pages; page++) {
                real = Math.max(real, banners.toRealPosition(page) + 1);
            }
            count = real;
            current = banners.toRealPosition(viewPager.getCurrentItem());
        } else {
            count = pages;
            current = viewPager.getCurrentItem();
        }
        // GONE removes the view from layout as well as hiding it.
        setVisibility(count > 1 ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 2 * radius + gap;
        // The row is count steps minus the last gap. For example, at density 2 (radius 6, gap 12,
        // step 24), 3 dots span 60 px, so in a 300 px view left is 120 and the first centre is
        // 126.
        float left = (getWidth() - (count * step - gap)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            drawDot(canvas, left + i * step + radius, cy, i == current);
        }
    }

    /**
     * Subclasses override this to change the look of a dot.
     */
    protected void drawDot(Canvas canvas, float cx, float cy, boolean selected) {
        canvas.drawCircle(cx, cy, radius, selected ? selectedPaint : normalPaint);
    }
}
