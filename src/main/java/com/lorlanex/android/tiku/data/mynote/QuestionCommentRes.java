/*
 * Wraps a flat list of QuestionComment entries as data over BaseRes, with no nested page object.
 */
package com.lorlanex.android.tiku.data.mynote;

import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class QuestionCommentRes extends BaseRes implements Serializable {
    public List<QuestionComment> data;
}
