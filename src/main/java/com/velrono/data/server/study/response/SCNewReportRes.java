/*
 * Response type that declares no members beyond those inherited from BaseRes.
 */
package com.velrono.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCNewReportRes extends BaseRes implements Serializable {
}
