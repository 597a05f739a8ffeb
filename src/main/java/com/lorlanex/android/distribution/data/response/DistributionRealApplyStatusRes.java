package com.lorlanex.android.distribution.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class DistributionRealApplyStatusRes extends BaseRes implements Serializable {
}
