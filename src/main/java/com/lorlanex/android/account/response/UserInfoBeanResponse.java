/*
 * Server answer that carries an untyped data payload beside the BaseRes fields.
 */
package com.lorlanex.android.account.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserInfoBeanResponse extends BaseRes implements Serializable {
    public Object data;
}
