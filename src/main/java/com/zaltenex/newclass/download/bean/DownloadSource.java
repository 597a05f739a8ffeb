/*
 * Holds a source-name constant for the download pages.
 */
package com.zaltenex.newclass.download.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadSource implements Serializable {
    public static final String CSPRO_HOME = "";
}
