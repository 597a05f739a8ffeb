package precondition;

import callback.Action;

import kotlin.KotlinNothingValueException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Check failures throw IllegalStateException and require failures throw IllegalArgumentException,
 * following the Kotlin check and require split.
 */
public final class PreconditionsKt {

    public static final void check(boolean value) {
        if (!value) {
            failCheck("Check failed.");
        }
    }

    /**
     * An assertion that should always be true.
     *
     * If the value is false, an [IllegalStateException] is thrown with the result of calling [lazyMessage].
     *
     * @param value the value to check.
     * @param lazyMessage a function returning an error message in case the value check fails.
     */
    public static final void checkLazy(boolean value, @NotNull Action<String> lazyMessage) {
        // The message is built only on failure, so lazyMessage may do costly work.
        if (!value) {
            String message = lazyMessage.invoke();
            failCheck(message);
        }
    }

    @NotNull
    public static final <T> T checkNotNull(@Nullable T value) {
        if (value == null) {
            String message = "Required value was null.";
            failNullCheck(message);
            // Never reached, because failNullCheck always throws. It lets Java see that this
            // branch ends without a missing return.
            throw new KotlinNothingValueException();
        } else {
            return value;
        }
    }

    @NotNull
    public static final <T> T checkNotNullLazy(@Nullable T value, @NotNull Action<String> lazyMessage) {
        if (value == null) {
            String message = lazyMessage.invoke();
            // Same pattern as checkNotNull, but the message is built only when value is null.
            failNullCheck(message);
            throw new KotlinNothingValueException();
        } else {
            return value;
        }
    }

    /**
     * If the value is false, an [IllegalArgumentException] is thrown with the result of calling [lazyMessage].
     */
    public static final void requireLazy(boolean value, @NotNull Action<String> lazyMessage) {
        if (!value) {
            String message = lazyMessage.invoke();
            failRequire(message);
        }
    }

    /**
     * Always throws. It is declared void, so callers cannot use it as an expression.
     */
    public static final void failRequire(@NotNull String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failCheck(@NotNull String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Declared to return Void, yet it always throws, so no value ever comes back.
     */
    @NotNull
    public static final Void failNullCheck(@NotNull String message) {
        throw new IllegalStateException(message);
    }
}
