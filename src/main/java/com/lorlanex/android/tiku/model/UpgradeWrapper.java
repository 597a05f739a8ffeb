/*
 * Holds one app upgrade offer in its nested Data class: download URL, size, version name and
 * number, notes and flags; the outer class has no fields.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class UpgradeWrapper implements Serializable {

    public static class Data implements Serializable {
        public long apkSize;
        public String downloadUrl;
        public int force;
        public String md5;
        public String updateInfo;
        public String version;
        public int versionId;
    }
}
