package com.lorlanex.android.platform.server.entity;

/**
 * The status block of every API answer: code 0 is success, msg explains a failure.
 */
public class Status {
    public int code;
    public String msg;
}
