package com.velrono.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class SCCourseDetailBean implements Serializable {
}
