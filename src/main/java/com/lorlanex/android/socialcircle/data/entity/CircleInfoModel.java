package com.lorlanex.android.socialcircle.data.entity;

import com.lorlanex.android.socialcircle.model.SocialCircleRepository;

import java.io.Serializable;

/** A circle as its introduce page shows it: its exam, the goods it is sold with and whether the user may enter. */
public class CircleInfoModel implements Serializable {
    public int circleId;
    public String circleName;
    public String secondCategory;
    public String secondCategoryName;
    /** 3: the circle is sold with a goods group; other values: with one goods. */
    public int courseType;
    public long goodsGroupId;
    public boolean hasCircleAuth;
    /** The signed-in user's place in the circle; null when not signed in. */
    public SocialCircleRepository.CircleUserInfo userInfo;
    public StudyGoods studyGoods = new StudyGoods();

    /** The goods (and the user's order of it) through which the circle is entered. */
    public static class StudyGoods implements Serializable {
        public int goodsId;
        public int goodsBusinessType;
        public long buyOrderId;
        public int buyType;
    }
}
