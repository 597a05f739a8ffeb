/* Stand-in for Android-PickerView's WheelView: a vertical wheel of its adapter's items with the current one in
   the middle between two divider lines; dragging turns it by whole items and tells the listener the item it
   settles on. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;
import java.util.Locale;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP, CIRCLE, FIX_LENGTH
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private DividerType dividerType = DividerType.FILL;
    private int dividerColor = 0xFFd5d5d5;
    private int textColorCenter = 0xFF2a2a2a;
    private int textColorOut = 0xFFa8a8a8;
    private float textSize;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 2.0f;
    private int bgCorner;
    private String label;
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        requestLayout();
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = count();
        if (count == 0) return 0;
        return cyclic ? ((currentItem % count) + count) % count : Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public final void setTextSize(float size) {
        textSize = size * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
    }

    /** Rounds the corners (px) of the band behind the current item. */
    public void setBgCorner(int corner) {
        bgCorner = corner;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private String textOf(Object item) {
        if (item == null) return "";
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        if (item instanceof Integer) return String.format(Locale.getDefault(), "%02d", (Integer) item);
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        float lineStart = 0;
        float lineEnd = getWidth();
        // CIRCLE falls through to a full-width pair of lines, and WRAP and FIX_LENGTH always span
        // the middle 60% of the width; in the library, CIRCLE draws a circle, WRAP fits the lines
        // to the text and FIX_LENGTH uses a length that is set.
        if (dividerType == DividerType.WRAP || dividerType == DividerType.FIX_LENGTH) {
            lineStart = getWidth() * 0.2f;
            lineEnd = getWidth() * 0.8f;
        }
        if (bgCorner > 0) {
            paint.setColor(Color.argb(20, 0, 0, 0));
            canvas.drawRoundRect(new RectF(lineStart, top, lineEnd, bottom), bgCorner, bgCorner, paint);
        } else {
            paint.setColor(dividerColor);
            canvas.drawLine(lineStart, top, lineEnd, top, paint);
            canvas.drawLine(lineStart, bottom, lineEnd, bottom, paint);
        }
        paint.setTextSize(textSize);
        int current = getCurrentItem();
        int half = itemsVisible / 2;
        // Every row is drawn flat at the same size, while the library's wheel bends its rows as if
        // around a drum.
        for (int offset = -half; offset <= half; offset++) {
            int index = current + offset;
            if (cyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            String text = textOf(adapter.getItem(index));
            if (offset == 0 && label != null) text = text + label;
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            float y = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        if (count == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = getCurrentItem();
                return true;
            case MotionEvent.ACTION_MOVE:
                move(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < itemHeight() / 2) {
                    int offset = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    currentItem = downItem + offset;
                } else {
                    // A drag stops on the item under the finger at release, with no fling; the
                    // library's wheel keeps turning with the drag's speed.
                    move(event.getY());
                }
                currentItem = getCurrentItem();
                invalidate();
                // The listener is called at once on release, while the library calls it only after
                // the wheel has stopped turning.
                if (listener != null) listener.onItemSelected(currentItem);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float y) {
        int steps = Math.round((downY - y) / itemHeight());
        currentItem = downItem + steps;
        if (!cyclic) currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        invalidate();
    }
}
