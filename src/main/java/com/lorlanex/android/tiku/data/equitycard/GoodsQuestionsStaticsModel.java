package com.lorlanex.android.tiku.data.equitycard;

import java.io.Serializable;
import java.util.List;

public class GoodsQuestionsStaticsModel implements Serializable {
    /** Questions of the set the user has answered. */
    public int answerCount;
    /** The user's accuracy over those questions, in percent. */
    public int correctRate;
}
