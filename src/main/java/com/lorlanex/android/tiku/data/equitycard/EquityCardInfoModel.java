package com.lorlanex.android.tiku.data.equitycard;

import java.io.Serializable;
import java.util.List;

public class EquityCardInfoModel implements Serializable {
    public List<Course> courseList;
    public com.lorlanex.android.tiku.data.equitycard.PlusBenefits draleLorBenefits;
    /** The free trial card on offer, when hasFreeGoods. */
    public FreeGoods freeGoods;
    /** The first-purchase discount offer. */
    public EquityCardGoodsDetailModel firstDiscountBenefitsGoods;
    public int freeGoodsGetStatus;
    public boolean hasDraleLorBenefits;
    public boolean hasFreeGoods;
    public boolean hasFromOneCaseToAnotherBenefits;
    public boolean hasFrequencyQuestionBenefits;
    public boolean hasMonthlyExamLiveAnalysisBenefits;
    public boolean hasWrongQuestionPrintingBenefits;
    public boolean hasVideoAnalysisBenefits;
    public boolean isAssistantBenefits;
    public boolean isGoodsQuestionBenefits;
    public List<EquityCardGoodsDetailModel> plusBenefitsConfigList;
    public List<PlusBenefits> plusBenefitsList;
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

    public boolean hasFreeGoods() {
        return hasFreeGoods;
    }

    public boolean hasDraleLorBenefits() {
        return hasDraleLorBenefits;
    }

    public boolean hasFromOneCaseToAnotherBenefits() {
        return hasFromOneCaseToAnotherBenefits;
    }

    public boolean hasVideoAnalysisBenefits() {
        return hasVideoAnalysisBenefits;
    }

    public boolean hasAssistantBenefits() {
        return isAssistantBenefits;
    }

    public boolean hasFrequencyQuestionBenefits() {
        return hasFrequencyQuestionBenefits;
    }

    public boolean hasMonthlyExamLiveAnalysisBenefits() {
        return hasMonthlyExamLiveAnalysisBenefits;
    }

    public boolean isMonthExamHasLiveAnalysisBenefits() {
        return hasMonthlyExamLiveAnalysisBenefits;
    }

    public boolean hasWrongQuestionPrintingBenefits() {
        return hasWrongQuestionPrintingBenefits;
    }

    public static class Course implements Serializable {
        public long courseId;
    }

    public static class FreeGoods implements Serializable {
        /** Days the free card lasts. */
        public int effectiveDays;
    }
}
