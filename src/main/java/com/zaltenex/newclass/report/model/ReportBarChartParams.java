package com.zaltenex.newclass.report.model;

import java.io.Serializable;
import java.util.List;

public class ReportBarChartParams implements Serializable {
}
