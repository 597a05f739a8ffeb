/*
 * Pairs one locally picked image with the state of its upload. The upload state lives in an
 * UploadInfo that is created lazily on first access and can be swapped for a fresh one with
 * newUploadInfo. Path, status and URL queries all go through getUploadPath and uploadTask, and
 * equality and hashing follow the upload path too, so two objects built over the same file count
 * as one item.
 */
package upload;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.velrono.data.server.response.UploadFileRes;
import com.velrono.data.models.upload.BaseUploadMediaModel;

/**
 * 本地选的一张图片和它的上传任务
 */
public class LocalPicMedia extends BaseUploadMediaModel {
    private final LocalMedia media;
    public UploadInfo uploadInfo;

    public LocalPicMedia(LocalMedia media) {
        this.media = media;
    }

    public LocalMedia media() {
        return media;
    }

    /**
     * Returns the same object as media().
     */
    public LocalMedia getMediaModel() {
        return media;
    }

    /** 上传用的本地路径：压缩图优先，其次真实路径 */
    public String getUploadPath() {
        // Checked in order: compressed, then real, then plain path; for example, with no
        // compressed path but a real path, the real path is used.
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }

    public UploadInfo newUploadInfo() {
        // Replaces any earlier task, so status goes back to -1 and any earlier result and progress
        // are dropped.
        uploadInfo = new UploadInfo();
        return uploadInfo;
    }

    public UploadInfo uploadTask() {
        // Created on first use, so every status and URL query below sees a task even before any
        // upload.
        if (uploadInfo == null) {
            uploadInfo = new UploadInfo();
        }
        return uploadInfo;
    }

    public UploadInfo getUploadState() {
        return uploadTask();
    }

    @Override
    public String getUploadUrl() {
        return uploadTask().getUrl();
    }

    @Override
    public int getUploadStatus() {
        // This is -1 while the task has not been handed to the uploader yet.
        return uploadTask().state();
    }

    /** 图片的本地路径 */
    public String path() {
        return media.getPath();
    }

    public boolean isUploaded() {
        return uploadTask().state() == UploadInfo.STATE_SUCCESS;
    }

    public boolean isSamePath(String filePath) {
        return TextUtils.equals(getUploadPath(), filePath);
    }

    public void updateSuccess(UploadFileRes.DataBean data) {
        uploadTask().onUploadSuccess(data);
    }

    public void updateFailed() {
        uploadTask().onUploadFail();
    }

    @Override
    public boolean equals(Object o) {
        // Compared by the upload path as it is at call time, and hashCode below uses the same
        // path, so the two stay consistent.
        return o instanceof LocalPicMedia && TextUtils.equals(getUploadPath(), ((LocalPicMedia) o).getUploadPath());
    }

    @Override
    public int hashCode() {
        String path = getUploadPath();
        return path == null ? 0 : path.hashCode();
    }
}
