/* Stand-in for the iText port's Rectangle: x, y (lower left), width and height in points. */
package com.tanodxyz.itext722g.kernel.geom;

public class Rectangle {
    protected float x;
    protected float y;
    protected float width;
    protected float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle(float width, float height) {
        this(0, 0, width, height);
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
