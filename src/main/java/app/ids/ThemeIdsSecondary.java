/*
 * Maps each ThemePalette color role to a secondary_ resource ID in AppResources.Colors. Most
 * getters return their constant directly. The secondary and disabled-icon roles pass this instance
 * to ThemePaletteDefaults and return what it yields, so they follow that shared helper. There are
 * no fields, so every instance returns identical IDs and the getters can be called in any order.
 */
package app.ids;

import palette.ThemePalette;
import palette.ThemePaletteDefaults;
import resources.AppResources;

/**
 * Final and stateless: create it once and reuse it. Callers receive resource IDs, not resolved
 * color values.
 */
public final class ThemeIdsSecondary implements ThemePalette
{
	@Override
	public int getCardBorderId()
	{
		return AppResources.Colors.secondary_card_border;
	}

	@Override
	public int getButtonTextId()
	{
		return AppResources.Colors.secondary_button_text;
	}

	@Override
	public int getButtonBackgroundId()
	{
		return AppResources.Colors.secondary_button_background;
	}

	@Override
	public int getSurfaceVariantId()
	{
		return AppResources.Colors.secondary_surface_variant;
	}

	@Override
	public int getPrimaryDarkId()
	{
		return AppResources.Colors.secondary_primary_dark;
	}

	@Override
	public int getLinkId()
	{
		return AppResources.Colors.secondary_link;
	}

	@Override
	public int getShadowId()
	{
		return AppResources.Colors.secondary_shadow;
	}

	@Override
	public int getIconId()
	{
		return AppResources.Colors.secondary_icon;
	}

	/**
	 * Zebra stripes and the alternate background below are separate constants, so striped rows and
	 * alternate areas can be styled apart.
	 */
	@Override
	public int getZebraStripeId()
	{
		return AppResources.Colors.secondary_zebra_stripe;
	}

	@Override
	public int getInputBackgroundId()
	{
		return AppResources.Colors.secondary_input_background;
	}

	@Override
	public int getDividerId()
	{
		return AppResources.Colors.secondary_divider;
	}

	@Override
	public int getSelectionId()
	{
		return AppResources.Colors.secondary_selection;
	}

	@Override
	public int getHighlightId()
	{
		return AppResources.Colors.secondary_highlight;
	}

	@Override
	public int getBorderStrongId()
	{
		return AppResources.Colors.secondary_border_strong;
	}

	/**
	 * secondary_text_hint and the secondary_hint read by getHintId are different constants;
	 * changing one leaves the other as it was.
	 */
	@Override
	public int getTextHintId()
	{
		return AppResources.Colors.secondary_text_hint;
	}

	@Override
	public int getSurfaceElevatedId()
	{
		return AppResources.Colors.secondary_surface_elevated;
	}

	@Override
	public int getPrimaryId()
	{
		return AppResources.Colors.secondary_primary;
	}

	@Override
	public int getScrimId()
	{
		return AppResources.Colors.secondary_scrim;
	}

	@Override
	public int getOverlayId()
	{
		return AppResources.Colors.secondary_overlay;
	}

	@Override
	public int getLinkPressedId()
	{
		return AppResources.Colors.secondary_link_pressed;
	}

	@Override
	public int getBackgroundId()
	{
		return AppResources.Colors.secondary_background;
	}

	@Override
	public int getTextOnPrimaryId()
	{
		return AppResources.Colors.secondary_text_on_primary;
	}

	@Override
	public int getRippleId()
	{
		return AppResources.Colors.secondary_ripple;
	}

	@Override
	public int getPressedId()
	{
		return AppResources.Colors.secondary_pressed;
	}

	@Override
	public int getBackgroundDimId()
	{
		return AppResources.Colors.secondary_background_dim;
	}

	/**
	 * Although the constants carry a secondary_ prefix, the secondary role itself is not read from
	 * them. Its ID is whatever ThemePaletteDefaults.secondaryId returns for this palette.
	 */
	@Override
	public int getSecondaryId()
	{
		return ThemePaletteDefaults.secondaryId(this);
	}

	@Override
	public int getCardBackgroundId()
	{
		return AppResources.Colors.secondary_card_background;
	}

	@Override
	public int getWindowFrameId()
	{
		return AppResources.Colors.secondary_window_frame;
	}

	/**
	 * Delegated too: ThemePaletteDefaults.iconDisabledId receives this instance, so edits to that
	 * helper reach every palette here that calls it.
	 */
	@Override
	public int getIconDisabledId()
	{
		return ThemePaletteDefaults.iconDisabledId(this);
	}

	@Override
	public int getTextId()
	{
		return AppResources.Colors.secondary_text;
	}

	@Override
	public int getInputBorderId()
	{
		return AppResources.Colors.secondary_input_border;
	}

	/**
	 * The doubled word is the palette prefix followed by the role name. getTextSecondaryId's
	 * secondary_text_secondary follows the same pattern.
	 */
	@Override
	public int getIconSecondaryId()
	{
		return AppResources.Colors.secondary_icon_secondary;
	}

	@Override
	public int getErrorId()
	{
		return AppResources.Colors.secondary_error;
	}

	@Override
	public int getBackgroundAltId()
	{
		return AppResources.Colors.secondary_background_alt;
	}

	@Override
	public int getTextDisabledId()
	{
		return AppResources.Colors.secondary_text_disabled;
	}

	@Override
	public int getBorderId()
	{
		return AppResources.Colors.secondary_border;
	}

	@Override
	public int getStatusBarId()
	{
		return AppResources.Colors.secondary_status_bar;
	}

	@Override
	public int getSurfaceId()
	{
		return AppResources.Colors.secondary_surface;
	}

	@Override
	public int getPrimaryLightId()
	{
		return AppResources.Colors.secondary_primary_light;
	}

	@Override
	public int getSuccessId()
	{
		return AppResources.Colors.secondary_success;
	}

	@Override
	public int getListSelectedId()
	{
		return AppResources.Colors.secondary_list_selected;
	}

	@Override
	public int getHintId()
	{
		return AppResources.Colors.secondary_hint;
	}

	@Override
	public int getTextSecondaryId()
	{
		return AppResources.Colors.secondary_text_secondary;
	}

	@Override
	public int getErrorBackgroundId()
	{
		return AppResources.Colors.secondary_error_background;
	}

}
