package com.lorlanex.android.tiku.data.homework;

import java.io.Serializable;
import java.util.List;

/** The study advice the server gives under a report: a short verdict (title) and the advice (content). */
public class PaperAdviceInfo implements Serializable {
    public String title;
    public String content;
}
