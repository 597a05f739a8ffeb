/*
 * A generic server response that adds a typed data payload to the BaseRes fields.
 */
package com.velrono.data.server.cspro.entity;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProBaseResponse<T> extends BaseRes implements Serializable {
    public T data;
}
