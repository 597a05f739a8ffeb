/* Stand-in for Scrollable's OnFlingOverListener: gets the rest of a fling once the header is fully scrolled. */
package ru.noties.scrollable;

public interface OnFlingOverListener {
    void onFlingOver(int y, long duration);
}
