/*
 * Holds the key string under which the router passes intent flags.
 */
package app.router;

import org.jetbrains.annotations.NotNull;

public final class RouterExtras {

    /**
     * 传递的参数中设置flag
     */
    @NotNull
    public static final String INTENT_FLAGS_KEY = "hqrouter_intent_flags";
}
