/*
 * Reply type that adds no fields of its own to BaseRes.
 */
package com.velrono.data.server.refund;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class RefundRestudySubmitRes extends BaseRes implements Serializable {
}
