/*
 * Serializable media lists of a solution (audio, pictures, video) as rich text, with the question
 * id in qId.
 */
package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class SolutionWrapper extends BaseWrapper implements Serializable {
    public java.util.List<com.lorlanex.android.tiku.question.model.RichText> mp3;
    public java.util.List<com.lorlanex.android.tiku.question.model.RichText> pic;
    public long qId;
    public java.util.List<com.lorlanex.android.tiku.question.model.RichText> video;
}
