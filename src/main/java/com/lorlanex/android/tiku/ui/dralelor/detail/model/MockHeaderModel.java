package com.lorlanex.android.tiku.ui.dralelor.detail.model;

import java.io.Serializable;
import java.util.List;

public class MockHeaderModel implements Serializable {
    public String mockSubject;
    public String title;
}
