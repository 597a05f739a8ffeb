/* Stand-in for the iText port's PageSize: the standard page sizes, in points. */
package com.tanodxyz.itext722g.kernel.geom;

public class PageSize extends Rectangle {
    public static final PageSize A4 = new PageSize(595, 842);
    public static final PageSize DEFAULT = A4;

    public PageSize(float width, float height) {
        super(0, 0, width, height);
    }

}
