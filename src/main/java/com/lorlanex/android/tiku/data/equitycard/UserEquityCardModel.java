package com.lorlanex.android.tiku.data.equitycard;

import java.io.Serializable;
import java.util.List;

public class UserEquityCardModel implements Serializable {
    private static final long SEVEN_DAYS_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public boolean isNeedOpenEquityCard;
    public boolean isOpenedEquityCard;
    /** The card bought but not started yet: it takes effect at showTime. */
    public boolean isEquityCardEffective;
    /** The card ran out at endTime. */
    public boolean isEquityCardOverdue;
    public int secondCategoryId;
    /** When the opened card ends, or when a bought card starts. */
    public Long showTime;
    public long endTime;
    /** How many users opened the card. */
    public Integer total;
    /** How many questions the card's assistant still answers; null when not given. */
    public Integer answerNum;

    public boolean isNeedOpenEquityCard() {
        return isNeedOpenEquityCard;
    }

    public boolean isOpenedEquityCard() {
        return isOpenedEquityCard;
    }

    public boolean isEquityCardEffective() {
        return isEquityCardEffective;
    }

    public boolean isEquityCardOverdue() {
        return isEquityCardOverdue;
    }

    /** Never opened, or ran out more than seven days ago. */
    public boolean isNeedOpenEquityCardOrOverdue7Days() {
        return isNeedOpenEquityCard
                || (isEquityCardOverdue && System.currentTimeMillis() - endTime > SEVEN_DAYS_MILLIS);
    }
}
