package com.lorlanex.android.tiku.ui.dralelor.mymock.model;

import java.io.Serializable;
import java.util.List;

public class MyMockModel implements Serializable {
}
