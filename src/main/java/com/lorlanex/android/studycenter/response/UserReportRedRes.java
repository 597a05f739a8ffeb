package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserReportRedRes extends BaseRes implements Serializable {
}
