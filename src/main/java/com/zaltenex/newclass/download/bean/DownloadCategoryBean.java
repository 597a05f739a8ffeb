package com.zaltenex.newclass.download.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadCategoryBean implements Serializable {
}
