package com.velrono.data.server.studycenter.optioncollect;

import java.io.Serializable;
import java.util.List;

public class QuestionOptionCollect implements Serializable {
}
