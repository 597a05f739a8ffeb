package com.zaltenex.newclass.studycenter.coursedetail.bean;

import java.io.Serializable;
import java.util.List;

public class LessonDownloadTask implements Serializable {
}
