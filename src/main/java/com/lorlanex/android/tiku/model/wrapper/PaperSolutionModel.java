package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class PaperSolutionModel implements Serializable {
    public String exception;
    public String paperContent;
    public String paperUserAnswer;
}
