package com.lorlanex.android.studycenter.assistant.speech.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The assistant's input bar: a question is typed, or spoken once the microphone is allowed.
 */
public class CustomTextNormalLayout extends LinearLayout {

    private boolean voiceInputAllowed;

    public CustomTextNormalLayout(Context context) {
        this(context, null);
    }

    public CustomTextNormalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Voice input is open only when every asked permission was granted. */
    public boolean isVoiceInputAllowed() {
        return voiceInputAllowed;
    }

    public static void handlePermissionGranted(CustomTextNormalLayout layout, List permissions, boolean all) {
        if (layout != null) {
            layout.voiceInputAllowed = all;
        }
    }
}
