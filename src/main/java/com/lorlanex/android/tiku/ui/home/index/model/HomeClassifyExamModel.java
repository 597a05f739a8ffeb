package com.lorlanex.android.tiku.ui.home.index.model;

import java.io.Serializable;
import java.util.List;

public class HomeClassifyExamModel implements Serializable {
    public long answerId;
    public List<Object> cards;
    public long categoryId;
    public List<Object> examCardList;
    public int examStatus;
    public boolean hasRecordLocal;
    public long id;
    public String mockSubject;
    public int type;

    public long getCategoryId() {
        return categoryId;
    }

    public List<Object> getExamCardList() {
        return examCardList;
    }
}
