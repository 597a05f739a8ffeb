package com.zaltenex.newclass.cspro.video.model;

import java.io.Serializable;
import java.util.List;

public class CSProVideoListParams implements Serializable {
}
