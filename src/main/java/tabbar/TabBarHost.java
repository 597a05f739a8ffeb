package tabbar;

import secondfloor.HostStateListener;

/**
 * A screen with a bottom tab bar that its pages may hide, e.g. while a page shows full screen.
 */
public interface TabBarHost extends HostStateListener {

    /** true hides the tab bar, false shows it again. */
    void setTabBarVisible(boolean vis);

    /** The tab bar is hidden while a page's second floor is open. */
    @Override
    default void setHostState(boolean state) {
        setTabBarVisible(state);
    }
}
