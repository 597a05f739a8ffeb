package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBCSProCategory implements Serializable {
    public List<Object> categoryAlias;
}
