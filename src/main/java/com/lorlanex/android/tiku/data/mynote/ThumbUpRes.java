/*
 * Wraps a Data holding a success flag, a message and an int status for a thumbs-up call, over
 * BaseRes.
 */
package com.lorlanex.android.tiku.data.mynote;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ThumbUpRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.mynote.ThumbUpRes.Data data;

    public static class Data implements Serializable {
        public boolean isSuccessful;
        public String msg;
        public int status;
    }
}
