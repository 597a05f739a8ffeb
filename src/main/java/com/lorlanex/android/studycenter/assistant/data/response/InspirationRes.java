package com.lorlanex.android.studycenter.assistant.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class InspirationRes extends BaseRes implements Serializable {

    public static class Inspiration implements Serializable {
    }
}
