/*
 * Builds the lesson video's settings panel anew on each show() from the values the setters stored,
 * so the page sets the listener, state provider and current values first and then calls show().
 * Each tap updates the dialog's own copy of the value, tells the PlaySettingDialog listener and
 * dismisses, so the next show() marks the new choice. Subtitle and danmaku toggles appear only
 * when the StateProvider reports them, and a definition appears only for a non-empty URL.
 */
package com.zaltenex.newclass.video.playsetting;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenex.newclass.studycenter.coursedetail.dialog.PlaySettingDialog;

/**
 * The settings of the CSPro lesson video: speed, the definitions the lesson has, auto-play of the
 * next lesson, background play, subtitles (when the lesson has them), danmaku (when the course
 * offers them), asking a question and casting.
 */
public class CSProV7PlaySettingDialog extends Dialog {

    /** What the page tells of the lesson playing. */
    public interface StateProvider {
        boolean hasSubtitle();

        boolean isBarrageShown();

        boolean isBulletQuestionEnabled();
    }

    /**
     * Speeds offered, one item each; the current rate is marked only on an exact float match, so a
     * rate such as 1.1f set through setPlayRate marks none of them.
     */
    private static final float[] RATES = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    /**
     * Called from every item without a null check, so it must be set before show() and any tap.
     */
    private PlaySettingDialog.PlaySettingListener listener;
    /**
     * When null, the subtitle and danmaku items are left out.
     */
    private StateProvider stateProvider;
    private boolean autoPlay;
    private boolean fullScreen;
    private float playRate = 1f;
    private String superUrl;
    private String highUrl;
    private String standardUrl;
    /**
     * Holds 1, 2 or 3 for the three definition items, matched against the value each
     * definitionItem call is given; any other value marks none.
     */
    private int definition;
    private boolean backgroundPlay;
    private boolean subtitleEnabled;
    private boolean barrageEnabled;
    private int brightness;
    private int volume;

    public CSProV7PlaySettingDialog(Context context) {
        super(context);
    }

    public void setPlaySettingListener(PlaySettingDialog.PlaySettingListener listener) {
        this.listener = listener;
    }

    public void setStateProvider(StateProvider stateProvider) {
        this.stateProvider = stateProvider;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setPlayRate(float playRate) {
        this.playRate = playRate;
    }

    public void setSuperDefinitionUrl(String url) {
        superUrl = url;
    }

    public void setHighDefinitionUrl(String url) {
        highUrl = url;
    }

    public void setStandardDefinitionUrl(String url) {
        standardUrl = url;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public void setBackgroundPlay(boolean backgroundPlay) {
        this.backgroundPlay = backgroundPlay;
    }

    public void setSubtitleEnabled(boolean subtitleEnabled) {
        this.subtitleEnabled = subtitleEnabled;
    }

    public void setBarrageEnabled(boolean barrageEnabled) {
        this.barrageEnabled = barrageEnabled;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public void show() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The full-screen and windowed looks differ only in this background and in the item text
        // color set in item().
        root.setBackgroundColor(fullScreen ? 0xCC000000 : 0xFFFFFFFF);
        LinearLayout rates = row(root);
        for (float rate : RATES) {
            // Labels come from the float, so 0.75f reads 0.75X and 1.0f reads 1.0X; each lambda
            // captures its own loop rate.
            item(rates, (rate == playRate ? "\u2713" : "") + rate + "X", () -> {
                playRate = rate;
                listener.onPlayRateChanged(rate);
                dismiss();
            });
        }
        LinearLayout definitions = row(root);
        // Ordered 1, 2, 3; a definition whose URL is null or empty gets no item, so this row may
        // stay empty.
        definitionItem(definitions, "\u8d85\u6e05", superUrl, 1);
        definitionItem(definitions, "\u9ad8\u6e05", highUrl, 2);
        definitionItem(definitions, "\u6807\u6e05", standardUrl, 3);
        LinearLayout switches = row(root);
        item(switches, (autoPlay ? "\u2713" : "") + "\u81ea\u52a8\u64ad\u653e\u4e0b\u4e00\u8282", () -> {
            // Toggles flip the stored flag before telling the listener, so the listener gets the
            // new state.
            autoPlay = !autoPlay;
            listener.onAutoPlayChanged(autoPlay);
            dismiss();
        });
        item(switches, (backgroundPlay ? "\u2713" : "") + "\u540e\u53f0\u64ad\u653e", () -> {
            backgroundPlay = !backgroundPlay;
            listener.onBackgroundPlayChanged(backgroundPlay);
            dismiss();
        });
        // Asked on each show, so these items follow the lesson playing at that moment.
        if (stateProvider != null && stateProvider.hasSubtitle()) {
            item(switches, (subtitleEnabled ? "\u2713" : "") + "\u5b57\u5e55", () -> {
                subtitleEnabled = !subtitleEnabled;
                listener.onSubtitleSwitch(subtitleEnabled);
                dismiss();
            });
        }
        if (stateProvider != null && stateProvider.isBarrageShown()) {
            item(switches, (barrageEnabled ? "\u2713" : "") + "\u5f39\u5e55", () -> {
                barrageEnabled = !barrageEnabled;
                listener.onBarrageSwitch(barrageEnabled);
                dismiss();
            });
        }
        LinearLayout actions = row(root);
        item(actions, "\u7b54\u7591\u63d0\u95ee", () -> {
            // These two dismiss before telling the listener, while the settings above tell it
            // first.
            dismiss();
            listener.onAskQuestionClick();
        });
        item(actions, "\u6295\u5c4f", () -> {
            dismiss();
            listener.onCastClick();
        });
        // A new root replaces the previous content on every show, so no views carry over between
        // shows.
        setContentView(root);
        super.show();
    }

    private void definitionItem(LinearLayout row, String name, String url, int value) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        item(row, (definition == value ? "\u2713" : "") + name, () -> {
            definition = value;
            // The listener gets the item's label, not the number 1-3; the number is kept only for
            // marking the choice.
            listener.onDefinitionSelected(name);
            dismiss();
        });
    }

    private LinearLayout row(LinearLayout root) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row);
        return row;
    }

    private void item(LinearLayout row, String text, Runnable onClick) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(fullScreen ? 0xFFFFFFFF : 0xFF333333);
        // Padding is given in pixels, not dp.
        item.setPadding(16, 16, 16, 16);
        item.setOnClickListener(v -> onClick.run());
        row.addView(item);
    }
}
