/*
 * Declares a single callback with no arguments that an implementer runs to handle a click.
 */
package app.callback;

public interface ClickCallback {
    void onClick();
}
