/*
 * A popup menu offering three font sizes and two action entries. The constructor inflates the
 * layout and marks the current FontSizeManager size with the selected colour: 16 marks small, 18
 * marks normal, and any other value marks big. It then wires the clicks. A size choice stores 16,
 * 18 or 20, notifies the delegate and dismisses, while an action entry calls the optional listener
 * and then dismisses. show places the popup below the anchor, and both showing and dismissal write
 * window attributes on the host, so the context must be an Activity.
 */
package com.lorlanex.android.tiku.ui.calculator;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lorlanex.android.tiku.theme.FontSizeManager;
import ui.binding.MoreMenuBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.tiku.common.ui.PopWindow.QuestionSettingWindow;
import com.lorlanex.android.tiku.question.utils.ThemeViewStyler;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MoreMenuWindow extends HqPopupWindow implements ThemeAware {
    private Context context;
    private MoreMenuBinding binding;
    private MenuActionListener listener;
    /**
     * Called on every size click with no null check, so setDelegate must run before the menu is
     * shown.
     */
    private QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate delegate;

    public MoreMenuWindow(Context context) {
        super(context);
        this.context = context;
        binding = MoreMenuBinding.inflate(LayoutInflater.from(context));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot());
        configWindow(binding.getRoot());
        setTouchable(true);
        setOutsideTouchable(true);
        // Clipping is disabled so the negative offsets in show can place the popup partly outside
        // the normal screen bounds.
        setClippingEnabled(false);
        // The size is read twice, so a value other than 16 or 18 falls through and highlights the
        // big option.
        if (FontSizeManager.getInstance().getFontSize() == 16) {
            binding.sizeSmallView.setFillColor(getSelectedColor()).init();
        } else if (FontSizeManager.getInstance().getFontSize() == 18) {
            binding.sizeNormalView.setFillColor(getSelectedColor()).init();
        } else {
            binding.sizeBigView.setFillColor(getSelectedColor()).init();
        }
        binding.sizeSmallView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Stores the size through the outer context, then tells the delegate so the caller
                // can redraw before the popup closes.
                FontSizeManager.getInstance().setFontSize(MoreMenuWindow.this.context, 16);
                delegate.onDisplayListSizeSmallClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.sizeNormalView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                FontSizeManager.getInstance().setFontSize(MoreMenuWindow.this.context, 18);
                delegate.onDisplayListSizeNormalClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.sizeBigView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                FontSizeManager.getInstance().setFontSize(MoreMenuWindow.this.context, 20);
                delegate.onDisplayListSizeBigClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.primaryActionView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The listener is optional, and the popup closes whether or not one is set.
                if (listener != null) {
                    listener.onPrimaryAction();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.secondaryActionView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSecondaryAction();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The root view fills the popup's content, so a tap on an empty area inside the menu
        // dismisses it.
        binding.getRoot().setOnClickListener(view -> onOutsideClick(view));
        setOnDismissListener(() -> onDismissed());
    }

    private void changeWindowAlpha(float alpha) {
        // The cast throws ClassCastException if the popup was built with a context that is not an
        // Activity.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Sets the dim-behind flag and gives both dimAmount and the window's own alpha the same
        // value.
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = alpha;
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void setListener(MenuActionListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // The popup is shifted 16dp left and 18dp up from the anchor's bottom-left corner.
        showAsDropDown(anchor,
                -DensityUtils.dip2px(context, 16.0f),
                0 - DensityUtils.dip2px(context, 18.0f));
        changeWindowAlpha(1.0f);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        // Returns no plugin and reports theming as disabled; applyTheme still works when called
        // directly.
        return null;
    }

    @Override
    public boolean isThemeEnable() {
        return false;
    }

    @Override
    public void applyTheme() {
        ThemeViewStyler.Companion companion = ThemeViewStyler.Companion;
        // The root, title, size and action views get colours from the menu colour resources, and
        // the three size views also get a fill colour.
        companion.getInstance().setFillColor(binding.rootLayout.getContext(), binding.rootLayout, R.color.tiku_question_menu_parent_color);
        companion.getInstance().setTextViewTextColorWithoutContext(binding.titleView, R.color.tiku_question_menu_title_text_color);
        companion.getInstance().setTextViewTextColorWithoutContext(binding.sizeSmallView, R.color.tiku_question_menu_text_color);
        companion.getInstance().setTextViewTextColorWithoutContext(binding.sizeNormalView, R.color.tiku_question_menu_text_color);
        companion.getInstance().setTextViewTextColorWithoutContext(binding.sizeBigView, R.color.tiku_question_menu_text_color);
        companion.getInstance().setTextViewTextColorWithoutContext(binding.primaryActionView, R.color.tiku_question_menu_text_color);
        companion.getInstance().setTextViewTextColorWithoutContext(binding.secondaryActionView, R.color.tiku_question_menu_text_color);
        companion.getInstance().setFillColor(binding.sizeSmallView.getContext(), binding.sizeSmallView, R.color.tiku_question_menu_bg_color);
        companion.getInstance().setFillColor(binding.sizeNormalView.getContext(), binding.sizeNormalView, R.color.tiku_question_menu_bg_color);
        companion.getInstance().setFillColor(binding.sizeBigView.getContext(), binding.sizeBigView, R.color.tiku_question_menu_bg_color);
    }

    private int getSelectedColor() {
        // Context.getColor exists only from API 23, so older devices go through
        // Resources.getColor; a null context yields 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                (context != null ? context.getColor(R.color.question_module_selected_font_bg) : 0) :
                (context != null ? context.getResources().getColor(R.color.question_module_selected_font_bg) : 0);
    }

    private static int toMeasureSpec(int value) {
        // WRAP_CONTENT maps to UNSPECIFIED mode, and any other value is treated as an exact pixel
        // size; for example 300 gives an EXACTLY spec of 300.
        int mode = value == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(value), mode);
    }

    @SensorsDataInstrumented
    private void onOutsideClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDismissed() {
        // Resets the host window to full opacity whenever the popup closes, whatever caused the
        // dismissal.
        changeWindowAlpha(1.0f);
    }

    /**
     * Callbacks for the two action entries, each run just before the popup dismisses itself.
     */
    public interface MenuActionListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    public void setDelegate(QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate delegate) {
        this.delegate = delegate;
    }
}
