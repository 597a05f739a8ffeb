/*
 * Provides the full_ color resource IDs from AppResources.Colors for the base, dark and advanced
 * palette interfaces at once. Every getter returns its own full_ constant; none defers to
 * ThemePaletteDefaults or DarkThemePaletteDefaults. So, unlike the accent, alternate, muted,
 * primary and secondary palettes, the secondary, disabled-icon and toolbar-divider roles here come
 * from this class. The class keeps no fields, so its answers are fixed and the getters can be
 * called in any order.
 */
package app.ids;

import palette.AdvancedThemePalette;
import palette.DarkThemePalette;
import palette.ThemePalette;
import resources.AppResources;

/**
 * Because one final class implements all three interfaces, a single instance can be passed
 * wherever a ThemePalette, a DarkThemePalette or an AdvancedThemePalette is expected.
 */
public final class ThemeIdsFull implements ThemePalette, DarkThemePalette, AdvancedThemePalette
{

	@Override
	public int getToolbarId()
	{
		return AppResources.Colors.full_toolbar;
	}

	@Override
	public int getWarningId()
	{
		return AppResources.Colors.full_warning;
	}

	@Override
	public int getCardBorderId()
	{
		return AppResources.Colors.full_card_border;
	}

	@Override
	public int getButtonTextId()
	{
		return AppResources.Colors.full_button_text;
	}

	@Override
	public int getUnreadTextId()
	{
		return AppResources.Colors.full_unread_text;
	}

	@Override
	public int getButtonBackgroundId()
	{
		return AppResources.Colors.full_button_background;
	}

	@Override
	public int getSurfaceVariantId()
	{
		return AppResources.Colors.full_surface_variant;
	}

	@Override
	public int getPrimaryDarkId()
	{
		return AppResources.Colors.full_primary_dark;
	}

	@Override
	public int getLinkId()
	{
		return AppResources.Colors.full_link;
	}

	@Override
	public int getShadowId()
	{
		return AppResources.Colors.full_shadow;
	}

	@Override
	public int getUnreadBadgeId()
	{
		return AppResources.Colors.full_unread_badge;
	}

	@Override
	public int getIconId()
	{
		return AppResources.Colors.full_icon;
	}

	@Override
	public int getZebraStripeId()
	{
		return AppResources.Colors.full_zebra_stripe;
	}

	@Override
	public int getInputBackgroundId()
	{
		return AppResources.Colors.full_input_background;
	}

	/**
	 * One of six accent-shade getters (subtle, light, strong, muted, dark, vivid), each backed by
	 * its own full_accent_ constant; they are not derived from one another.
	 */
	@Override
	public int getAccentSubtleId()
	{
		return AppResources.Colors.full_accent_subtle;
	}

	@Override
	public int getToolbarTextId()
	{
		return AppResources.Colors.full_toolbar_text;
	}

	@Override
	public int getAccentLightId()
	{
		return AppResources.Colors.full_accent_light;
	}

	@Override
	public int getDividerId()
	{
		return AppResources.Colors.full_divider;
	}

	@Override
	public int getSelectionId()
	{
		return AppResources.Colors.full_selection;
	}

	@Override
	public int getHighlightId()
	{
		return AppResources.Colors.full_highlight;
	}

	@Override
	public int getBorderStrongId()
	{
		return AppResources.Colors.full_border_strong;
	}

	@Override
	public int getTextHintId()
	{
		return AppResources.Colors.full_text_hint;
	}

	@Override
	public int getSurfaceElevatedId()
	{
		return AppResources.Colors.full_surface_elevated;
	}

	@Override
	public int getPrimaryId()
	{
		return AppResources.Colors.full_primary;
	}

	@Override
	public int getScrimId()
	{
		return AppResources.Colors.full_scrim;
	}

	@Override
	public int getOverlayId()
	{
		return AppResources.Colors.full_overlay;
	}

	@Override
	public int getLinkPressedId()
	{
		return AppResources.Colors.full_link_pressed;
	}

	@Override
	public int getBackgroundId()
	{
		return AppResources.Colors.full_background;
	}

	@Override
	public int getTextOnPrimaryId()
	{
		return AppResources.Colors.full_text_on_primary;
	}

