package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class UserAddressDetailBean implements Serializable {
    /** 0 for an address not saved yet. */
    public long id;
    public String name;
    public String mobile;
    public String address;
    /** 1 the user's default address. */
    public int isDefault;
}
