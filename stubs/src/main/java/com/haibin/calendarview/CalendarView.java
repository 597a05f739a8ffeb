/* Stand-in for haibin CalendarView's CalendarView: draws a month (or the selected day's week) as a grid of days
   with today, the selected day and the days that have a scheme marked; a tap selects a day and tells the
   select listener; scrolling by month tells the month listener. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private Calendar selected;
    private int year;
    private int month;
    private boolean weekMode;
    /**
     * Both colours are fixed here and attrs are never read, whereas the library's CalendarView
     * takes its selected and scheme colours from XML attributes.
     */
    private int selectedColor = 0xFF2196F3;
    private int schemeColor = 0xFFFF9800;
    private final List<Calendar> shown = new ArrayList<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        selected = Calendar.of(java.util.Calendar.getInstance());
        year = selected.getYear();
        month = selected.getMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && selected != null) listener.onCalendarSelect(selected, false);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Marks the days of the map (keyed by Calendar.toString()). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        invalidate();
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        requestLayout();
        invalidate();
    }

    private void moveMonth(int delta) {
        java.util.Calendar target = java.util.Calendar.getInstance();
        target.clear();
        target.set(year, month - 1 + delta, 1);
        showMonth(target.get(java.util.Calendar.YEAR), target.get(java.util.Calendar.MONTH) + 1);
    }

    private void showMonth(int year, int month) {
        boolean changed = this.year != year || this.month != month;
        this.year = year;
        this.month = month;
        invalidate();
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        showMonth(calendar.getYear(), calendar.getMonth());
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    /** The days drawn: the month's six weeks from the Sunday on or before the 1st, or the selected week. */
    private List<Calendar> days() {
        shown.clear();
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        if (weekMode && selected != null) {
            cursor.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        } else {
            cursor.set(year, month - 1, 1);
        }
        // Weeks always start on Sunday in this stub, while the library can also be set to start
        // them on Monday or Saturday.
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        int count = weekMode ? 7 : 42;
        for (int i = 0; i < count; i++) {
            Calendar day = Calendar.of(cursor);
            day.setCurrentMonth(day.getMonth() == month);
            Calendar scheme = schemes.get(day.toString());
            if (scheme != null) {
                day.setScheme(scheme.getScheme());
                day.setSchemeColor(scheme.getSchemeColor());
            }
            shown.add(day);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return shown;
    }

    private int rowHeight() {
        return (int) (48 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = weekMode ? 1 : 6;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rows * rowHeight(), heightMeasureSpec));
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Calendar> days = days();
        float cellWidth = getWidth() / 7f;
        int cellHeight = rowHeight();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            float cx = (i % 7 + 0.5f) * cellWidth;
            float cy = (i / 7 + 0.5f) * cellHeight;
            boolean isSelected = day.equals(selected);
            if (isSelected) {
                markPaint.setColor(selectedColor);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, markPaint);
            }
            if (day.hasScheme()) {
                markPaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : schemeColor);
                canvas.drawCircle(cx, cy + cellHeight * 0.3f, cellHeight * 0.05f, markPaint);
            }
            textPaint.setColor(isSelected ? Color.WHITE : day.isCurrentDay() ? selectedColor
                    : day.isCurrentMonth() ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(day.getDay()), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    /**
     * Only a tap is handled here, so the shown month changes only when a day of another month is
     * tapped; the library's CalendarView also moves between months by swiping its pager.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / rowHeight());
            int index = row * 7 + Math.max(0, Math.min(6, column));
            List<Calendar> days = days();
            if (index >= 0 && index < days.size()) select(days.get(index), true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no min or max date, so every shown day can be selected and this is never
         * called; the library calls it when a tapped day falls outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
