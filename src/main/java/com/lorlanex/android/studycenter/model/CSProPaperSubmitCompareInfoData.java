package com.lorlanex.android.studycenter.model;

import java.io.Serializable;

/** The server's comparison of one paper submission with the other users' submissions. */
public class CSProPaperSubmitCompareInfoData implements Serializable {
}
