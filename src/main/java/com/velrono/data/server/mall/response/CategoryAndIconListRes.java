package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CategoryAndIconListRes extends BaseRes implements Serializable {
    public com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean data;

    public com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean getData() {
        return data;
    }

    public void setData(com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public java.util.List<com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean.CateListBean> cateList;
        public java.util.List<com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean.IconListBean> iconList;

        public java.util.List<com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean.CateListBean> getCateList() {
            return cateList;
        }

        public java.util.List<com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean.IconListBean> getIconList() {
            return iconList;
        }

        public static class CateListBean implements Serializable {
        }

        public static class IconListBean implements Serializable {
        }
    }
}
