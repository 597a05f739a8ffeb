/*
 * Supplies primary_ color resource IDs from AppResources.Colors for both ThemePalette and
 * DarkThemePalette roles, which adds toolbar, tooltip, unread, warning and window-background
 * getters to the base set. Three roles are not read from constants. The toolbar divider comes from
 * DarkThemePaletteDefaults.toolbarDividerId. The secondary and disabled-icon roles come from
 * ThemePaletteDefaults. Each of these helpers receives this instance, so the returned IDs follow
 * whatever those helpers compute. No fields are kept, so the results are fixed for every instance
 * and call order.
 */
package app.ids;

import palette.DarkThemePalette;
import palette.DarkThemePaletteDefaults;
import palette.ThemePalette;
import palette.ThemePaletteDefaults;
import resources.AppResources;

/**
 * Implements the dark palette interface but not AdvancedThemePalette, so it has no accent-shade
 * getters like those in the full palette.
 */
public final class ThemeIdsPrimary implements ThemePalette, DarkThemePalette {

    /**
     * The toolbar roles (background, text, icon, subtitle) each read their own primary_ constant.
     * Only the divider among them is delegated.
     */
    @Override
    public int getToolbarId() {
        return AppResources.Colors.primary_toolbar;
    }

    @Override
    public int getWarningId() {
        return AppResources.Colors.primary_warning;
    }

    @Override
    public int getCardBorderId() {
        return AppResources.Colors.primary_card_border;
    }

    @Override
    public int getButtonTextId() {
        return AppResources.Colors.primary_button_text;
    }

    /**
     * The unread text and unread badge below are separate constants, so a badge color change does
     * not alter unread text.
     */
    @Override
    public int getUnreadTextId() {
        return AppResources.Colors.primary_unread_text;
    }

    @Override
    public int getButtonBackgroundId() {
        return AppResources.Colors.primary_button_background;
    }

    @Override
    public int getSurfaceVariantId() {
        return AppResources.Colors.primary_surface_variant;
    }

    @Override
    public int getPrimaryDarkId() {
        return AppResources.Colors.primary_primary_dark;
    }

    @Override
    public int getLinkId() {
        return AppResources.Colors.primary_link;
    }

    @Override
    public int getShadowId() {
        return AppResources.Colors.primary_shadow;
    }

    @Override
    public int getUnreadBadgeId() {
        return AppResources.Colors.primary_unread_badge;
    }

    @Override
    public int getIconId() {
        return AppResources.Colors.primary_icon;
    }

    @Override
    public int getZebraStripeId() {
        return AppResources.Colors.primary_zebra_stripe;
    }

    @Override
    public int getInputBackgroundId() {
        return AppResources.Colors.primary_input_background;
    }

    @Override
    public int getToolbarTextId() {
        return AppResources.Colors.primary_toolbar_text;
    }

    @Override
    public int getDividerId() {
        return AppResources.Colors.primary_divider;
    }

    @Override
    public int getSelectionId() {
        return AppResources.Colors.primary_selection;
    }

    @Override
    public int getHighlightId() {
        return AppResources.Colors.primary_highlight;
    }

    @Override
    public int getBorderStrongId() {
        return AppResources.Colors.primary_border_strong;
    }

    @Override
    public int getTextHintId() {
        return AppResources.Colors.primary_text_hint;
    }

    @Override
    public int getSurfaceElevatedId() {
        return AppResources.Colors.primary_surface_elevated;
    }

    /**
     * The doubled word is the palette prefix followed by the role, the same pattern as
     * accent_primary in the accent palette. Likewise primary_primary_dark and
     * primary_primary_light.
     */
    @Override
    public int getPrimaryId() {
        return AppResources.Colors.primary_primary;
    }

    @Override
    public int getScrimId() {
        return AppResources.Colors.primary_scrim;
    }

    @Override
    public int getOverlayId() {
        return AppResources.Colors.primary_overlay;
    }

    @Override
    public int getLinkPressedId() {
        return AppResources.Colors.primary_link_pressed;
    }

