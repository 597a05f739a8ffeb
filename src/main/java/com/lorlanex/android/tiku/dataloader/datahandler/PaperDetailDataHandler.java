/*
 * Counts answer callbacks against an expected total and reports the outcome through
 * OnDataFinishListener. The caller sets requestCount before the requests go out. Each onDataBack
 * adds one, while onDataFail reports at once without counting. Only the two counts travel in a
 * Parcel, so a copy rebuilt from one has no listener until setOnDataFinishListener is called.
 */
package com.lorlanex.android.tiku.dataloader.datahandler;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlanex.android.tiku.model.PaperUserAnswer;

import callback.DataCallback;
import callback.DataError;

/**
 * Counts the answers of a paper that come back in several requests, and says when all of them
 * are back or when one failed. It travels to the service that makes the requests in its intent.
 */
public class PaperDetailDataHandler implements DataCallback<PaperUserAnswer>, Parcelable {

    public interface OnDataFinishListener {
        void onAllBack();

        void onFail();
    }

    private int requestCount;
    private int backCount;
    private OnDataFinishListener onDataFinishListener;

    public PaperDetailDataHandler() {
    }

    /**
     * Reads in the order writeToParcel writes, requestCount then backCount; changing one order
     * without the other swaps the two values.
     */
    protected PaperDetailDataHandler(Parcel in) {
        requestCount = in.readInt();
        backCount = in.readInt();
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public void setOnDataFinishListener(OnDataFinishListener listener) {
        onDataFinishListener = listener;
    }

    @Override
    public void onDataBack(PaperUserAnswer data) {
        backCount++;
        // Fires on the call that reaches the total and on each call after it: with requestCount 3,
        // the third and any fourth back call onAllBack, and with 0 the first one does.
        if (backCount >= requestCount && onDataFinishListener != null) {
            onDataFinishListener.onAllBack();
        }
    }

    @Override
    public void onDataFail(DataError error) {
        // A failure does not raise backCount, so a failed request never counts toward all back.
        if (onDataFinishListener != null) {
            onDataFinishListener.onFail();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestCount);
        dest.writeInt(backCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaperDetailDataHandler> CREATOR = new Creator<PaperDetailDataHandler>() {
        @Override
        public PaperDetailDataHandler createFromParcel(Parcel in) {
            return new PaperDetailDataHandler(in);
        }

        @Override
        public PaperDetailDataHandler[] newArray(int size) {
            return new PaperDetailDataHandler[size];
        }
    };
}
