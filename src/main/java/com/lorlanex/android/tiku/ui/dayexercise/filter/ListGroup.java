/*
 * Holds one filter group: its header row, which reports type 1 to the adapter, and the option
 * items listed under it. The adapter reads getItems to build the rows. On a tap it writes
 * currentSelectedIndex and, for the multi-choice group, selectedSet.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import com.lorlanex.android.platform.model.ListItemModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A filter group (header row, type 1) with its option items; the question-type group keeps a set
 * of the selected values besides the single selected index.
 */
public class ListGroup implements ListItemModel {
    private int id;
    private String name;
    /**
     * Starts as an empty list, but setItems can replace it with null; the adapter then shows the
     * header with no rows under it.
     */
    private List<ListGroupItem> items = new ArrayList<>();
    private int currentSelectedIndex;
    /**
     * Insertion-ordered, so values come back in the order they were chosen; getSelectedSet returns
     * this same object, and callers change it in place.
     */
    private final Set<Integer> selectedSet = new LinkedHashSet<>();
    private String screenQuestionCountString;

    @Override
    public int type() {
        return 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListGroupItem> getItems() {
        return items;
    }

    public void setItems(List<ListGroupItem> items) {
        this.items = items;
    }

    public int getCurrentSelectedIndex() {
        return currentSelectedIndex;
    }

    public void setCurrentSelectedIndex(int currentSelectedIndex) {
        this.currentSelectedIndex = currentSelectedIndex;
    }

    public Set<Integer> getSelectedSet() {
        return selectedSet;
    }

    public String getScreenQuestionCountString() {
        return screenQuestionCountString;
    }

    public void setScreenQuestionCountString(String screenQuestionCountString) {
        this.screenQuestionCountString = screenQuestionCountString;
    }
}
