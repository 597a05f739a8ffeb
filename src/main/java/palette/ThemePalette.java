/*
 * Each implementation returns one colour resource id per role. DarkThemePalette and
 * AdvancedThemePalette do not extend it, so a palette with those roles implements them alongside
 * this one.
 */
package palette;

/** Colour resource ids of a palette, one per role. */
public interface ThemePalette {
    int getBackgroundAltId();

    int getBackgroundDimId();

    int getBackgroundId();

    int getBorderId();

    int getBorderStrongId();

    int getButtonBackgroundId();

    int getButtonTextId();

    int getCardBackgroundId();

    int getCardBorderId();

    /**
     * DarkThemePaletteDefaults reuses this as the dark toolbar divider.
     */
    int getDividerId();

    int getErrorBackgroundId();

    int getErrorId();

    int getHighlightId();

    int getHintId();

    /**
     * ThemePaletteDefaults.iconDisabledId falls back to getTextDisabledId.
     */
    int getIconDisabledId();

    int getIconId();

    int getIconSecondaryId();

    int getInputBackgroundId();

    int getInputBorderId();

    int getLinkId();

    int getLinkPressedId();

    int getListSelectedId();

    int getOverlayId();

    int getPressedId();

    int getPrimaryDarkId();

    int getPrimaryId();

    int getPrimaryLightId();

    int getRippleId();

    int getScrimId();

    /**
     * ThemePaletteDefaults.secondaryId gives getPrimaryLightId, so a palette without its own
     * secondary colour can return that here.
     */
    int getSecondaryId();

    int getSelectionId();

    int getShadowId();

    int getStatusBarId();

    int getSuccessId();

    int getSurfaceElevatedId();

    int getSurfaceId();

    int getSurfaceVariantId();

    int getTextDisabledId();

    int getTextHintId();

    int getTextId();

    int getTextOnPrimaryId();

    int getTextSecondaryId();

    int getWindowFrameId();

    int getZebraStripeId();
}
