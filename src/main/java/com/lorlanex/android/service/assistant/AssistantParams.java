package com.lorlanex.android.service.assistant;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the AI assistant is opened with: the exam (category and second category), the question box,
 * the scene it is asked from, the title and status of the conversation, whether it may search, and
 * a flag of the scene. Passed to the assistant page as a Parcelable extra.
 */
public class AssistantParams implements Parcelable {

    private int categoryId;
    private int secondCategoryId;
    private long boxId;
    private String scene;
    private String title;
    private String status;
    private boolean canSearch;
    private boolean flag;

    public AssistantParams(int categoryId, long boxId, String scene) {
        this.categoryId = categoryId;
        this.boxId = boxId;
        this.scene = scene;
    }

    protected AssistantParams(Parcel in) {
        categoryId = in.readInt();
        secondCategoryId = in.readInt();
        boxId = in.readLong();
        scene = in.readString();
        title = in.readString();
        status = in.readString();
        canSearch = in.readInt() != 0;
        flag = in.readInt() != 0;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    public void setCanSearch(boolean canSearch) {
        this.canSearch = canSearch;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeInt(secondCategoryId);
        dest.writeLong(boxId);
        dest.writeString(scene);
        dest.writeString(title);
        dest.writeString(status);
        dest.writeInt(canSearch ? 1 : 0);
        dest.writeInt(flag ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AssistantParams> CREATOR = new Creator<AssistantParams>() {
        @Override
        public AssistantParams createFromParcel(Parcel in) {
            return new AssistantParams(in);
        }

        @Override
        public AssistantParams[] newArray(int size) {
            return new AssistantParams[size];
        }
    };

    @Override
    public String toString() {
        return "AssistantParams{categoryId=" + categoryId + ", secondCategoryId=" + secondCategoryId
                + ", boxId=" + boxId + ", scene=" + scene + ", title=" + title + ", status=" + status
                + ", canSearch=" + canSearch + ", flag=" + flag + "}";
    }
}
