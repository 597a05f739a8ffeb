/*
 * Carries the play page's opening data across an Intent as a Parcelable: ids of the course, path,
 * resource and video, plan dates and times, and the attached homework and enhance exercise.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor, called through
 * CREATOR, reads them back in that same order. The two lists must stay in step, because a Parcel
 * holds no field names and a field added to only one side shifts every later read.
 */
package com.zaltenex.newclass.cspro.bean;

import android.os.Parcel;
import android.os.Parcelable;


/** What the CSPro play page is opened with; passed as a Parcelable extra ("intent_params"). */
public class CSProPlayBackVideoParams implements Parcelable {
    public String CSProEnhance;
    /**
     * Kept apart from enhanceExerciseInfo, though both have the same type; each travels in its own
     * Parcel slot.
     */
    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo CSProEnhanceExerciseInfo;
    /**
     * Goes through Java serialization inside the Parcel rather than as a Parcelable.
     */
    public com.velrono.data.server.cspro.response.csprovideo.HomeworkInfo CSProHomeworkInfo;
    public long buyOrderId;
    public int categoryId;
    /**
     * Boxed so null can mean unset; writeValue and readValue carry the null across.
     */
    public Integer courseType;
    public long endDate;
    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo enhanceExerciseInfo;
    public int goodsId;
    public long knowledgeId;
    public String knowledgeName;
    public long pathId;
    public int pathSource;
    public String planDate;
    public long playTime;
    public long productId;
    public String productName;
    public long resourceId;
    /**
     * Boxed like courseType, so a null survives the trip.
     */
    public Long resourceTaskId;
    public int secondCategoryId;
    public long stageId;
    public long startDate;
    public long videoId;

    public String getCSProEnhance() {
        return CSProEnhance;
    }

    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo getCSProEnhanceExerciseInfo() {
        return CSProEnhanceExerciseInfo;
    }

    public com.velrono.data.server.cspro.response.csprovideo.HomeworkInfo getCSProHomeworkInfo() {
        return CSProHomeworkInfo;
    }

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public long getEndDate() {
        return endDate;
    }

    public com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo getEnhanceExerciseInfo() {
        return enhanceExerciseInfo;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public int getPathSource() {
        return pathSource;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public String getPlanDate() {
        return planDate;
    }

    public long getPlayTime() {
        return playTime;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * The field is public and has no matching getter.
     */
    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public Long getResourceTaskId() {
        return resourceTaskId;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public long getStageId() {
        return stageId;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getVideoId() {
        return videoId;
    }

    public CSProPlayBackVideoParams() {
    }

    /**
     * Used by CREATOR; each read must match the type and position of the write in writeToParcel.
     */
    protected CSProPlayBackVideoParams(Parcel in) {
        CSProEnhance = in.readString();
        // Passing this class's own loader lets the Parcel find CSProEnhanceExerciseInfo's CREATOR;
        // a null written by writeParcelable reads back as null.
        CSProEnhanceExerciseInfo = in.readParcelable(com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo.class.getClassLoader());
        // The cast must match the type that was written; a null that was written reads back as
        // null.
        CSProHomeworkInfo = (com.velrono.data.server.cspro.response.csprovideo.HomeworkInfo) in.readSerializable();
        buyOrderId = in.readLong();
        categoryId = in.readInt();
        // readValue pairs with writeValue, which tags the value with its type and handles null, so
        // a plain readInt here would misread the stream.
        courseType = (Integer) in.readValue(Integer.class.getClassLoader());
        endDate = in.readLong();
        enhanceExerciseInfo = in.readParcelable(com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo.class.getClassLoader());
        goodsId = in.readInt();
        knowledgeId = in.readLong();
        knowledgeName = in.readString();
        pathId = in.readLong();
        pathSource = in.readInt();
        planDate = in.readString();
        playTime = in.readLong();
        productId = in.readLong();
        productName = in.readString();
        resourceId = in.readLong();
        resourceTaskId = (Long) in.readValue(Long.class.getClassLoader());
        secondCategoryId = in.readInt();
        stageId = in.readLong();
        startDate = in.readLong();
        videoId = in.readLong();
    }

    /**
     * Must write exactly what the constructor reads, field by field, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CSProEnhance);
        dest.writeParcelable(CSProEnhanceExerciseInfo, flags);
        dest.writeSerializable(CSProHomeworkInfo);
        dest.writeLong(buyOrderId);
        dest.writeInt(categoryId);
        dest.writeValue(courseType);
        dest.writeLong(endDate);
        dest.writeParcelable(enhanceExerciseInfo, flags);
        dest.writeInt(goodsId);
        dest.writeLong(knowledgeId);
        dest.writeString(knowledgeName);
        dest.writeLong(pathId);
        dest.writeInt(pathSource);
        dest.writeString(planDate);
        dest.writeLong(playTime);
        dest.writeLong(productId);
        dest.writeString(productName);
        dest.writeLong(resourceId);
        dest.writeValue(resourceTaskId);
        dest.writeInt(secondCategoryId);
        dest.writeLong(stageId);
        dest.writeLong(startDate);
        dest.writeLong(videoId);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are among the contents.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the object on the receiving side;
     * newArray supplies arrays of these params.
     */
    public static final Creator<CSProPlayBackVideoParams> CREATOR = new Creator<CSProPlayBackVideoParams>() {
        @Override
        public CSProPlayBackVideoParams createFromParcel(Parcel in) {
            return new CSProPlayBackVideoParams(in);
        }

        @Override
        public CSProPlayBackVideoParams[] newArray(int size) {
            return new CSProPlayBackVideoParams[size];
        }
    };
}
