package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

/** A question of a challenge match. */
public class ChallengeQuestionWrapper extends QuestionWrapper implements Serializable {
}
