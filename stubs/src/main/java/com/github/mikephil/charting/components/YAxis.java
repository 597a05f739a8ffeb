/* Stand-in for MPAndroidChart's YAxis: a vertical axis (left or right). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;
    private boolean inverted;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() { return dependency; }
    public void setInverted(boolean inverted) { this.inverted = inverted; }
    public boolean isInverted() { return inverted; }

    public String getFormattedLabel(float value) {
        return label(value);
    }
}
