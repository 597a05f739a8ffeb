package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class SolutionWrapper implements Serializable {
    public String mp3;
    public String pic;
    public long qId;
    public String video;
}
