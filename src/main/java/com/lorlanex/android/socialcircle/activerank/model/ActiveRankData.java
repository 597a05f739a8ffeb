package com.lorlanex.android.socialcircle.activerank.model;

import com.lorlanex.android.socialcircle.data.entity.ActiveRankModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What the ranking's share poster shows. */
public class ActiveRankData implements Serializable {
    public String secondCategoryId = "";
    public String secondCategoryName;
    public String goodsId = "";
    public int categoryId;
    public ActiveRankType type;
    public String imageUrl;
    public String name;
    public List<ActiveRankModel> rankList = new ArrayList<>();
}
