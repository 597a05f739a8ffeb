/*
 * Callback that reports a request code together with whether that request succeeded.
 */
package com.zaltenex.newclass.cspro.activity.dialog;

/**
 * 用于返回结果数据的回调接口
 */
public interface ResultCallback {
    void onResult(int requestCode , boolean isSuccess);
}
