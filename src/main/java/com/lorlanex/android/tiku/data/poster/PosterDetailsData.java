package com.lorlanex.android.tiku.data.poster;

import java.io.Serializable;
import java.util.List;

public class PosterDetailsData implements Serializable {
    /** Which card the poster is: PracticeScreenShot, TodayDoneQuestionNum or ConquerKnowledgeNum. */
    public String styleType;
    public String backImg;
    public String inspiringPhrase;
    /** The note title and body for a shared post, with placeholders the page fills in. */
    public String textTitle;
    public String textBody;

    public String getTextTitle() {
        return textTitle;
    }

    public String getTextBody() {
        return textBody;
    }
}
