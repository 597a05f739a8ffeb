/*
 * Carries what a question-set screen needs about a bought goods: its categories, a paper or plan
 * item, its questions and a resource. It travels as a Parcelable in intents and is also
 * Serializable. Only some fields have setters, and the rest are set directly. The Parcel
 * constructor reads each field in exactly the order writeToParcel writes it, so the two must
 * change together.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrono.data.server.sc.entity.SCGoodsProductCategory;

import java.io.Serializable;
import java.util.List;

public class QuestionSetParams implements Serializable, Parcelable {
    public int buyType;
    public int categoryId;
    /**
     * Written as a typed list and read back through SCGoodsProductCategory.CREATOR; a null list is
     * written as null and comes back as null.
     */
    public List<SCGoodsProductCategory> categoryList;
    /**
     * Kept as a string; the analysis dialog parses it as a long and uses 0 when it is missing or
     * not a number.
     */
    public String deadline;
    public int goodsId;
    public long orderId;
    public int paperId;
    public String paperName;
    public long pathId;
    public int pathSource;
    public long periodId;
    public String planDate;
    public long productId;
    /**
     * Untyped; the analysis dialog accepts numbers or numeric strings here and turns anything else
     * into a null id.
     */
    public List<Object> questionList;
    public String quoteSubjectIds;
    /**
     * Travels as a Serializable inside the parcel, so the resource's class must be Serializable
     * for writeToParcel to succeed.
     */
    public com.velrono.data.server.cspro.entity.CSProSimpleResource resource;
    public int secondCategoryId;
    public String subjectIds;
    public int type;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setQuestionList(List<Object> questionList) {
        this.questionList = questionList;
    }

    public void setResource(com.velrono.data.server.cspro.entity.CSProSimpleResource resource) {
        this.resource = resource;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public QuestionSetParams() {
    }

    /** The question-set screen takes the params in its arguments as a Parcelable. */
    protected QuestionSetParams(Parcel in) {
        buyType = in.readInt();
        categoryId = in.readInt();
        categoryList = in.createTypedArrayList(SCGoodsProductCategory.CREATOR);
        deadline = in.readString();
        goodsId = in.readInt();
        orderId = in.readLong();
        paperId = in.readInt();
        paperName = in.readString();
        pathId = in.readLong();
        pathSource = in.readInt();
        periodId = in.readLong();
        planDate = in.readString();
        productId = in.readLong();
        // Uses this class's loader to rebuild the elements that writeList stored, so each element
        // must be a type a Parcel can write.
        questionList = in.readArrayList(QuestionSetParams.class.getClassLoader());
        quoteSubjectIds = in.readString();
        // The cast expects the stored object to be this resource type; null comes back as null.
        resource = (com.velrono.data.server.cspro.entity.CSProSimpleResource) in.readSerializable();
        secondCategoryId = in.readInt();
        subjectIds = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buyType);
        dest.writeInt(categoryId);
        dest.writeTypedList(categoryList);
        dest.writeString(deadline);
        dest.writeInt(goodsId);
        dest.writeLong(orderId);
        dest.writeInt(paperId);
        dest.writeString(paperName);
        dest.writeLong(pathId);
        dest.writeInt(pathSource);
        dest.writeLong(periodId);
        dest.writeString(planDate);
        dest.writeLong(productId);
        dest.writeList(questionList);
        dest.writeString(quoteSubjectIds);
        dest.writeSerializable(resource);
        dest.writeInt(secondCategoryId);
        dest.writeString(subjectIds);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionSetParams> CREATOR = new Creator<QuestionSetParams>() {
        @Override
        public QuestionSetParams createFromParcel(Parcel in) {
            return new QuestionSetParams(in);
        }

        @Override
        public QuestionSetParams[] newArray(int size) {
            return new QuestionSetParams[size];
        }
    };
}
