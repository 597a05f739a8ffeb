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
    /** The lesson and product of the live course, and the goods it is sold in (0 when unknown). */
    public final long liveLessonId;
    public final long liveProductId;
    public final long goodsId;

    public LiveParams(long sid, long ssid, long lessonId, String title, long roomId) {
        this.sid = sid;
        this.ssid = ssid;
        this.lessonId = lessonId;
        this.title = title;
        this.roomId = roomId;
        this.liveLessonId = 0;
        this.liveProductId = 0;
        this.goodsId = 0;
    }

    /**
     * A live lesson as the live lists give it: channel (topId) and sub-channel (sid, numeric text;
     * other text counts as 0), lesson, title, class room, and the live course's lesson, product
     * and goods.
     */
    public LiveParams(long topId, String sid, long lessonId, String title, long classId,
                      long liveLessonId, long liveProductId, long goodsId) {
        this.sid = topId;
        long ssid = 0;
        try {
            ssid = sid == null ? 0 : Long.parseLong(sid.trim());
        } catch (NumberFormatException ignored) {
            // not a number: no sub-channel
        }
        this.ssid = ssid;
        this.lessonId = lessonId;
        this.title = title;
        this.roomId = classId;
        this.liveLessonId = liveLessonId;
        this.liveProductId = liveProductId;
        this.goodsId = goodsId;
    }

    /** As above, from a live detail that also names the live, its cover picture and its lesson. */
    public LiveParams(long topId, String sid, long lessonId, String title, long classId,
                      long liveLessonId, long liveProductId, long goodsId, long liveId, String coverPic,
                      String liveLessonName) {
        this(topId, sid, lessonId, title, classId, liveLessonId, liveProductId, goodsId);
    }

    /** As above, for lives whose id is an int. */
    public LiveParams(long topId, String sid, long lessonId, String title, long classId,
                      long liveLessonId, long liveProductId, long goodsId, int liveId, String coverPic,
                      String liveLessonName) {
        this(topId, sid, lessonId, title, classId, liveLessonId, liveProductId, goodsId, (long) liveId, coverPic,
                liveLessonName);
    }

    protected LiveParams(Parcel in) {
        sid = in.readLong();
        ssid = in.readLong();
        lessonId = in.readLong();
        title = in.readString();
        roomId = in.readLong();
        liveLessonId = in.readLong();
        liveProductId = in.readLong();
        goodsId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sid);
        dest.writeLong(ssid);
        dest.writeLong(lessonId);
        dest.writeString(title);
        dest.writeLong(roomId);
        dest.writeLong(liveLessonId);
        dest.writeLong(liveProductId);
        dest.writeLong(goodsId);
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
