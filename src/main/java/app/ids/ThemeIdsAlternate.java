/*
 * Supplies the alternate_ set of color resource IDs from AppResources.Colors for every
 * ThemePalette role. Each getter is a direct constant return except two. getSecondaryId and
 * getIconDisabledId hand this palette to ThemePaletteDefaults and return what it gives back, so
 * those two roles follow the shared helper. Nothing is stored on the instance, so results never
 * vary between calls or between instances.
 */
package app.ids;

import palette.ThemePalette;
import palette.ThemePaletteDefaults;
import resources.AppResources;

/**
 * Declared final with no state; callers can create it once and keep it, and each getter returns an
 * ID, not a resolved color value.
 */
public final class ThemeIdsAlternate implements ThemePalette
{
	@Override
	public int getCardBorderId()
	{
		return AppResources.Colors.alternate_card_border;
	}

	@Override
	public int getButtonTextId()
	{
		return AppResources.Colors.alternate_button_text;
	}

	@Override
	public int getButtonBackgroundId()
	{
		return AppResources.Colors.alternate_button_background;
	}

	@Override
	public int getSurfaceVariantId()
	{
		return AppResources.Colors.alternate_surface_variant;
	}

	@Override
	public int getPrimaryDarkId()
	{
		return AppResources.Colors.alternate_primary_dark;
	}

	/**
	 * Plain links use alternate_link and pressed links use alternate_link_pressed below, two
	 * distinct constants that a theme change must keep in step by hand.
	 */
	@Override
	public int getLinkId()
	{
		return AppResources.Colors.alternate_link;
	}

	@Override
	public int getShadowId()
	{
		return AppResources.Colors.alternate_shadow;
	}

	@Override
	public int getIconId()
	{
		return AppResources.Colors.alternate_icon;
	}

	@Override
	public int getZebraStripeId()
	{
		return AppResources.Colors.alternate_zebra_stripe;
	}

	@Override
	public int getInputBackgroundId()
	{
		return AppResources.Colors.alternate_input_background;
	}

	@Override
	public int getDividerId()
	{
		return AppResources.Colors.alternate_divider;
	}

	@Override
	public int getSelectionId()
	{
		return AppResources.Colors.alternate_selection;
	}

	/**
	 * Highlight, selection above and list-selected near the end are three separate constants, so
	 * each can be tuned without touching the others.
	 */
	@Override
	public int getHighlightId()
	{
		return AppResources.Colors.alternate_highlight;
	}

	@Override
	public int getBorderStrongId()
	{
		return AppResources.Colors.alternate_border_strong;
	}

	@Override
	public int getTextHintId()
	{
		return AppResources.Colors.alternate_text_hint;
	}

	@Override
	public int getSurfaceElevatedId()
	{
		return AppResources.Colors.alternate_surface_elevated;
	}

	@Override
	public int getPrimaryId()
	{
		return AppResources.Colors.alternate_primary;
	}

	@Override
	public int getScrimId()
	{
		return AppResources.Colors.alternate_scrim;
	}

	@Override
	public int getOverlayId()
	{
		return AppResources.Colors.alternate_overlay;
	}

	@Override
	public int getLinkPressedId()
	{
		return AppResources.Colors.alternate_link_pressed;
	}

	@Override
	public int getBackgroundId()
	{
		return AppResources.Colors.alternate_background;
	}

	@Override
	public int getTextOnPrimaryId()
	{
		return AppResources.Colors.alternate_text_on_primary;
	}

	@Override
	public int getRippleId()
	{
		return AppResources.Colors.alternate_ripple;
	}

	@Override
	public int getPressedId()
	{
		return AppResources.Colors.alternate_pressed;
	}

	@Override
	public int getBackgroundDimId()
	{
		return AppResources.Colors.alternate_background_dim;
	}

	/**
	 * Delegated rather than read from an alternate_ constant: the result is what
	 * ThemePaletteDefaults.secondaryId returns when given this palette, so edits to that helper
	 * reach this palette as well.
	 */
	@Override
	public int getSecondaryId()
	{
		return ThemePaletteDefaults.secondaryId(this);
	}

	@Override
	public int getCardBackgroundId()
	{
		return AppResources.Colors.alternate_card_background;
	}

	@Override
	public int getWindowFrameId()
	{
		return AppResources.Colors.alternate_window_frame;
	}

	/**
	 * The disabled-icon role is the other delegated one. ThemePaletteDefaults.iconDisabledId
	 * receives this instance, while getIconId and getIconSecondaryId read alternate_icon and
	 * alternate_icon_secondary directly.
	 */
	@Override
	public int getIconDisabledId()
	{
		return ThemePaletteDefaults.iconDisabledId(this);
	}

	@Override
	public int getTextId()
	{
		return AppResources.Colors.alternate_text;
	}

	@Override
	public int getInputBorderId()
	{
		return AppResources.Colors.alternate_input_border;
	}

	@Override
	public int getIconSecondaryId()
	{
		return AppResources.Colors.alternate_icon_secondary;
	}

	@Override
	public int getErrorId()
	{
		return AppResources.Colors.alternate_error;
	}

	@Override
	public int getBackgroundAltId()
	{
		return AppResources.Colors.alternate_background_alt;
	}

	@Override
	public int getTextDisabledId()
	{
		return AppResources.Colors.alternate_text_disabled;
	}

	@Override
	public int getBorderId()
	{
		return AppResources.Colors.alternate_border;
	}

	@Override
	public int getStatusBarId()
	{
		return AppResources.Colors.alternate_status_bar;
	}

	@Override
	public int getSurfaceId()
	{
		return AppResources.Colors.alternate_surface;
	}

	@Override
	public int getPrimaryLightId()
	{
		return AppResources.Colors.alternate_primary_light;
	}

	@Override
	public int getSuccessId()
	{
		return AppResources.Colors.alternate_success;
	}

	@Override
	public int getListSelectedId()
	{
		return AppResources.Colors.alternate_list_selected;
	}

	@Override
	public int getHintId()
	{
		return AppResources.Colors.alternate_hint;
	}

	@Override
	public int getTextSecondaryId()
	{
		return AppResources.Colors.alternate_text_secondary;
	}

	@Override
	public int getErrorBackgroundId()
	{
		return AppResources.Colors.alternate_error_background;
	}

}
