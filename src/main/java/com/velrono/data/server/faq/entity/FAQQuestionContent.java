package com.velrono.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

public class FAQQuestionContent implements Serializable {
    public List<Object> images;
}
