package com.lorlanex.android.distribution.data.bean;

import java.io.Serializable;
import java.util.List;

public class DistributionApplySaveUploadBean implements Serializable {
    public String address;
    public String bankCardId;
    public String cardBack;
    public String cardFront;
    public String cardId;
    public boolean isEnableButtonForFirstPage;
    public String name;
    public String phone;
    public int sex;

    public boolean isEnableButtonForFirstPage() {
        return isEnableButtonForFirstPage;
    }
}
