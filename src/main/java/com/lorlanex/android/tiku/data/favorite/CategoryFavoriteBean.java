package com.lorlanex.android.tiku.data.favorite;

import java.io.Serializable;
import java.util.List;

public class CategoryFavoriteBean implements Serializable {
    /** The chapter, section or knowledge point's name. */
    public String name;
    /** The favorited questions under this node, counting its children's. */
    public List<Long> questionIds = new java.util.ArrayList<>();
    /** Sections under a chapter, knowledge points under a section; null for a leaf. */
    public List<CategoryFavoriteBean> childrenList;
}
