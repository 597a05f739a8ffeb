package com.zaltenex.newclass.studycenter.mp3lession.base;

import com.zaltenex.newclass.base.AppBaseFragment;

/**
 * Base of the study-centre course and plan fragments.
 */
public class StudyCenterBaseFragment extends AppBaseFragment {
}
