package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class Course implements Serializable {
    public long category_id;
    public String name;
}
