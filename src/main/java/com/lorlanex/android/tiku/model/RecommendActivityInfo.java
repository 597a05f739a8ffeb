/*
 * Banners and recommended goods groups held together; either list stays null until set.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class RecommendActivityInfo implements Serializable {
    public List<Banner> banner;
    public List<com.lorlanex.android.tiku.data.home.entity.GoodsGroupRecommendBean> classList;
}
