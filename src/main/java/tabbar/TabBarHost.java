package tabbar;

/**
 * A screen with a bottom tab bar that its pages may hide, e.g. while a page shows full screen.
 */
public interface TabBarHost {

    /** true hides the tab bar, false shows it again. */
    void setTabBarVisible(boolean vis);
}
