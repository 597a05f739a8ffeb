/* Stand-in for MPAndroidChart's Description: the text drawn at a chart's bottom right. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
