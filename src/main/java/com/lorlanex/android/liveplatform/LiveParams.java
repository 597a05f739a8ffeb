package com.lorlanex.android.liveplatform;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which live class to enter: the channel (sid) and sub-channel (ssid) of the live room, the
 * lesson, its title and the class room.
 */
public class LiveParams implements Parcelable {

    public final long sid;
    public final long ssid;
    public final long lessonId;
    public final String title;
    public final long roomId;

    public LiveParams(long sid, long ssid, long lessonId, String title, long roomId) {
        this.sid = sid;
        this.ssid = ssid;
        this.lessonId = lessonId;
        this.title = title;
        this.roomId = roomId;
    }

    protected LiveParams(Parcel in) {
        sid = in.readLong();
        ssid = in.readLong();
        lessonId = in.readLong();
        title = in.readString();
        roomId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sid);
        dest.writeLong(ssid);
        dest.writeLong(lessonId);
        dest.writeString(title);
        dest.writeLong(roomId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveParams> CREATOR = new Creator<LiveParams>() {
        @Override
        public LiveParams createFromParcel(Parcel in) {
            return new LiveParams(in);
        }

        @Override
        public LiveParams[] newArray(int size) {
            return new LiveParams[size];
        }
    };
}
