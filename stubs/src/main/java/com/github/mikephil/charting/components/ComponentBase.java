/* Stand-in for MPAndroidChart's ComponentBase: enabled flag, text look and offsets of a chart part. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = Color.BLACK;
    protected float textSize = 10f;
    protected float xOffset = 5f;
    protected float yOffset = 5f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { textSize = size; }
    public void setXOffset(float offset) { xOffset = offset; }
    public void setYOffset(float offset) { yOffset = offset; }
}
