/* Stand-in for PictureSelector's LocalMedia: one picked or captured media file, its paths and size. */
package com.luck.picture.lib.entity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.luck.picture.lib.config.PictureMimeType;
import java.io.File;

/**
 * Only an image's width and height are read, and only from a file path. PictureSelector's own
 * LocalMedia also reads a video's width, height and duration. Here a content uri gets no file
 * name, size or dimensions.
 */
public class LocalMedia implements Parcelable {
    private long id;
    private String path;
    private String realPath;
    private String compressPath;
    private String fileName;
    private String mimeType;
    private long duration;
    private long size;
    private int width;
    private int height;
    private boolean compressed;
    private boolean checked;
    private int position;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        id = in.readLong();
        path = in.readString();
        realPath = in.readString();
        compressPath = in.readString();
        fileName = in.readString();
        mimeType = in.readString();
        duration = in.readLong();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        compressed = in.readByte() != 0;
        checked = in.readByte() != 0;
        position = in.readInt();
    }

    /** A media for a local file path (or content uri), its type, name, size and image size read from it. */
    public static LocalMedia generateLocalMedia(Context context, String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        boolean content = PictureMimeType.isContent(path);
        File file = content ? null : new File(path.startsWith("file://") ? path.substring(7) : path);
        media.setRealPath(file != null ? file.getAbsolutePath() : path);
        media.setFileName(file != null ? file.getName() : null);
        media.setMimeType(PictureMimeType.getMimeTypeFromPath(path));
        if (file != null && file.exists()) {
            media.setSize(file.length());
            if (PictureMimeType.isHasImage(media.getMimeType())) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                media.setWidth(options.outWidth);
                media.setHeight(options.outHeight);
            }
        }
        return media;
    }

    /** The path to use: the compressed one, else the path. */
    public String getAvailablePath() {
        // Only the compressed path can stand in for the path. PictureSelector's LocalMedia also
        // returns its cut, sandbox, original or watermark path when one of those is in use.
        if (compressed && !TextUtils.isEmpty(compressPath)) return compressPath;
        return path;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getRealPath() { return realPath; }
    public void setRealPath(String realPath) { this.realPath = realPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(compressPath);
        dest.writeString(fileName);
        dest.writeString(mimeType);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
