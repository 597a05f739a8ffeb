package com.lorlanex.android.examchannel.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The exam channel (the entry to the exam's own channel page) shown at the foot of the home page:
 * null while the exam has none. Pages observe it to redraw that row.
 */
public class ExamChannelStore {

    private static final ExamChannelStore INSTANCE = new ExamChannelStore();

    private final MutableLiveData<ExamChannelItem> channelLiveData = new MutableLiveData<>();

    public static ExamChannelStore getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<ExamChannelItem> getChannelLiveData() {
        return channelLiveData;
    }

    public LiveData<ExamChannelItem> getExamChannel() {
        return channelLiveData;
    }

    /** The current channel, or null. */
    public ExamChannelItem getData() {
        return channelLiveData.getValue();
    }

    public ExamChannelItem getCurrent() {
        return getData();
    }
}
