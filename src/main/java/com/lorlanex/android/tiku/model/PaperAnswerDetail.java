package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class PaperAnswerDetail implements Serializable {

    public static class AnswerDetail implements Serializable {
        public String answer;
        public boolean is_right;
    }
}
