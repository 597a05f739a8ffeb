/*
 * Bundles a paper's content, the user's answers to it and a Throwable, each possibly null.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.model.PaperUserAnswer;
import java.io.Serializable;
import java.util.List;

public class PaperSolutionModel implements Serializable {
    public Throwable exception;
    public PaperContent paperContent;
    public PaperUserAnswer paperUserAnswer;
}
