package com.velrono.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A bought course as the study centre shows it: the goods, its exam, until when it may be studied, and its
 * products (one a subject) with their lessons.
 */
public class SCCourseDetailBean implements Serializable {
    public int goodsId;
    public String goodsName;
    public String secondCategoryName;
    /** Milliseconds; the course may be studied until then. */
    public long endTime;
    public List<Product> productList;

    public static class Product implements Serializable {
        public int productId;
        /** The subject (category) the product teaches. */
        public long categoryId;
        public String name;
        public int lessonCount;
    }
}
