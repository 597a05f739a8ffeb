/*
 * Item data for a title row: its text, held as a CharSequence that can carry styled text, and
 * whether an icon shows.
 */
package com.zaltenex.newclass.cspro.model;

import java.io.Serializable;
import java.util.List;

public class TitleItem implements Serializable {
    public boolean isIconVisible;
    public java.lang.CharSequence title;

    public boolean isIconVisible() {
        return isIconVisible;
    }

    public java.lang.CharSequence getTitle() {
        return title;
    }
}
