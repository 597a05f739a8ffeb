/*
 * Describes one equity card's offer for a second category id: its courses, benefit entries, a free
 * trial card, packages on sale and a rule text, plus one boolean flag per benefit. Most accessors
 * just return one flag, and some pairs of accessors read the same field.
 * getFirstDiscountBenefitsGoods walks plusBenefitsConfigList in order and asks each package's
 * discountEffective, which compares against the current clock. Its result can therefore change
 * between calls on an unchanged model.
 */
package com.lorlanex.android.tiku.data.equitycard;

import java.io.Serializable;
import java.util.List;

public class EquityCardInfoModel implements Serializable {
    public List<CourseBean> courseList;
    public com.lorlanex.android.tiku.data.equitycard.PlusBenefits draleLorBenefits;
    public FreeGoods freeGoods;
    public int freeGoodsGetStatus;
    public boolean hasDraleLorBenefits;
    public boolean hasFreeGoods;
    public boolean hasFromOneCaseToAnotherBenefits;
    public boolean hasVideoAnalysisBenefits;
    public boolean hasFrequencyQuestionBenefits;
    public boolean hasMonthlyExamLiveAnalysisBenefits;
    public boolean hasWrongQuestionPrintingBenefits;
    public boolean hasWrongQuestionBenefits;
    public boolean hasAiAnalysisBenefits;
    public boolean hasFXGGQuestionBenefits;
    public boolean isAssistantBenefits;
    public boolean isGoodsQuestionBenefits;
    /**
     * Packages on sale; getFirstDiscountBenefitsGoods scans this list in its stored order.
     */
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

    /**
     * Reads the same field as isAssistantBenefits, so the two always agree.
     */
    public boolean hasAssistantBenefits() {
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

    public boolean hasFrequencyQuestionBenefits() {
        return hasFrequencyQuestionBenefits;
    }

    public boolean hasMonthlyExamLiveAnalysisBenefits() {
        return hasMonthlyExamLiveAnalysisBenefits;
    }

    /**
     * Reads hasMonthlyExamLiveAnalysisBenefits, so it always matches
     * hasMonthlyExamLiveAnalysisBenefits().
     */
    public boolean isMonthExamHasLiveAnalysisBenefits() {
        return hasMonthlyExamLiveAnalysisBenefits;
    }

    public boolean hasWrongQuestionBenefits() {
        return hasWrongQuestionBenefits;
    }

    public boolean hasAiAnalysisBenefits() {
        return hasAiAnalysisBenefits;
    }

    public boolean hasWrongQuestionPrintingBenefits() {
        return hasWrongQuestionPrintingBenefits;
    }

    /** Whether the card gives the review-and-consolidate (复习巩固) questions. */
    public boolean hasFXGGQuestionBenefits() {
        return hasFXGGQuestionBenefits;
    }

    /** The first package on sale whose discount is still on, or null. */
    public EquityCardGoodsDetailModel getFirstDiscountBenefitsGoods() {
        // A null list yields null rather than throwing.
        if (plusBenefitsConfigList != null) {
            for (EquityCardGoodsDetailModel goods : plusBenefitsConfigList) {
                // Null entries are skipped and the first package with a live discount wins. For
                // packages [no discount, discounted, discounted] the second one is returned.
                if (goods != null && goods.discountEffective()) {
                    return goods;
                }
            }
        }
        // Also reached when the list is empty or no discount is still on.
        return null;
    }

    /** The course that comes with the card. */
    public static class CourseBean implements Serializable {
        public Long courseId;
    }

    /** The free trial card a user may take once. */
    public static class FreeGoods implements Serializable {
        public long goodsId;
        public int effectiveDays;
    }
}
