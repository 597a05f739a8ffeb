package com.zaltenex.newclass.studycenter.category.bean;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.List;

/** A category tab: its page and its title. */
public class CategoryTabItem implements Serializable {
    public transient Fragment fragment;
    public String title;

    public CategoryTabItem(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
