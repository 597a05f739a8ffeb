package com.zaltenex.newclass.studycenter.homework.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionRecord implements Serializable {
}
