package com.lorlanex.android.tiku.data.equitycard;

import java.io.Serializable;
import java.util.List;

public class EquityCardInfoModel implements Serializable {
    public List<Object> courseList;
    public com.lorlanex.android.tiku.data.equitycard.PlusBenefits draleLorBenefits;
    public List<Object> freeGoods;
    public int freeGoodsGetStatus;
    public boolean hasDraleLorBenefits;
    public boolean hasFreeGoods;
    public boolean hasFromOneCaseToAnotherBenefits;
    public boolean hasVideoAnalysisBenefits;
    public boolean isAssistantBenefits;
    public boolean isGoodsQuestionBenefits;
    public List<Object> plusBenefitsConfigList;
    public List<Object> plusBenefitsList;
    public String rule;
    public int secondCategoryId;

    public com.lorlanex.android.tiku.data.equitycard.PlusBenefits getDraleLorBenefits() {
        return draleLorBenefits;
    }

    public boolean isAssistantBenefits() {
        return isAssistantBenefits;
    }

    public boolean isGoodsQuestionBenefits() {
        return isGoodsQuestionBenefits;
    }
}
