package com.velrono.data.server.studycenter.response;

import java.io.Serializable;
import java.util.List;

public class AutoRemoveOpenBean implements Serializable {
    public boolean isOpen;
    public long uid;
    /** Right answers after which a wrong question leaves the set. */
    public int rightTimes;

    public AutoRemoveOpenBean() {
    }

    /** The setting of user uid; state 1 is switched on. */
    public AutoRemoveOpenBean(long uid, int state, int rightTimes) {
        this.uid = uid;
        this.isOpen = state == 1;
        this.rightTimes = rightTimes;
    }
}
