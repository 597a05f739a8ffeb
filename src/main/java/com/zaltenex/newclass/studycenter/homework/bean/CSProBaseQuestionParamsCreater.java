package com.zaltenex.newclass.studycenter.homework.bean;

import java.io.Serializable;
import java.util.List;

public class CSProBaseQuestionParamsCreater implements Serializable {
    public com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams createCSProBaseQuestionParams;
}
