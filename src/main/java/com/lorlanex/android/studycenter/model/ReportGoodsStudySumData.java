package com.lorlanex.android.studycenter.model;

import java.io.Serializable;
import java.util.List;

public class ReportGoodsStudySumData implements Serializable {
}
