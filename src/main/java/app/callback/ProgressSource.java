/*
 * Exposes one float progress value that callers can read whenever they need it.
 */
package app.callback;

public interface ProgressSource {
    float progress();
}
