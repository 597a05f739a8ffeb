/*
 * Server reply for category and icon lists: data holds a DataBean with two lists, cateList of
 * CateListBean entries (big image, title, tag, second category, isAll flag) and iconList of
 * IconListBean entries (picture, title, tag, url). Every field is public and also has a getter,
 * while only data and iconList have setters. All nested types are static and Serializable, so the
 * whole reply serializes together.
 */
package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CategoryAndIconListRes extends BaseRes implements Serializable {
    public com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean data;

    public com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean getData() {
        return data;
    }

    /**
     * Stores the given DataBean itself, not a copy, so later changes to that object show through
     * this reply.
     */
    public void setData(com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public java.util.List<com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean.CateListBean> cateList;
        public List<com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean.IconListBean> iconList;

        /**
         * cateList has no setter; it is replaced only by assigning the public field.
         */
        public java.util.List<com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean.CateListBean> getCateList() {
            return cateList;
        }

        public List<com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean.IconListBean> getIconList() {
            return iconList;
        }

        /**
         * Keeps the caller's list rather than a copy, so both sides share and see the same edits.
         */
        public void setIconList(List<com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean.IconListBean> iconList) {
            this.iconList = iconList;
        }

        public static class CateListBean implements Serializable {
            public String bigImage;
            /**
             * isAll is an int, not a boolean; the code gives its values no meaning.
             */
            public int isAll;
            public String secondCategory;
            public String tag;
            public String title;

            public String getBigImage() {
                return bigImage;
            }

            public int getIsAll() {
                return isAll;
            }

            public String getSecondCategory() {
                return secondCategory;
            }

            public String getTag() {
                return tag;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Each icon pairs a picture and title with the url it links to.
         */
        public static class IconListBean implements Serializable {
            public String pic;
            public String tag;
            public String title;
            public String url;

            public String getPic() {
                return pic;
            }

            public String getTag() {
                return tag;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
