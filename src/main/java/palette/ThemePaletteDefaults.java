package palette;

/** Roles that a palette without a resource of its own takes from its other roles. */
public final class ThemePaletteDefaults {
    private ThemePaletteDefaults() {
    }

    /** A palette without a secondary colour uses its light primary. */
    public static int secondaryId(ThemePalette palette) {
        return palette.getPrimaryLightId();
    }

    /** A disabled icon takes the disabled text colour. */
    public static int iconDisabledId(ThemePalette palette) {
        return palette.getTextDisabledId();
    }
}
