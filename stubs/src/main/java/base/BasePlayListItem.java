/* Stand-in for the media player library's BasePlayListItem: one entry of a play list, a DataSource with
   a name, a start position and the URLs of the definitions it can be played in. */
package base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import playerbase.entity.DataSource;

public class BasePlayListItem extends DataSource implements Parcelable {
    private String name;
    private long startPlayPosition;
    private final ArrayList<VideoDefinition> supportVideoDefinitions = new ArrayList<>();
    private SubTitleInfo subTitleInfo;

    public BasePlayListItem() {
    }

    protected BasePlayListItem(Parcel in) {
        setId(in.readLong());
        name = in.readString();
        startPlayPosition = in.readLong();
        in.readTypedList(supportVideoDefinitions, VideoDefinition.CREATOR);
    }

    public void setId(int id) {
        setId((long) id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        setTitle(name);
    }

    public long getStartPlayPosition() {
        return startPlayPosition;
    }

    public void setStartPlayPosition(long startPlayPosition) {
        this.startPlayPosition = startPlayPosition;
    }

    /** The subtitle file the item is played with, or null. */
    public SubTitleInfo getSubTitleInfo() {
        return subTitleInfo;
    }

    public void setSubTitleInfo(SubTitleInfo subTitleInfo) {
        this.subTitleInfo = subTitleInfo;
    }

    public void addSupportVideoDefinition(VideoDefinition definition) {
        supportVideoDefinitions.add(definition);
    }

    public List<VideoDefinition> getSupportVideoDefinitions() {
        return supportVideoDefinitions;
    }

    /** The URL of the given definition, else of the first one the item has. */
    public String getPlayVideoUrl(int definition) {
        for (VideoDefinition item : supportVideoDefinitions) {
            if (item.definition == definition) {
                return item.videoUrl;
            }
        }
        return getPlayVideoUrl();
    }

    public String getPlayVideoUrl() {
        return supportVideoDefinitions.isEmpty() ? super.getData() : supportVideoDefinitions.get(0).videoUrl;
    }

    public boolean isValidVideo() {
        return !TextUtils.isEmpty(getPlayVideoUrl());
    }

    /** A play list item plays the URL it names, so the player asks it here. */
    @Override
    public String getData() {
        String data = super.getData();
        return data != null ? data : getPlayVideoUrl();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(name);
        dest.writeLong(startPlayPosition);
        dest.writeTypedList(supportVideoDefinitions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BasePlayListItem> CREATOR = new Creator<BasePlayListItem>() {
        @Override
        public BasePlayListItem createFromParcel(Parcel in) {
            return new BasePlayListItem(in);
        }

        @Override
        public BasePlayListItem[] newArray(int size) {
            return new BasePlayListItem[size];
        }
    };
}
