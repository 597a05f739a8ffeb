/*
 * Carries one primitive long in data, so it reads as zero until set.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CreateAddressRes extends BaseRes implements Serializable {
    /** The new address's id. */
    public long data;
}
