/* Stand-in for the iText port's ColorConstants: common colors. */
package com.tanodxyz.itext722g.kernel.colors;

public final class ColorConstants {
    public static final Color BLACK = new DeviceRgb(0, 0, 0);
    public static final Color WHITE = new DeviceRgb(255, 255, 255);
    public static final Color GRAY = new DeviceRgb(128, 128, 128);
    public static final Color LIGHT_GRAY = new DeviceRgb(192, 192, 192);
    public static final Color DARK_GRAY = new DeviceRgb(64, 64, 64);
    public static final Color RED = new DeviceRgb(255, 0, 0);
    public static final Color GREEN = new DeviceRgb(0, 255, 0);
    public static final Color BLUE = new DeviceRgb(0, 0, 255);
    public static final Color ORANGE = new DeviceRgb(255, 200, 0);

    private ColorConstants() {
    }
}
