package palette;

/** Dark-palette roles taken from the palette's other roles. */
public final class DarkThemePaletteDefaults {
    private DarkThemePaletteDefaults() {
    }

    /** The toolbar divider is the palette's divider colour. */
    public static int toolbarDividerId(ThemePalette palette) {
        return palette.getDividerId();
    }
}
