/*
 * Serializable read-only view of six fields with getters for five of them, none for homework_id,
 * and no setters, so values arrive through the public fields or Java deserialization.
 */
package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class WelsaNexRecordDetail implements Serializable {
    public long homework_id;
    public String homework_name;
    public int num;
    public int random_type;
    public int right_count;
    public long update_date;

    public String getHomework_name() {
        return homework_name;
    }

    public int getNum() {
        return num;
    }

    public int getRandom_type() {
        return random_type;
    }

    public int getRight_count() {
        return right_count;
    }

    public long getUpdate_date() {
        return update_date;
    }
}
