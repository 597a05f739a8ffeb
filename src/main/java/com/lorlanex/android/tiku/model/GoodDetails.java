/*
 * Serializable pair of a goods item's list price and sale price, as ints.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class GoodDetails implements Serializable {
    public int price;
    public int salePrice;
}
