/* Stand-in for the iText port's AffineTransform: a 2D transform matrix [a b c d e f]. */
package com.tanodxyz.itext722g.kernel.geom;

public class AffineTransform {
    private final double m00;
    private final double m10;
    private final double m01;
    private final double m11;
    private final double m02;
    private final double m12;

    public AffineTransform(double m00, double m10, double m01, double m11, double m02, double m12) {
        this.m00 = m00;
        this.m10 = m10;
        this.m01 = m01;
        this.m11 = m11;
        this.m02 = m02;
        this.m12 = m12;
    }

    public static AffineTransform getRotateInstance(double angle) {
        double sin = Math.sin(angle);
        double cos = Math.cos(angle);
        return new AffineTransform(cos, sin, -sin, cos, 0, 0);
    }

    /** a, b, c, d, e, f as PDF's cm operator takes them. */
    public void getMatrix(float[] matrix) {
        matrix[0] = (float) m00;
        matrix[1] = (float) m10;
        matrix[2] = (float) m01;
        matrix[3] = (float) m11;
        matrix[4] = (float) m02;
        matrix[5] = (float) m12;
    }
}
