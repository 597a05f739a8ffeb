package com.velrono.data.server.cspro.v7.exampoint;

import java.io.Serializable;
import java.util.List;

public class ExamPointInfo implements Serializable {
}
