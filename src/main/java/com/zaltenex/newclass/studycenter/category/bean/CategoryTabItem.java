package com.zaltenex.newclass.studycenter.category.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryTabItem implements Serializable {
}
