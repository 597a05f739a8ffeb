package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class Course implements Serializable {
}
