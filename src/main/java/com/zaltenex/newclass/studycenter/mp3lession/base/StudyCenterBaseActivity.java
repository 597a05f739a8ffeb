package com.zaltenex.newclass.studycenter.mp3lession.base;

import com.zaltenex.newclass.base.AppBaseActivity;

/**
 * Base of the study-centre course and plan screens.
 */
public abstract class StudyCenterBaseActivity extends AppBaseActivity {
}
