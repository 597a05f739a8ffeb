package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class HomeworkAnswer implements Serializable {
    public Object questionId;
}
