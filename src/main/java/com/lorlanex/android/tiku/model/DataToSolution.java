package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a report hands to its solution page (through the disk cache): the answer card's questions,
 * the paper or homework with the user's answers, the wrong question ids, and where to start.
 * type 1 opens at position, type 2 shows only the wrong questions, type 3 is a brush challenge.
 */
public class DataToSolution implements Serializable, Parcelable {
    public ArrayList<ReportQuestionItem> gridItems;
    public Homework homeinfo;
    public HomeworkAnswer homeworkAnswer;
    public PaperContent paperContent;
    public PaperUserAnswer paperUserAnswer;
    public int position;
    public int type;
    public ArrayList<Long> wrongIds;

    public DataToSolution() {
    }

    /**
     * The answer card grouped by question group, in card order; with onlyWrong just the wrong
     * questions, and groups left empty are dropped. Null when there are no card items.
     */
    public List<Pair<String, List<ReportQuestionItem>>> getPaperAnswerPairs(boolean onlyWrong) {
        if (gridItems == null) {
            return null;
        }
        Map<String, List<ReportQuestionItem>> groups = new LinkedHashMap<>();
        for (ReportQuestionItem item : gridItems) {
            if (onlyWrong && !isWrong(item)) {
                continue;
            }
            String name = item.groupName != null ? item.groupName : "";
            List<ReportQuestionItem> group = groups.get(name);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(name, group);
            }
            group.add(item);
        }
        List<Pair<String, List<ReportQuestionItem>>> pairs = new ArrayList<>();
        for (Map.Entry<String, List<ReportQuestionItem>> entry : groups.entrySet()) {
            pairs.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        return pairs;
    }

    private boolean isWrong(ReportQuestionItem item) {
        return wrongIds != null ? wrongIds.contains(item.questionId) : item.isAnswerWrong();
    }

    @SuppressWarnings("unchecked")
    protected DataToSolution(Parcel in) {
        gridItems = (ArrayList<ReportQuestionItem>) in.readSerializable();
        homeinfo = new com.google.gson.Gson().fromJson(in.readString(), Homework.class);
        homeworkAnswer = (HomeworkAnswer) in.readSerializable();
        // PaperContent holds the Parcelable, not Serializable, PaperInfo, and Homework its Parcelable
        // Questions: they go as JSON.
        paperContent = new com.google.gson.Gson().fromJson(in.readString(), PaperContent.class);
        paperUserAnswer = (PaperUserAnswer) in.readSerializable();
        position = in.readInt();
        type = in.readInt();
        wrongIds = (ArrayList<Long>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(gridItems);
        dest.writeString(new com.google.gson.Gson().toJson(homeinfo));
        dest.writeSerializable(homeworkAnswer);
        dest.writeString(new com.google.gson.Gson().toJson(paperContent));
        dest.writeSerializable(paperUserAnswer);
        dest.writeInt(position);
        dest.writeInt(type);
        dest.writeSerializable(wrongIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataToSolution> CREATOR = new Creator<DataToSolution>() {
        @Override
        public DataToSolution createFromParcel(Parcel in) {
            return new DataToSolution(in);
        }

        @Override
        public DataToSolution[] newArray(int size) {
            return new DataToSolution[size];
        }
    };
}
