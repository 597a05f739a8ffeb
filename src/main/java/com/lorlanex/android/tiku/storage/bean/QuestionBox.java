package com.lorlanex.android.tiku.storage.bean;

/**
 * A question box (subject) of an exam, as the API lists it.
 */
public class QuestionBox {

    public Long id;
    public String name;
    /** The first-level category the box belongs to. */
    public Long category_id;
    /** The exam (second-level category). */
    public Long second_category;
    public String box_id;
    public int total;
    /** 0: bought, 1: partly open, 2: locked. */
    public int permission;
    public boolean isSelected;

    public QuestionBox() {
    }

    public QuestionBox(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSafeId() {
        return id == null ? 0L : id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The category id as the screens take it (an int, as the categories are numbered). */
    public Integer getCategory_id() {
        return category_id == null ? null : category_id.intValue();
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public int getSafeCategoryId() {
        return category_id == null ? 0 : category_id.intValue();
    }

    /** The exam id as the screens take it (an int, as getCategory_id). */
    public Integer getSecond_category() {
        return second_category == null ? null : second_category.intValue();
    }

    public void setSecond_category(Long second_category) {
        this.second_category = second_category;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /** The title of the box's page in a tab strip: its name. */
    public String getPageTitle() {
        return name;
    }
}
