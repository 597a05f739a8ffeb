/*
 * A picked file's name and path, with a flag telling whether it is an image.
 */
package com.lorlanex.android.filepicker.model;

import java.io.Serializable;
import java.util.List;

public class FileInfoModel implements Serializable {
    public String fileName;
    public boolean isImageFile;
    public String path;

    public boolean isImageFile() {
        return isImageFile;
    }
}
