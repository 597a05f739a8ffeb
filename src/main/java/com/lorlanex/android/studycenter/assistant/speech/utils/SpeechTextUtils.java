package com.lorlanex.android.studycenter.assistant.speech.utils;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.Nullable;

public final class SpeechTextUtils {
    // Returns the element's text when it holds one, otherwise null.
    @Nullable
    public static final String extractText(@Nullable JsonElement element) {
        // A null element returns null before any method is called on it, and getAsJsonPrimitive() is only read once
        // both checks pass.
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        if (!element.getAsJsonPrimitive().isString()) {
            return null;
        }
        return element.getAsJsonPrimitive().getAsString();
    }
}
