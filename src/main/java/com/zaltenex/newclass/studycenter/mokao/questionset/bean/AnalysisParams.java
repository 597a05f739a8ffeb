package com.zaltenex.newclass.studycenter.mokao.questionset.bean;

import java.io.Serializable;
import java.util.List;

public class AnalysisParams implements Serializable {
}
