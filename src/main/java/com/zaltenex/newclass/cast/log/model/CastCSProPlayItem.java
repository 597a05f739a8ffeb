/*
 * Carries one CSPro lesson video to the cast screen as a Serializable value, so it can travel in
 * an Intent extra. Every field is set once in the constructor, and bestUrl picks the address to
 * cast.
 */
package com.zaltenex.newclass.cast.log.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A CSPro lesson video handed to the cast screen: the lesson and resource, where it stands (s),
 * its video in three definitions, the speed, and the path and course it belongs to.
 */
public class CastCSProPlayItem implements Serializable {
    public final int lessonId;
    public final long resourceId;
    public final long objId;
    public final int status;
    public final int duration;
    public final long playPosition;
    public final long startPosition;
    public final String hdUrl;
    public final String sdUrl;
    public final String superUrl;
    public final float speed;
    public final int pathSource;
    public final String planDate;
    public final int lessonType;
    public final long productId;
    public final int categoryId;
    public final int goodsId;
    public final long pathId;

    /**
     * Values are stored as given, with no checks, so null URLs are allowed and left for bestUrl to
     * skip.
     */
    public CastCSProPlayItem(int lessonId, long resourceId, long objId, int status, int duration, long playPosition,
                             long startPosition, String hdUrl, String sdUrl, String superUrl, float speed, int pathSource,
                             String planDate, int lessonType, long productId, int categoryId, int goodsId, long pathId) {
        this.lessonId = lessonId;
        this.resourceId = resourceId;
        this.objId = objId;
        this.status = status;
        this.duration = duration;
        this.playPosition = playPosition;
        this.startPosition = startPosition;
        this.hdUrl = hdUrl;
        this.sdUrl = sdUrl;
        this.superUrl = superUrl;
        this.speed = speed;
        this.pathSource = pathSource;
        this.planDate = planDate;
        this.lessonType = lessonType;
        this.productId = productId;
        this.categoryId = categoryId;
        this.goodsId = goodsId;
        this.pathId = pathId;
    }

    /** The video in the best definition it has. */
    public String bestUrl() {
        // The order is super, then hd, then sd, and an empty string counts as absent just like
        // null. If superUrl is empty and hdUrl is set, the result is hdUrl, and if all three are
        // empty the result is null. CastCourseRecordPlayItem tries hd, md and sd instead.
        if (!TextUtils.isEmpty(superUrl)) {
            return superUrl;
        }
        if (!TextUtils.isEmpty(hdUrl)) {
            return hdUrl;
        }
        return TextUtils.isEmpty(sdUrl) ? null : sdUrl;
    }
}
