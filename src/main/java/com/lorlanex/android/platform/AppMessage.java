package com.lorlanex.android.platform;

/**
 * A message posted on the EventBus: a type string, which receivers also read as its key, action
 * or name, with optional data and extra payloads.
 */
public class AppMessage {

    public final String type;
    public Object data;
    public Object extra;
    private Object relatedData;

    public AppMessage(String type) {
        this(type, null);
    }

    public AppMessage(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public static AppMessage create(String type, Object data) {
        return new AppMessage(type, data);
    }

    public static AppMessage obtain(String type, Object data) {
        return new AppMessage(type, data);
    }

    public static AppMessage of(String type, Object data) {
        return new AppMessage(type, data);
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return type;
    }

    public String getAction() {
        return type;
    }

    public String getName() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /** A yes/no the sender adds for the receiver (e.g. where the message was started from), read as its extra. */
    public void setFlag(boolean flag) {
        this.extra = flag;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public Object getRelatedData() {
        return relatedData;
    }

    public void setRelatedData(Object relatedData) {
        this.relatedData = relatedData;
    }

    @Override
    public String toString() {
        return "AppMessage{type=" + type + ", data=" + data + ", extra=" + extra + '}';
    }
}
