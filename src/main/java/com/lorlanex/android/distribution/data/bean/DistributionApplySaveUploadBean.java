package com.lorlanex.android.distribution.data.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class DistributionApplySaveUploadBean implements Serializable {
    public String address;
    public String bankCardId;
    public String cardBack;
    public String cardFront;
    public String cardId;
    public String name;
    public String phone;
    public int sex;

    /** The first page (personal information) is complete: every field but the bank card is filled. */
    public boolean isEnableButtonForFirstPage() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardId) && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(address);
    }
}
