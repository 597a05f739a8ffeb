/* Stand-in for Scrollable's OnScrollChangedListener: told of each scroll of the layout. */
package ru.noties.scrollable;

public interface OnScrollChangedListener {
    void onScrollChanged(int y, int oldY, int maxY);
}
