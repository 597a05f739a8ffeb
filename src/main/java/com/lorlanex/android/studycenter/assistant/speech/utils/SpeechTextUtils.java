package com.lorlanex.android.studycenter.assistant.speech.utils;

import com.google.gson.l_2;

import org.jetbrains.annotations.Nullable;

public final class SpeechTextUtils {
    // Returns the element's text when it holds one, otherwise null.
    @Nullable
    public static final String extractText(@Nullable l_2 element) {
        // A null element returns null before any method is called on it, and p() is only read once
        // both checks pass.
        if (element == null || !element.y()) {
            return null;
        }
        if (!element.p().F()) {
            return null;
        }
        return element.p().t();
    }
}
