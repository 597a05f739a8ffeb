package com.lorlanex.android.studycenter.data.csprov7.showinfo;

import com.lorlanex.android.platform.server.BaseRes;

/** Whether the AI assistant's entry shows on the pages of the goods. */
public class ShowInfoRes extends BaseRes {
    public ShowInfo data;

    public static class ShowInfo {
        public boolean isShow;
    }
}
