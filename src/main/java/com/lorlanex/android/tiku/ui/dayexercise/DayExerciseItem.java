/*
 * Plain mutable holder for a daily exercise entry's id, type, count and title; nothing here
 * interprets the values.
 */
package com.lorlanex.android.tiku.ui.dayexercise;

public class DayExerciseItem {
    private long id;
    private int type;
    private int count;
    private String title;

    /**
     * Only type and count are set here, so id stays 0 and title stays null until their setters are
     * called.
     */
    public DayExerciseItem(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
