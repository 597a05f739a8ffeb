package com.lorlanex.android.platform.utils.segmentedBarView;

/**
 * One stretch of a {@link SegmentedBarView}, from min to max, drawn in its background colour and
 * filled in its colour up to its value.
 */
public class Segment {

    private final float minValue;
    private final float maxValue;
    private final int color;
    private float value;
    private int backgroundColor;

    public Segment(float minValue, float maxValue, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.color = color;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getColor() {
        return color;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
