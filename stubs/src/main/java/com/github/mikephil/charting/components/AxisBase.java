/* Stand-in for MPAndroidChart's AxisBase: an axis's range, label count, grid and label formatter. */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter valueFormatter;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected int gridColor = Color.GRAY;
    protected int axisLineColor = Color.GRAY;
    protected int labelCount = 6;
    protected float granularity = 1f;
    protected boolean granularityEnabled;
    protected Float axisMinimum;
    protected Float axisMaximum;

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public void setGridColor(int color) { gridColor = color; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public void setLabelCount(int count) { labelCount = Math.max(2, count); }
    public void setLabelCount(int count, boolean force) { setLabelCount(count); }
    public int getLabelCount() { return labelCount; }
    public void setGranularity(float granularity) { this.granularity = granularity; granularityEnabled = true; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public void resetAxisMinimum() { axisMinimum = null; }
    public void resetAxisMaximum() { axisMaximum = null; }

    public boolean isAxisMinCustom() { return axisMinimum != null; }
    public boolean isAxisMaxCustom() { return axisMaximum != null; }
    public float getAxisMinimum() { return axisMinimum == null ? 0f : axisMinimum; }
    public float getAxisMaximum() { return axisMaximum == null ? 0f : axisMaximum; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public int getGridColor() { return gridColor; }
    public int getAxisLineColor() { return axisLineColor; }

    String label(float value) {
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this)
                : value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
