package com.lorlanex.android.account.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfoDicListBean implements Serializable {
}
