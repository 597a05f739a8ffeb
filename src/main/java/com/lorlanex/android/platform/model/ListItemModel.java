package com.lorlanex.android.platform.model;

/**
 * An item of a list with several row kinds; type() is its view type.
 */
public interface ListItemModel {

    int type();
}
