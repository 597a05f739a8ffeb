package com.lorlanex.android.tiku.ui.home.index.model;

import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean;

import java.io.Serializable;
import java.util.List;

/**
 * The exam-card group of the home page: the cards (mock exam, monthly and weekly test) of the
 * requested card type, read as examCardList, cards or examCards.
 */
public class HomeClassifyExamModel implements Serializable {
    private int categoryId;
    private List<HomeExamCardBean> examCardList;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public List<HomeExamCardBean> getExamCardList() {
        return examCardList;
    }

    public void setExamCardList(List<HomeExamCardBean> examCardList) {
        this.examCardList = examCardList;
    }

    public List<HomeExamCardBean> getCards() {
        return examCardList;
    }

    public List<HomeExamCardBean> getExamCards() {
        return examCardList;
    }
}
