package com.lorlanex.android.account.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfoDicItemBean implements Serializable {
    public java.lang.Object dicId;
    public java.lang.CharSequence dicName;

    public java.lang.Object getDicId() {
        return dicId;
    }

    public java.lang.CharSequence getDicName() {
        return dicName;
    }
}
