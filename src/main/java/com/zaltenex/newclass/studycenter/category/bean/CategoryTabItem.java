package com.zaltenex.newclass.studycenter.category.bean;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.List;

/** A category tab: its page, its title, its category and whether that is in the study plan. */
public class CategoryTabItem implements Serializable {
    public transient Fragment fragment;
    public String title;
    public long categoryId;
    public boolean inStudyPlan;

    public CategoryTabItem(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public CategoryTabItem(Fragment fragment, String title, long categoryId, boolean inStudyPlan) {
        this(fragment, title);
        this.categoryId = categoryId;
        this.inStudyPlan = inStudyPlan;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
