package com.zaltenex.newclass.cspro.v2.studyplan.bean;

import java.io.Serializable;
import java.util.List;

public class BasicAndTargetSaveBean implements Serializable {
}
