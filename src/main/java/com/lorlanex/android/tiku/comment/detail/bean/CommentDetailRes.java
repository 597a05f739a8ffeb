package com.lorlanex.android.tiku.comment.detail.bean;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CommentDetailRes extends BaseRes implements Serializable {
}
