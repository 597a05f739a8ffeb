/*
 * Builds the summary tab's title view: centred 15 sp text made of the given title followed by "
 * AI". The constructor is private, so views come only from Builder.build.
 */
package com.zaltenex.newclass.studycenter.coursedetail.ai.video.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** The summary tab's title with its "AI" mark. */
public class VideoSummaryTabItemView extends TextView {

    private VideoSummaryTabItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public VideoSummaryTabItemView build() {
            VideoSummaryTabItemView view = new VideoSummaryTabItemView(context);
            // The title is joined with " AI" as a string, so styled spans in the CharSequence are
            // not kept.
            view.setText(title + " AI");
            return view;
        }
    }
}
