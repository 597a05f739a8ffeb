package com.lorlanex.android.tiku.ui.home.index.model;

import java.io.Serializable;

/**
 * A feature tile of the home page: icon, title and subtitle. The icon resource id also tells the
 * features apart (featureType). data carries what the tile shows beside its title, e.g. the
 * clock-in model of the day-exercise tile.
 */
public class HomeFeatureModel implements Serializable {
    private int iconRes;
    private String title;
    private String subTitle;
    private int jumpType;
    private Object data;
    /** The class of data, so that a page read back from the disk cache (JSON) gets data of that class again. */
    private String dataClass;
    /** The mock exam the tile opens, for the mock-exam tile. */
    private long paperId;

    public HomeFeatureModel() {
    }

    public HomeFeatureModel(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getImageRes() {
        return iconRes;
    }

    /** The feature, identified by its icon resource id. */
    public int featureType() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubtitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public Object getData() {
        if (data instanceof java.util.Map && dataClass != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            try {
                data = gson.fromJson(gson.toJsonTree(data), Class.forName(dataClass));
            } catch (ClassNotFoundException e) {
                return data;
            }
        }
        return data;
    }

    public Object getExtra() {
        return getData();
    }

    public void setData(Object data) {
        this.data = data;
        this.dataClass = data == null ? null : data.getClass().getName();
    }
}
