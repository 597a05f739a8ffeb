package com.zaltenex.newclass.download.bean;

import java.io.Serializable;
import java.util.List;

/** The kind of resource a downloads page lists: cloud (CSPro) materials and papers, or e-books. */
public class ResourceSpaceType implements Serializable {
    public static final int CSPRO = 1;
    public static final int CSPRO_MATERIAL = 2;
    public static final int OFFICIAL_PAPER = 3;
    public static final int EBOOK_IN_APP = 4;
    public static final int EBOOK_KNOWLEDGE = 5;
    public static final int EBOOK_OTHER = 6;
    /** Everything downloaded, whatever its kind. */
    public static final int DOWNLOADED = 7;
}
