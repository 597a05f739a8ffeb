/*
 * The data a real-name application carried, as the status response returns it: personal details,
 * card numbers and the ID-card photo fields.
 */
package com.lorlanex.android.distribution.data.bean;

import java.io.Serializable;
import java.util.List;

public class DistributionRealApplyStatusBean implements Serializable {
    public String address;
    public String bankCardId;
    public String cardBack;
    public String cardFront;
    public String cardId;
    public String name;
    public String phone;
    /** 0 male, 1 female. */
    public int sex;
}
