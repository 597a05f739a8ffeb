package com.lorlanex.android.socialcircle.activerank.model;

import com.lorlanex.android.socialcircle.data.entity.ActiveRankModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What the ranking's share poster shows. */
public class ActiveRankData implements Serializable {
    public String secondCategoryId = "";
    public String goodsId = "";
    public ActiveRankType type;
    public String imageUrl;
    public String name;
    public List<ActiveRankModel> rankList = new ArrayList<>();

    /** The category's name is the poster's {@link #name}. */
    public String getSecondCategoryName() {
        return name;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        name = secondCategoryName;
    }

    /** The span's code (ActiveRankType.type) is the poster's {@link #type}. */
    public int getCategoryId() {
        return type == null ? 0 : type.type;
    }

    public void setCategoryId(int categoryId) {
        for (ActiveRankType t : ActiveRankType.values()) {
            if (t.type == categoryId) {
                type = t;
            }
        }
    }
}
