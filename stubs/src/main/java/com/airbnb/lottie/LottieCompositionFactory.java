/* Stand-in for Lottie's LottieCompositionFactory: parses an animation's JSON from a stream, an asset or a raw
   resource into a LottieComposition. */
package com.airbnb.lottie;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import org.json.JSONObject;

public class LottieCompositionFactory {
    private LottieCompositionFactory() {
    }

    /**
     * This stub ignores cacheKey and parses the stream again on every call, whereas Lottie reuses
     * a composition cached under a non-null key.
     */
    public static LottieTask<LottieComposition> fromJsonInputStream(final InputStream stream, String cacheKey) {
        return new LottieTask<>(new Callable<LottieComposition>() {
            @Override
            public LottieComposition call() throws Exception {
                return parse(stream);
            }
        });
    }

    static LottieComposition parse(InputStream stream) throws IOException, org.json.JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = stream.read(buffer)) != -1) bytes.write(buffer, 0, read);
        JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        if (!json.has("w") || !json.has("h") || !json.has("op")) {
            throw new IllegalArgumentException("not a Lottie animation: w, h or op missing");
        }
        return new LottieComposition(json);
    }
}
