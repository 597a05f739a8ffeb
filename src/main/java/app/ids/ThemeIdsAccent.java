/*
 * Maps each color role a ThemePalette asks for to a resource ID from AppResources.Colors, using
 * the constants that start with accent_. Most getters return one constant directly. The secondary
 * role and the disabled-icon role instead pass this instance to ThemePaletteDefaults, so their IDs
 * come from that shared helper and not from this class. The class has no fields, so every call
 * returns the same ID no matter how many instances exist or in what order the getters run.
 */
package app.ids;

import palette.ThemePalette;
import palette.ThemePaletteDefaults;
import resources.AppResources;

/**
 * Final and stateless, so one instance can be reused for every lookup and any two instances give
 * identical answers.
 */
public final class ThemeIdsAccent implements ThemePalette
{
	@Override
	public int getCardBorderId()
	{
		return AppResources.Colors.accent_card_border;
	}

	@Override
	public int getButtonTextId()
	{
		return AppResources.Colors.accent_button_text;
	}

	@Override
	public int getButtonBackgroundId()
	{
		return AppResources.Colors.accent_button_background;
	}

	@Override
	public int getSurfaceVariantId()
	{
		return AppResources.Colors.accent_surface_variant;
	}

	@Override
	public int getPrimaryDarkId()
	{
		return AppResources.Colors.accent_primary_dark;
	}

	@Override
	public int getLinkId()
	{
		return AppResources.Colors.accent_link;
	}

	@Override
	public int getShadowId()
	{
		return AppResources.Colors.accent_shadow;
	}

	@Override
	public int getIconId()
	{
		return AppResources.Colors.accent_icon;
	}

	@Override
	public int getZebraStripeId()
	{
		return AppResources.Colors.accent_zebra_stripe;
	}

	@Override
	public int getInputBackgroundId()
	{
		return AppResources.Colors.accent_input_background;
	}

	@Override
	public int getDividerId()
	{
		return AppResources.Colors.accent_divider;
	}

	@Override
	public int getSelectionId()
	{
		return AppResources.Colors.accent_selection;
	}

	@Override
	public int getHighlightId()
	{
		return AppResources.Colors.accent_highlight;
	}

	@Override
	public int getBorderStrongId()
	{
		return AppResources.Colors.accent_border_strong;
	}

	/**
	 * The text-hint role and the hint role further down read separate constants, accent_text_hint
	 * and accent_hint, so editing one leaves the other unchanged.
	 */
	@Override
	public int getTextHintId()
	{
		return AppResources.Colors.accent_text_hint;
	}

	@Override
	public int getSurfaceElevatedId()
	{
		return AppResources.Colors.accent_surface_elevated;
	}

	@Override
	public int getPrimaryId()
	{
		return AppResources.Colors.accent_primary;
	}

	@Override
	public int getScrimId()
	{
		return AppResources.Colors.accent_scrim;
	}

	@Override
	public int getOverlayId()
	{
		return AppResources.Colors.accent_overlay;
	}

	/**
	 * Link presses have their own constant, separate from the accent_pressed value that
	 * getPressedId returns, so link and general pressed colors can differ.
	 */
	@Override
	public int getLinkPressedId()
	{
		return AppResources.Colors.accent_link_pressed;
	}

	@Override
	public int getBackgroundId()
	{
		return AppResources.Colors.accent_background;
	}

	@Override
	public int getTextOnPrimaryId()
	{
		return AppResources.Colors.accent_text_on_primary;
	}

	@Override
	public int getRippleId()
	{
		return AppResources.Colors.accent_ripple;
	}

	@Override
	public int getPressedId()
	{
		return AppResources.Colors.accent_pressed;
	}

	@Override
	public int getBackgroundDimId()
	{
		return AppResources.Colors.accent_background_dim;
	}

	/**
	 * No accent_ constant is read here. The ID is whatever ThemePaletteDefaults.secondaryId
	 * returns for this palette, so a change to that helper changes this result too.
	 */
	@Override
	public int getSecondaryId()
	{
		return ThemePaletteDefaults.secondaryId(this);
	}

	@Override
	public int getCardBackgroundId()
	{
		return AppResources.Colors.accent_card_background;
	}

	@Override
	public int getWindowFrameId()
	{
		return AppResources.Colors.accent_window_frame;
	}

	/**
	 * Also delegated: the disabled-icon ID comes from ThemePaletteDefaults.iconDisabledId with
	 * this instance passed in, while the normal and secondary icon roles read their own accent_
	 * constants.
	 */
	@Override
	public int getIconDisabledId()
	{
		return ThemePaletteDefaults.iconDisabledId(this);
	}

	@Override
	public int getTextId()
	{
		return AppResources.Colors.accent_text;
	}

	@Override
	public int getInputBorderId()
	{
		return AppResources.Colors.accent_input_border;
	}

	@Override
	public int getIconSecondaryId()
	{
		return AppResources.Colors.accent_icon_secondary;
	}

	@Override
	public int getErrorId()
	{
		return AppResources.Colors.accent_error;
	}

	@Override
	public int getBackgroundAltId()
	{
		return AppResources.Colors.accent_background_alt;
	}

	@Override
	public int getTextDisabledId()
	{
		return AppResources.Colors.accent_text_disabled;
	}

	@Override
	public int getBorderId()
	{
		return AppResources.Colors.accent_border;
	}

	@Override
	public int getStatusBarId()
	{
		return AppResources.Colors.accent_status_bar;
	}

	@Override
	public int getSurfaceId()
	{
		return AppResources.Colors.accent_surface;
	}

	@Override
	public int getPrimaryLightId()
	{
		return AppResources.Colors.accent_primary_light;
	}

	@Override
	public int getSuccessId()
	{
		return AppResources.Colors.accent_success;
	}

	@Override
	public int getListSelectedId()
	{
		return AppResources.Colors.accent_list_selected;
	}

	@Override
	public int getHintId()
	{
		return AppResources.Colors.accent_hint;
	}

	@Override
	public int getTextSecondaryId()
	{
		return AppResources.Colors.accent_text_secondary;
	}

	@Override
	public int getErrorBackgroundId()
	{
		return AppResources.Colors.accent_error_background;
	}

}
