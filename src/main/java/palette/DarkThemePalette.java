package palette;

/** Colour resource ids of the roles a dark palette adds. */
public interface DarkThemePalette {
    int getToolbarDividerId();

    int getToolbarIconId();

    int getToolbarId();

    int getToolbarSubtitleId();

    int getToolbarTextId();

    int getTooltipId();

    int getTooltipTextId();

    int getUnreadBadgeId();

    int getUnreadTextId();

    int getWarningBackgroundId();

    int getWarningId();

    int getWindowBackgroundId();
}
