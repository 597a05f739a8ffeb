/* Stand-in for PictureSelector's MediaExtraInfo: the width, height and duration read from a media file. */
package com.luck.picture.lib.entity;

public class MediaExtraInfo {
    private int width;
    private int height;
    private long duration;
    private String orientation;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public void setDuration(long duration) { this.duration = duration; }
    public void setOrientation(String orientation) { this.orientation = orientation; }
}
