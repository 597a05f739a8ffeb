/* Stand-in for the iText port's TextAlignment. */
package com.tanodxyz.itext722g.layout.properties;

public enum TextAlignment {
    LEFT, CENTER, RIGHT, JUSTIFIED, JUSTIFIED_ALL
}
