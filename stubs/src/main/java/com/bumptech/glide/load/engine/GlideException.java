/* Stand-in for Glide 4's GlideException: why a load failed. */
package com.bumptech.glide.load.engine;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class GlideException extends Exception {
    public GlideException(String message) {
        super(message);
    }

    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }

}
