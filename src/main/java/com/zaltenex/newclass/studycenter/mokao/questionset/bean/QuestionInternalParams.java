package com.zaltenex.newclass.studycenter.mokao.questionset.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionInternalParams implements Serializable {
    public long buyOrderId;
    public long categoryId;
    public long goodsId;
    public String productName;
    public int productType;
    public String secondCategory;
}
