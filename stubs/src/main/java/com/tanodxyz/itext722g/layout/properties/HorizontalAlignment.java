/* Stand-in for the iText port's HorizontalAlignment. */
package com.tanodxyz.itext722g.layout.properties;

public enum HorizontalAlignment {
    LEFT, CENTER, RIGHT
}
