package com.lorlanex.android.tiku.ui.model;

import java.io.Serializable;
import java.util.List;

public class BaseModel implements Serializable {
}
