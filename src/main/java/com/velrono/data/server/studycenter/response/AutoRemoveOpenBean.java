package com.velrono.data.server.studycenter.response;

import java.io.Serializable;
import java.util.List;

public class AutoRemoveOpenBean implements Serializable {
    public boolean isOpen;
}
