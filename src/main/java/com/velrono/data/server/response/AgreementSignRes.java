/*
 * Server reply whose data is a single primitive int, which cannot be null.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AgreementSignRes extends BaseRes implements Serializable {
    public int data;
}
