package palette;

/** Colour resource ids of the accent roles an advanced palette adds. */
public interface AdvancedThemePalette {
    int getAccentDarkId();

    int getAccentLightId();

    int getAccentMutedId();

    int getAccentStrongId();

    int getAccentSubtleId();

    int getAccentVividId();
}
