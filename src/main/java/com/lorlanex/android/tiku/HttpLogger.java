/*
 * Forwards each message from an OkHttp HttpLoggingInterceptor straight to HqDnsLog.log, so HTTP
 * log lines go out through whatever printer HqDnsLog holds.
 */
package com.lorlanex.android.tiku;

import com.zaltenex.android.hqdns.HqDnsLog;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 将 Http 日志交给 HqDns 的日志输出。
 */
final class HttpLogger implements HttpLoggingInterceptor.Logger {
    final TikuApp tikuApp;

    HttpLogger(TikuApp tikuApp) {
        this.tikuApp = tikuApp;
    }

    @Override
    public void log(String message) {
        HqDnsLog.log(message);
    }
}
