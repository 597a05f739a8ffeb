/*
 * Lets a caller ask whether an object is currently enabled.
 */
package app.ui.style;

public interface StateCheckable {
    boolean isEnabled();
}