    @Override
    public int getBackgroundId() {
        return AppResources.Colors.primary_background;
    }

    @Override
    public int getTextOnPrimaryId() {
        return AppResources.Colors.primary_text_on_primary;
    }

    @Override
    public int getRippleId() {
        return AppResources.Colors.primary_ripple;
    }

    @Override
    public int getPressedId() {
        return AppResources.Colors.primary_pressed;
    }

    /**
     * Delegated to DarkThemePaletteDefaults with this palette passed in. Because no
     * primary_toolbar_divider constant is read, changing that helper is the way to change this
     * color.
     */
    @Override
    public int getToolbarDividerId() {
        return DarkThemePaletteDefaults.toolbarDividerId(this);
    }

    /**
     * The warning background pairs with getWarningId above, and both read their own primary_
     * constants.
     */
    @Override
    public int getWarningBackgroundId() {
        return AppResources.Colors.primary_warning_background;
    }

    @Override
    public int getBackgroundDimId() {
        return AppResources.Colors.primary_background_dim;
    }

    /**
     * Not read from a primary_ constant. ThemePaletteDefaults.secondaryId receives this palette
     * and its return value is passed straight through.
     */
    @Override
    public int getSecondaryId() {
        return ThemePaletteDefaults.secondaryId(this);
    }

    @Override
    public int getCardBackgroundId() {
        return AppResources.Colors.primary_card_background;
    }

    @Override
    public int getWindowFrameId() {
        return AppResources.Colors.primary_window_frame;
    }

    /**
     * Delegated the same way, while getIconId and getIconSecondaryId return primary_icon and
     * primary_icon_secondary directly.
     */
    @Override
    public int getIconDisabledId() {
        return ThemePaletteDefaults.iconDisabledId(this);
    }

    @Override
    public int getToolbarIconId() {
        return AppResources.Colors.primary_toolbar_icon;
    }

    @Override
    public int getTextId() {
        return AppResources.Colors.primary_text;
    }

    @Override
    public int getInputBorderId() {
        return AppResources.Colors.primary_input_border;
    }

    @Override
    public int getIconSecondaryId() {
        return AppResources.Colors.primary_icon_secondary;
    }

    @Override
    public int getErrorId() {
        return AppResources.Colors.primary_error;
    }

    /**
     * The window background and the window frame above are distinct constants; the full palette
     * provides the same pair.
     */
    @Override
    public int getWindowBackgroundId() {
        return AppResources.Colors.primary_window_background;
    }

    @Override
    public int getBackgroundAltId() {
        return AppResources.Colors.primary_background_alt;
    }

    @Override
    public int getTextDisabledId() {
        return AppResources.Colors.primary_text_disabled;
    }

    @Override
    public int getBorderId() {
        return AppResources.Colors.primary_border;
    }

    @Override
    public int getStatusBarId() {
        return AppResources.Colors.primary_status_bar;
    }

    @Override
    public int getSurfaceId() {
        return AppResources.Colors.primary_surface;
    }

    @Override
    public int getPrimaryLightId() {
        return AppResources.Colors.primary_primary_light;
    }

    @Override
    public int getTooltipId() {
        return AppResources.Colors.primary_tooltip;
    }

    @Override
    public int getSuccessId() {
        return AppResources.Colors.primary_success;
    }

    /**
     * List-selected, selection and highlight each map to their own constant, so none follows
     * another when edited.
     */
    @Override
    public int getListSelectedId() {
        return AppResources.Colors.primary_list_selected;
    }

    @Override
    public int getHintId() {
        return AppResources.Colors.primary_hint;
    }

    @Override
    public int getToolbarSubtitleId() {
        return AppResources.Colors.primary_toolbar_subtitle;
    }

    @Override
    public int getTextSecondaryId() {
        return AppResources.Colors.primary_text_secondary;
    }

    @Override
    public int getTooltipTextId() {
        return AppResources.Colors.primary_tooltip_text;
    }

    @Override
    public int getErrorBackgroundId() {
        return AppResources.Colors.primary_error_background;
    }

}
