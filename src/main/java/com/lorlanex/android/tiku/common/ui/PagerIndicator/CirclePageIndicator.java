/*
 * Draws one dot per adapter item, centred in the view, and fills the dot at the selected index.
 * Nothing is drawn until setViewPager is called. That call registers this view as a page-change
 * listener, and onPageSelected then records the new index and requests a redraw. Scroll progress
 * is ignored, so the filled dot jumps on selection rather than sliding.
 */
package com.lorlanex.android.tiku.common.ui.PagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * A row of dots, one per page, the current one filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int current;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed at construction; it also sets the spacing, because dot centres are
        // three radii apart.
        radius = DensityUtils.dp2px(context, 3f);
        fillPaint.setColor(Color.WHITE);
        pagePaint.setColor(Color.parseColor("#80FFFFFF"));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        current = pager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float gap = radius * 3;
        // This centres the row of dot centres. With 3 pages and r = 6 px, the gap is 18 px and the
        // outer centres are 36 px apart, so in a 100 px view the first dot sits at 32 px and the
        // last at 68 px.
        float start = (getWidth() - (count - 1) * gap) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * gap, cy, radius, i == current ? fillPaint : pagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the selection is tracked; without the redraw the old dot would stay filled.
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
