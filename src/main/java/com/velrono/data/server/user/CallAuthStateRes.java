/*
 * A server response type that adds no fields to BaseRes.
 */
package com.velrono.data.server.user;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CallAuthStateRes extends BaseRes implements Serializable {
}
