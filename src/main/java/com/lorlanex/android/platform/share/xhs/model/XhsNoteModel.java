package com.lorlanex.android.platform.share.xhs.model;

import java.io.Serializable;
import java.util.List;

public class XhsNoteModel implements Serializable {
}
