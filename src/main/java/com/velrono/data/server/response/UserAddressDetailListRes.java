/*
 * Response whose data is a list of user address detail entries, on top of BaseRes.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserAddressDetailListRes extends BaseRes implements Serializable {
    public List<com.velrono.data.server.entity.UserAddressDetailBean> data;
}
