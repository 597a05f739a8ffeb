/*
 * Generic reply whose data field holds a payload of whatever type T the caller chooses.
 */
package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CommonDataRes<T> extends BaseRes implements Serializable {
    public T data;
}
