package com.zaltenex.newclass.faq.fragment;

import com.zaltenex.newclass.base.AppBaseFragment;

/** A page of questions asked to the teachers about a course. */
public abstract class BaseFaqFragment extends AppBaseFragment {

    /** The host of a FAQ page. */
    public interface FaqListener {
        /** Whether the course's questions were found (the FAQ is offered). */
        void onFaqChecked(boolean changeData);
    }
}
