/*
 * Data for a Xiaohongshu note: title, text and image paths. The image list starts empty. Both list
 * setters replace it with the list they are given.
 */
package com.lorlanex.android.platform.share.xhs.model;

import java.util.ArrayList;
import java.util.List;

/** A note to post to Xiaohongshu: its title, text and the paths of its images. */
public class XhsNoteModel {
    private String title;
    private String content;
    private List<String> images = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Writes the same field as setImages. Passing null makes getImages return null.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.images = imagePaths;
    }
}
