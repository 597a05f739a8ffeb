package com.lorlanex.android.tiku.data.equitycard;

import java.io.Serializable;
import java.util.List;

public class UserEquityCardModel implements Serializable {
    public boolean isNeedOpenEquityCard;
    public boolean isOpenedEquityCard;

    public boolean isNeedOpenEquityCard() {
        return isNeedOpenEquityCard;
    }

    public boolean isOpenedEquityCard() {
        return isOpenedEquityCard;
    }
}
