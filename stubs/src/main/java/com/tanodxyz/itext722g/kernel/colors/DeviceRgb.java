/* Stand-in for the iText port's DeviceRgb: an RGB color. */
package com.tanodxyz.itext722g.kernel.colors;

public class DeviceRgb extends Color {
    private final int red;
    private final int green;
    private final int blue;

    public DeviceRgb(int red, int green, int blue) {
        this.red = clamp(red);
        this.green = clamp(green);
        this.blue = clamp(blue);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    @Override
    public java.awt.Color toOpenPdf() {
        return new java.awt.Color(red, green, blue);
    }
}
