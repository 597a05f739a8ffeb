package com.zaltenex.newclass.faq.detail.model;

import java.io.Serializable;
import java.util.List;

public class FaqCategoryBean implements Serializable {
}
