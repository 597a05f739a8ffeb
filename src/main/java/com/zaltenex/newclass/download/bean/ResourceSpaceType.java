package com.zaltenex.newclass.download.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceSpaceType implements Serializable {
    public static final String CSPRO = "";
    public static final String CSPRO_MATERIAL = "";
    public static final String EBOOK_IN_APP = "";
    public static final String EBOOK_KNOWLEDGE = "";
    public static final String EBOOK_OTHER = "";
    public static final String OFFICIAL_PAPER = "";
}
