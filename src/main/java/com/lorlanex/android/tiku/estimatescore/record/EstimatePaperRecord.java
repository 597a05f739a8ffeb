/*
 * Holds one user's answer record for one mock-scoring paper: counts of answered and submitted
 * items plus a map of EstimateSubmitInfo keyed by Long. The record travels in two forms: Gson
 * JSON, written by toString and read by fromJson, and an Android Parcel, written by writeToParcel
 * and read by the Parcel constructor that CREATOR calls. The two Parcel methods must keep the same
 * field order, or every field read after the first mismatch is wrong.
 */
package com.lorlanex.android.tiku.estimatescore.record;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CheckResult;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.estimatescore.data.entity.EstimateSubmitInfo;
import com.yy.android.educommon.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 模拟估分试卷答题记录
 */
public class EstimatePaperRecord implements Parcelable {

    //第一个版本
    private int schemaVersion;

    private long userId;
    private long paperId;
    //答题数据提交信息
    private Map<Long,EstimateSubmitInfo> submitInfos;

    private int answeredCount;
    private int submitCount;

    public EstimatePaperRecord(long paperId,long userId){
        this.paperId = paperId;
        this.userId = userId;
        // Records built here are stamped with schema version 1001, which both JSON and the Parcel
        // carry. Gson fills fields from the JSON rather than through this constructor, so a record
        // from fromJson has a version and a map only if its JSON does.
        this.schemaVersion =1001;
        this.submitInfos = new HashMap<>();
    }



    /**
     * 使用本地的测验记录
     * @param json
     * @return
     */
    @CheckResult
    public static EstimatePaperRecord fromJson(String json){
        // Logs the exception and returns null when Gson rejects the JSON, instead of throwing.
        // Gson also yields null for null or empty input, so callers must check the result;
        // @CheckResult flags callers that ignore it.
        try{
            Gson gson = new Gson();
            EstimatePaperRecord submitInfo = gson
                    .fromJson(json,EstimatePaperRecord.class);
            return submitInfo;
        }catch (Exception e){
            Logger.error("",e);
            return null;
        }
    }

    public Map<Long, EstimateSubmitInfo> getSubmitInfos() {
        return submitInfos;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public int getSubmitCount() {
        return submitCount;
    }

    public void setSubmitInfos(Map<Long, EstimateSubmitInfo> submitInfos) {
        this.submitInfos = submitInfos;
    }

    public void setAnsweredCount(int answeredCount) {
        this.answeredCount = answeredCount;
    }

    public void setSubmitCount(int submitCount) {
        this.submitCount = submitCount;
    }

    @Override
    public String toString(){
        Gson gson = new Gson();
        // Gives the same JSON shape that fromJson parses, so the string can be fed straight back
        // to fromJson.
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: paperId, userId,
        // schemaVersion, answeredCount, submitCount, the map size, then one key and value pair per map entry.
        dest.writeLong(paperId);
        dest.writeLong(userId);
        dest.writeInt(schemaVersion);
        dest.writeInt(answeredCount);
        dest.writeInt(submitCount);
        dest.writeInt(submitInfos.size());
        for (Map.Entry<Long,EstimateSubmitInfo> entry : submitInfos.entrySet()) {
            // writeValue stores a type tag with the key, which lets readValue return it as a Long.
            dest.writeValue(entry.getKey());
            // writeParcelable records the value's class name, which is why the reader must pass
            // EstimateSubmitInfo's class loader.
            dest.writeParcelable(entry.getValue(),flags);
        }
    }

    protected EstimatePaperRecord(Parcel in) {
        paperId = in.readLong();
        userId = in.readLong();
        schemaVersion = in.readInt();
        answeredCount = in.readInt();
        submitCount = in.readInt();
        // The map is always rebuilt as a new HashMap, so a record written with zero entries comes
        // back with an empty map rather than null.
        submitInfos = new HashMap<>();
        int size = in.readInt();
        for(int i = 0;i<size;i++){
            // The cast matches writeValue, which was handed the Long key.
            Long key = (Long) in.readValue(Long.class.getClassLoader());
            EstimateSubmitInfo submitInfo = in.readParcelable(
                    EstimateSubmitInfo.class.getClassLoader());
            submitInfos.put(key,submitInfo);
        }
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild records from a Parcel.
     */
    public static final Creator<EstimatePaperRecord> CREATOR = new Creator<EstimatePaperRecord>() {
        @Override
        public EstimatePaperRecord createFromParcel(Parcel in) {
            return new EstimatePaperRecord(in);
        }

        @Override
        public EstimatePaperRecord[] newArray(int size) {
            return new EstimatePaperRecord[size];
        }
    };
}
