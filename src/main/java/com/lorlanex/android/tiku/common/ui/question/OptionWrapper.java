package com.lorlanex.android.tiku.common.ui.question;

import com.lorlanex.android.tiku.question.model.BaseOption;

/**
 * One option as a solution row shows it: the option, its place in the question, the question type
 * (0 single choice, 1 and 2 multiple choice, 3 judging) and how it was judged (SolutionOptionView's
 * ISRIGHT_* values).
 */
public class OptionWrapper {
    public BaseOption option;
    public int index;
    public int qtype;
    public int isRight = SolutionOptionView.ISRIGHT_UNCHECK;
}
