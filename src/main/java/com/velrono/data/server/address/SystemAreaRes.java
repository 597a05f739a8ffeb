/*
 * A server response type that extends BaseRes and adds no fields of its own.
 */
package com.velrono.data.server.address;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SystemAreaRes extends BaseRes implements Serializable {
}
