/*
 * Wraps the top-level CategoryFavoriteBean nodes of the favorites tree as data over BaseRes.
 */
package com.lorlanex.android.tiku.data.favorite;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CategoryFavoriteRes extends BaseRes implements Serializable {
    public List<CategoryFavoriteBean> data;
}
