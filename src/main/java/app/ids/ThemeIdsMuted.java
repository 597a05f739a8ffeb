/*
 * Answers every ThemePalette color role with a resource ID from AppResources.Colors, taken from
 * the muted_ constants. Most getters return a constant directly. getSecondaryId and
 * getIconDisabledId pass this object to ThemePaletteDefaults and return its result, so those two
 * roles depend on shared code outside this class. With no fields, every call and every instance
 * yields the same IDs.
 */
package app.ids;

import palette.ThemePalette;
import palette.ThemePaletteDefaults;
import resources.AppResources;

/**
 * Final and stateless; one instance can serve all lookups, and it returns resource IDs that
 * callers must still resolve to colors.
 */
public final class ThemeIdsMuted implements ThemePalette
{
	@Override
	public int getCardBorderId()
	{
		return AppResources.Colors.muted_card_border;
	}

	@Override
	public int getButtonTextId()
	{
		return AppResources.Colors.muted_button_text;
	}

	@Override
	public int getButtonBackgroundId()
	{
		return AppResources.Colors.muted_button_background;
	}

	@Override
	public int getSurfaceVariantId()
	{
		return AppResources.Colors.muted_surface_variant;
	}

	@Override
	public int getPrimaryDarkId()
	{
		return AppResources.Colors.muted_primary_dark;
	}

	@Override
	public int getLinkId()
	{
		return AppResources.Colors.muted_link;
	}

	@Override
	public int getShadowId()
	{
		return AppResources.Colors.muted_shadow;
	}

	@Override
	public int getIconId()
	{
		return AppResources.Colors.muted_icon;
	}

	@Override
	public int getZebraStripeId()
	{
		return AppResources.Colors.muted_zebra_stripe;
	}

	@Override
	public int getInputBackgroundId()
	{
		return AppResources.Colors.muted_input_background;
	}

	@Override
	public int getDividerId()
	{
		return AppResources.Colors.muted_divider;
	}

	@Override
	public int getSelectionId()
	{
		return AppResources.Colors.muted_selection;
	}

	@Override
	public int getHighlightId()
	{
		return AppResources.Colors.muted_highlight;
	}

	@Override
	public int getBorderStrongId()
	{
		return AppResources.Colors.muted_border_strong;
	}

	/**
	 * muted_text_hint here and muted_hint in getHintId are separate constants, so the two hint
	 * roles can diverge.
	 */
	@Override
	public int getTextHintId()
	{
		return AppResources.Colors.muted_text_hint;
	}

	@Override
	public int getSurfaceElevatedId()
	{
		return AppResources.Colors.muted_surface_elevated;
	}

	@Override
	public int getPrimaryId()
	{
		return AppResources.Colors.muted_primary;
	}

	@Override
	public int getScrimId()
	{
		return AppResources.Colors.muted_scrim;
	}

	@Override
	public int getOverlayId()
	{
		return AppResources.Colors.muted_overlay;
	}

	@Override
	public int getLinkPressedId()
	{
		return AppResources.Colors.muted_link_pressed;
	}

	@Override
	public int getBackgroundId()
	{
		return AppResources.Colors.muted_background;
	}

	@Override
	public int getTextOnPrimaryId()
	{
		return AppResources.Colors.muted_text_on_primary;
	}

	@Override
	public int getRippleId()
	{
		return AppResources.Colors.muted_ripple;
	}

	@Override
	public int getPressedId()
	{
		return AppResources.Colors.muted_pressed;
	}

	@Override
	public int getBackgroundDimId()
	{
		return AppResources.Colors.muted_background_dim;
	}

	/**
	 * The result comes from ThemePaletteDefaults.secondaryId with this palette passed in, not from
	 * a muted_ constant, so changes to that helper change this palette too.
	 */
	@Override
	public int getSecondaryId()
	{
		return ThemePaletteDefaults.secondaryId(this);
	}

	@Override
	public int getCardBackgroundId()
	{
		return AppResources.Colors.muted_card_background;
	}

	@Override
	public int getWindowFrameId()
	{
		return AppResources.Colors.muted_window_frame;
	}

	/**
	 * Also delegated to ThemePaletteDefaults, while the regular and secondary icon roles read
	 * muted_icon and muted_icon_secondary directly.
	 */
	@Override
	public int getIconDisabledId()
	{
		return ThemePaletteDefaults.iconDisabledId(this);
	}

	@Override
	public int getTextId()
	{
		return AppResources.Colors.muted_text;
	}

	@Override
	public int getInputBorderId()
	{
		return AppResources.Colors.muted_input_border;
	}

	@Override
	public int getIconSecondaryId()
	{
		return AppResources.Colors.muted_icon_secondary;
	}

	@Override
	public int getErrorId()
	{
		return AppResources.Colors.muted_error;
	}

	@Override
	public int getBackgroundAltId()
	{
		return AppResources.Colors.muted_background_alt;
	}

	@Override
	public int getTextDisabledId()
	{
		return AppResources.Colors.muted_text_disabled;
	}

	@Override
	public int getBorderId()
	{
		return AppResources.Colors.muted_border;
	}

	@Override
	public int getStatusBarId()
	{
		return AppResources.Colors.muted_status_bar;
	}

	@Override
	public int getSurfaceId()
	{
		return AppResources.Colors.muted_surface;
	}

	@Override
	public int getPrimaryLightId()
	{
		return AppResources.Colors.muted_primary_light;
	}

	@Override
	public int getSuccessId()
	{
		return AppResources.Colors.muted_success;
	}

	/**
	 * List-selected and the selection role above are distinct constants, so each can be tuned on
	 * its own.
	 */
	@Override
	public int getListSelectedId()
	{
		return AppResources.Colors.muted_list_selected;
	}

	@Override
	public int getHintId()
	{
		return AppResources.Colors.muted_hint;
	}

	@Override
	public int getTextSecondaryId()
	{
		return AppResources.Colors.muted_text_secondary;
	}

	@Override
	public int getErrorBackgroundId()
	{
		return AppResources.Colors.muted_error_background;
	}

}
