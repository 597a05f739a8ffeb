/*
 * Tracks one image upload as a status code plus the last progress and the server result. The
 * status starts at -1; updateProgress moves it to uploading, and onUploadSuccess or onUploadFail
 * ends it. getUrl gives a link only after a success that carried a result.
 */
package upload;

import com.velrono.data.server.response.UploadFileRes;

/**
 * 一张图片的上传任务状态：0 待上传，1 上传中，2 失败，3 成功
 */
public class UploadInfo {
    public static final int STATE_PENDING = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_FAIL = 2;
    public static final int STATE_SUCCESS = 3;

    /** -1 until it is handed to the uploader: SubjectPicLayout uploads only what is neither pending nor uploading. */
    private int status = -1;
    private UploadProgress progress;
    private UploadFileRes.DataBean result;

    public int state() {
        return status;
    }

    public UploadProgress progress() {
        return progress;
    }

    public UploadFileRes.DataBean getResult() {
        return result;
    }

    public void setResult(UploadFileRes.DataBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPending() {
        return status == STATE_PENDING;
    }

    public boolean isUploading() {
        return status == STATE_UPLOADING;
    }

    public void updateProgress(UploadProgress progress) {
        this.progress = progress;
        // Any progress report marks the task as uploading, whatever its status was before.
        this.status = STATE_UPLOADING;
    }

    public void onUploadSuccess(UploadFileRes.DataBean data) {
        this.result = data;
        this.status = STATE_SUCCESS;
    }

    public void onUploadFail() {
        // The status changes but any earlier result is kept, and getUrl still returns null because
        // the status is no longer success.
        this.status = STATE_FAIL;
    }

    /** 上传成功后的地址 */
    public String getUrl() {
        // Both are needed: a success whose result is null gives null, not an exception.
        return status == STATE_SUCCESS && result != null ? result.url : null;
    }

    @Override
    public String toString() {
        // The result is left out of the text.
        return "UploadInfo{status=" + status + ", progress=" + progress + "}";
    }
}
