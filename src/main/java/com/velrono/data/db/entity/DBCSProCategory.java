package com.velrono.data.db.entity;

import java.io.Serializable;

/** A CSPro category (subject) of a course, as its category list gave it. */
public class DBCSProCategory implements Serializable {
    public int goodsId;
    public int categoryId;
    public String categoryName;
    public String categoryAlias;
}
