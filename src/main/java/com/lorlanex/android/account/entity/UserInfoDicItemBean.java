/*
 * One entry of a server choice list: its numeric id and display name, serializable.
 */
package com.lorlanex.android.account.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfoDicItemBean implements Serializable {
    public int dicId;
    public String dicName;

    public int getDicId() {
        return dicId;
    }

    public String getDicName() {
        return dicName;
    }
}
