package com.lorlanex.android.base.module;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The floating audio player an activity shows while audio plays: created with the activity and
 * removed when it is destroyed.
 */
public interface AudioFlowPluginContract {

    void initAudioFlowView(AppCompatActivity activity);

    void destroyAudioFlowView(AppCompatActivity activity);
}
