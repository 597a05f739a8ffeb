package com.zaltenex.newclass.studycenter.coursedetail.dialog;

import com.lorlanex.android.base.module.BaseModule;

import app.player.PlayerPrefs;

/** The choices of a video's settings panel, and a listener with the common ones kept. */
public final class PlaySettingDialog {

    private PlaySettingDialog() {
    }

    /** Told of each choice made in the settings panel. */
    public interface PlaySettingListener {
        void onPlayRateChanged(float rate);

        void onSubtitleSwitch(boolean enabled);

        void onAskQuestionClick();

        void onAutoPlayChanged(boolean autoPlay);

        void onBrightnessChanged(int brightness);

        void onVolumeChanged(int volume);

        void onCastClick();

        void onBackgroundPlayChanged(boolean enabled);

        boolean hasSubtitle();

        void onBarrageSwitch(boolean enable);

        void onDefinitionSelected(String name);
    }

    /** Keeps the subtitle and danmaku switches in the user's player settings; the rest is the page's. */
    public abstract static class SimplePlaySettingListener implements PlaySettingListener {
        @Override
        public void onSubtitleSwitch(boolean enabled) {
            PlayerPrefs.setSupportSubTitle(BaseModule.getAppContext(), enabled);
        }

        @Override
        public void onBarrageSwitch(boolean enable) {
            PlayerPrefs.setBarrageEnabled(BaseModule.getAppContext(), enable);
        }
    }
}
