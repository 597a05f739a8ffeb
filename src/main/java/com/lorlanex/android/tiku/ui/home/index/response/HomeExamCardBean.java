package com.lorlanex.android.tiku.ui.home.index.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeExamCardBean implements Serializable {
    /** The submitted answer sheet, empty while the paper is not handed in. */
    public String answerId;
    /** The paper's or exam's title. */
    public String name;
    /** 1 once the paper is handed in. */
    public int examStatus;
    public long endTime;
    public boolean hasRecordLocal;
    public long id;
    public List<String> imgList = new ArrayList<>();
    public boolean isHasRecordLocal;
    public boolean isNotStart;
    public boolean isReservation;
    public boolean isWeeklyTestType;
    public MockSubjectBean mockSubject;
    public int num;
    public int paperType;
    public int reservationNum;
    public long startTime;
    public int type;

    public void setHasRecordLocal(boolean hasRecordLocal) {
        this.hasRecordLocal = hasRecordLocal;
        this.isHasRecordLocal = hasRecordLocal;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public boolean isHasRecordLocal() {
        return isHasRecordLocal;
    }

    public boolean isNotStart() {
        return isNotStart;
    }

    public boolean isReservation() {
        return isReservation;
    }

    /** 1 marks the card reserved. */
    public void setIsReservation(int isReservation) {
        this.isReservation = isReservation == 1;
    }

    /** The card's time text counts down until the exam has ended. */
    public boolean isNeedRefreshTime() {
        return endTime > System.currentTimeMillis();
    }

    public boolean isWeeklyTestType() {
        return isWeeklyTestType;
    }

    public MockSubjectBean getMockSubject() {
        return mockSubject;
    }

    public int getReservationNum() {
        return reservationNum;
    }

    public void setReservationNum(int reservationNum) {
        this.reservationNum = reservationNum;
    }
}
