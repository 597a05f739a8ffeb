/*
 * Server reply whose data is a boxed Boolean, so it may be null as well as true or false.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class BooleanRes extends BaseRes implements Serializable {
    public Boolean data;
}
