package com.lorlanex.android.examchannel.viewholder;

import android.os.Handler;

import channelbinding.ExamChannelCourseBinding;

/**
 * The exam channel's course row of the home page (e.g. "精选好课"): a channel row under a title,
 * laid out over the adapter's section span; the adapter's handler drives its timed refreshes.
 */
public class ExamChannelCourseViewHolder extends BaseExamChannelViewHolder {

    private final ExamChannelCourseBinding binding;
    private final Handler handler;
    private final int sectionSpan;
    private String title;

    public ExamChannelCourseViewHolder(ExamChannelCourseBinding binding, Handler handler, int sectionSpan) {
        super(binding);
        this.binding = binding;
        this.handler = handler;
        this.sectionSpan = sectionSpan;
    }

    public void setTitle(String title) {
        this.title = title;
        binding.getRoot().setContentDescription(title);
    }
}
