/* Stand-in for Lottie's LottieComposition: a parsed animation's size, frame rate and frame range (its layers
   are kept as the parsed JSON, not rendered here). */
package com.airbnb.lottie;

import android.graphics.Rect;
import org.json.JSONObject;

public class LottieComposition {
    private final Rect bounds;
    private final float frameRate;
    private final float startFrame;
    private final float endFrame;
    private final JSONObject json;

    LottieComposition(JSONObject json) {
        this.json = json;
        bounds = new Rect(0, 0, json.optInt("w"), json.optInt("h"));
        frameRate = (float) json.optDouble("fr", 30);
        startFrame = (float) json.optDouble("ip", 0);
        endFrame = (float) json.optDouble("op", 0);
    }

    public Rect getBounds() {
        return bounds;
    }

    /** Milliseconds from the first frame to the last. */
    public float getDuration() {
        return frameRate <= 0 ? 0 : (endFrame - startFrame) / frameRate * 1000f;
    }

    JSONObject getJson() {
        return json;
    }
}
