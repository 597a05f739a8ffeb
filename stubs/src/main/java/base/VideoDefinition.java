/* Stand-in for the media player library's VideoDefinition: one quality (definition level) of a video and
   its URL. */
package base;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoDefinition implements Parcelable {
    public int definition;
    public String videoUrl;

    public VideoDefinition() {
    }

    protected VideoDefinition(Parcel in) {
        definition = in.readInt();
        videoUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(definition);
        dest.writeString(videoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoDefinition> CREATOR = new Creator<VideoDefinition>() {
        @Override
        public VideoDefinition createFromParcel(Parcel in) {
            return new VideoDefinition(in);
        }

        @Override
        public VideoDefinition[] newArray(int size) {
            return new VideoDefinition[size];
        }
    };
}