	@Override
	public int getRippleId()
	{
		return AppResources.Colors.full_ripple;
	}

	@Override
	public int getPressedId()
	{
		return AppResources.Colors.full_pressed;
	}

	/**
	 * Read directly from full_toolbar_divider, where the primary palette gets this role from
	 * DarkThemePaletteDefaults instead.
	 */
	@Override
	public int getToolbarDividerId()
	{
		return AppResources.Colors.full_toolbar_divider;
	}

	@Override
	public int getWarningBackgroundId()
	{
		return AppResources.Colors.full_warning_background;
	}

	@Override
	public int getBackgroundDimId()
	{
		return AppResources.Colors.full_background_dim;
	}

	/**
	 * Read directly from full_secondary rather than through ThemePaletteDefaults.secondaryId, so
	 * edits to that helper do not affect this palette.
	 */
	@Override
	public int getSecondaryId()
	{
		return AppResources.Colors.full_secondary;
	}

	@Override
	public int getCardBackgroundId()
	{
		return AppResources.Colors.full_card_background;
	}

	@Override
	public int getWindowFrameId()
	{
		return AppResources.Colors.full_window_frame;
	}

	/**
	 * Likewise direct: full_icon_disabled is returned without consulting
	 * ThemePaletteDefaults.iconDisabledId.
	 */
	@Override
	public int getIconDisabledId()
	{
		return AppResources.Colors.full_icon_disabled;
	}

	@Override
	public int getToolbarIconId()
	{
		return AppResources.Colors.full_toolbar_icon;
	}

	@Override
	public int getTextId()
	{
		return AppResources.Colors.full_text;
	}

	@Override
	public int getInputBorderId()
	{
		return AppResources.Colors.full_input_border;
	}

	@Override
	public int getIconSecondaryId()
	{
		return AppResources.Colors.full_icon_secondary;
	}

	@Override
	public int getErrorId()
	{
		return AppResources.Colors.full_error;
	}

	/**
	 * The window background and the window frame above are separate constants; changing one does
	 * not move the other.
	 */
	@Override
	public int getWindowBackgroundId()
	{
		return AppResources.Colors.full_window_background;
	}

	@Override
	public int getBackgroundAltId()
	{
		return AppResources.Colors.full_background_alt;
	}

	@Override
	public int getAccentStrongId()
	{
		return AppResources.Colors.full_accent_strong;
	}

	@Override
	public int getTextDisabledId()
	{
		return AppResources.Colors.full_text_disabled;
	}

	@Override
	public int getBorderId()
	{
		return AppResources.Colors.full_border;
	}

	@Override
	public int getAccentMutedId()
	{
		return AppResources.Colors.full_accent_muted;
	}

	@Override
	public int getStatusBarId()
	{
		return AppResources.Colors.full_status_bar;
	}

	@Override
	public int getSurfaceId()
	{
		return AppResources.Colors.full_surface;
	}

	@Override
	public int getPrimaryLightId()
	{
		return AppResources.Colors.full_primary_light;
	}

	/**
	 * Tooltip background and tooltip text below are a matched pair of constants, so a change to
	 * one may call for a change to the other.
	 */
	@Override
	public int getTooltipId()
	{
		return AppResources.Colors.full_tooltip;
	}

	@Override
	public int getSuccessId()
	{
		return AppResources.Colors.full_success;
	}

	@Override
	public int getAccentDarkId()
	{
		return AppResources.Colors.full_accent_dark;
	}

	@Override
	public int getListSelectedId()
	{
		return AppResources.Colors.full_list_selected;
	}

	@Override
	public int getHintId()
	{
		return AppResources.Colors.full_hint;
	}

	@Override
	public int getToolbarSubtitleId()
	{
		return AppResources.Colors.full_toolbar_subtitle;
	}

	@Override
	public int getTextSecondaryId()
	{
		return AppResources.Colors.full_text_secondary;
	}

	@Override
	public int getTooltipTextId()
	{
		return AppResources.Colors.full_tooltip_text;
	}

	@Override
	public int getErrorBackgroundId()
	{
		return AppResources.Colors.full_error_background;
	}

	@Override
	public int getAccentVividId()
	{
		return AppResources.Colors.full_accent_vivid;
	}

}
