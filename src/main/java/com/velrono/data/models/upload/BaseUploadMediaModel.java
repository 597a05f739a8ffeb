/*
 * Exposes an upload address and status through getters only; the protected fields can be written
 * only by subclasses or by code in the same package.
 */
package com.velrono.data.models.upload;

import java.io.Serializable;

/**
 * 要上传的媒体：上传后的地址和状态（0 待上传，1 上传中，2 失败，3 成功）
 */
public class BaseUploadMediaModel implements Serializable {
    protected String uploadUrl;
    protected int uploadStatus;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }
}
