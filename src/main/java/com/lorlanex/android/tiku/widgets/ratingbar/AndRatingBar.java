/*
 * Draws its own row of stars instead of RatingBar's drawables. onMeasure sizes the row from a
 * fixed 14dp star plus starSpacing gaps. onDraw rebuilds one shared star path for each position,
 * paints it grey, then clips a gold copy to the rated fraction. setStarSpacing feeds both passes,
 * so it asks for a new measure and a redraw.
 */
package com.lorlanex.android.tiku.widgets.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A rating bar that draws its stars itself, with a settable gap between them: the first
 * {@code rating} stars filled, a half star for a half rating, the rest grey.
 */
public class AndRatingBar extends RatingBar {

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One reused path that buildStar resets for each star, so drawing allocates no paths.
     */
    private final Path star = new Path();
    private int starSpacing;

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onPaint.setColor(Color.parseColor("#FFB400"));
        offPaint.setColor(Color.parseColor("#E8EBF0"));
    }

    public void setStarSpacing(int starSpacing) {
        this.starSpacing = starSpacing;
        // The measured width depends on the spacing, so a redraw alone would keep the old width.
        requestLayout();
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a star is 28px, and 5 stars with spacing 8 ask for 5*28 + 4*8 = 172px wide.
        int starSize = Math.round(14 * getResources().getDisplayMetrics().density);
        int stars = getNumStars();
        setMeasuredDimension(resolveSize(stars * starSize + (stars - 1) * starSpacing, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int stars = getNumStars();
        // The smaller of the height and the width left after the gaps, split per star. Math.max
        // keeps the division defined when numStars is 0.
        float size = Math.min(getHeight(), (getWidth() - (stars - 1) * starSpacing) / (float) Math.max(stars, 1));
        float rating = getRating();
        for (int i = 0; i < stars; i++) {
            float left = i * (size + starSpacing);
            buildStar(left, size);
            canvas.drawPath(star, offPaint);
            // Clamped to the range 0 to 1. With rating 3.5, stars 0–2 get 1, star 3 gets 0.5 (its
            // left half is gold), and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                canvas.drawPath(star, onPaint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star in the square of the given size at left. */
    private void buildStar(float left, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = size / 2f;
        float outer = size / 2f;
        // The inner vertices sit at 0.4 of the outer radius, which sets how deep the notches
        // between points go.
        float inner = outer * 0.4f;
        for (int point = 0; point < 10; point++) {
            // Ten vertices 36° apart alternate outer and inner. Starting at -90° puts the first
            // point straight up, since canvas y grows downward.
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float radius = point % 2 == 0 ? outer : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (point == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
