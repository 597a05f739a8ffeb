package com.lorlanex.android.tiku.data.brush.entity;

import java.io.Serializable;
import java.util.List;

public class UserPkRecordInfo implements Serializable {
}
