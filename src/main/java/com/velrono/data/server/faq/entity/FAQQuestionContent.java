package com.velrono.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

public class FAQQuestionContent implements Serializable {
    public java.util.List<java.lang.String> images;
}
