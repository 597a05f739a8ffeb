/* Stand-in for MPAndroidChart's LineChart: holds its LineData and axes and draws plain lines: the left axis
   labels, the x labels (through the axes' formatters), grid lines, each visible data set as a polyline with
   optional circles, values and fill, and the description. Touch zoom and highlighting are not done here. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public YAxis getAxis(YAxis.AxisDependency dependency) { return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }
    public void setDrawBorders(boolean enabled) { }
    public void setHighlightPerTapEnabled(boolean enabled) { }
    public void setVisibleXRangeMaximum(float maxXRange) { }
    public void moveViewToX(float xValue) { }
    public void notifyDataSetChanged() { invalidate(); }
    public void animateX(int durationMillis) { invalidate(); }
    public void animateY(int durationMillis) { invalidate(); }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        float density = getResources().getDisplayMetrics().density;
        extraLeft = left * density;
        extraTop = top * density;
        extraRight = right * density;
        extraBottom = bottom * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin();
        float xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax();
        float yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0, data.getYMin());
        float yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : data.getYMax();
        if (xMax == xMin) xMax = xMin + 1;
        if (yMax == yMin) yMax = yMin + 1;
        float labelSize = axisLeft.getTextSize() * density;
        float left = getPaddingLeft() + extraLeft + (axisLeft.isEnabled() ? labelSize * 3 : 0);
        float top = getPaddingTop() + extraTop + labelSize;
        float right = getWidth() - getPaddingRight() - extraRight - labelSize;
        float bottom = getHeight() - getPaddingBottom() - extraBottom - (xAxis.isEnabled() ? labelSize * 2 : 0);
        float width = right - left;
        float height = bottom - top;

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setTextSize(labelSize);
        int yLabels = axisLeft.getLabelCount();
        for (int i = 0; i < yLabels; i++) {
            float value = yMin + (yMax - yMin) * i / (yLabels - 1);
            float y = bottom - height * i / (yLabels - 1);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getFormattedLabel(value), left - labelSize / 2, y + labelSize / 3, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += 1) {
                float px = left + width * (x - xMin) / (xMax - xMin);
                canvas.drawText(xAxis.getFormattedLabel(x), px, bottom + labelSize * 1.5f, paint);
            }
        }

        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + width * (e.getX() - xMin) / (xMax - xMin);
                float py = bottom - height * (e.getY() - yMin) / (yMax - yMin);
                if (i == 0) line.moveTo(px, py);
                else line.lineTo(px, py);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                Entry last = set.getEntryForIndex(set.getEntryCount() - 1);
                Entry first = set.getEntryForIndex(0);
                fill.lineTo(left + width * (last.getX() - xMin) / (xMax - xMin), bottom);
                fill.lineTo(left + width * (first.getX() - xMin) / (xMax - xMin), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + width * (e.getX() - xMin) / (xMax - xMin);
                float py = bottom - height * (e.getY() - yMin) / (yMax - yMin);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, set.getCircleRadius() * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    String text = set.getValueFormatter() != null ? set.getValueFormatter().getPointLabel(e)
                            : e.getY() == (int) e.getY() ? String.valueOf((int) e.getY()) : String.valueOf(e.getY());
                    canvas.drawText(text, px, py - set.getCircleRadius() * density - 2 * density, paint);
                }
            }
        }
        if (description.isEnabled() && description.getText() != null) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, getHeight() - getPaddingBottom() - 2 * density, paint);
        }
    }
}
