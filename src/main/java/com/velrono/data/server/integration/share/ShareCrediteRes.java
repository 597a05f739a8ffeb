/*
 * Answers both share reports: NotifyShareCreditPresenter passes data on as credit, while
 * NotifyShareTaskObserver checks only whether the answer succeeded.
 */
package com.velrono.data.server.integration.share;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ShareCrediteRes extends BaseRes implements Serializable {
    public static final String CONTENT_TYPE_OTHER = "";
    public static final String TASK_OTHER_SAHRE = "";
    public static final String TYPE_SHARE = "";

    /** The points the reported share earned. */
    public int data;
}
