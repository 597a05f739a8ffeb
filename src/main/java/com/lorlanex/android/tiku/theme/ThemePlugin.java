package com.lorlanex.android.tiku.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The day/night theme. Views are styled through it with day resource ids; in night mode each id
 * is swapped for the resource of the same name with the "_night" suffix when the app has one.
 * The mode is kept in preferences once a context has been seen.
 */
public final class ThemePlugin {

    /** Told when the day/night mode changes; gives its current mode. */
    public interface ThemeChangeListener {
        void onThemeChanged(ThemeMode mode);

        ThemeMode getCurrentTheme();
    }

    public enum ThemeMode {
        DAY(""),
        NIGHT("night");

        private final String resPrefix;

        ThemeMode(String resPrefix) {
            this.resPrefix = resPrefix;
        }

        public boolean hasResPrefix() {
            return !resPrefix.isEmpty();
        }

        /** The resource folder of this mode, e.g. "color" gives "color-night" at night. */
        public String formatFolderName(String folderName) {
            return hasResPrefix() ? folderName + "-" + resPrefix : folderName;
        }

        /** The resource name of this mode, e.g. "bg" gives "bg_night" at night. */
        public String formatResName(String resName) {
            return hasResPrefix() ? resName + "_" + resPrefix : resName;
        }
    }

    private static final String PREFS = "theme_plugin";
    private static final String KEY_MODE = "theme_mode";
    private static final ThemePlugin INSTANCE = new ThemePlugin();

    private ThemeMode mode = ThemeMode.DAY;
    private SharedPreferences prefs;
    private boolean modeSet;

    private ThemePlugin() {
    }

    public static ThemePlugin getInstance() {
        return INSTANCE;
    }

    private void attach(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (modeSet) {
                prefs.edit().putInt(KEY_MODE, mode == ThemeMode.NIGHT ? 1 : 0).apply();
            } else {
                mode = prefs.getInt(KEY_MODE, 0) == 1 ? ThemeMode.NIGHT : ThemeMode.DAY;
            }
        }
    }

    public ThemeMode getThemeMode() {
        return mode;
    }

    public ThemeMode getMode() {
        return mode;
    }

    public ThemeMode getCurrentTheme() {
        return mode;
    }

    public void setThemeMode(ThemeMode mode) {
        this.mode = mode == null ? ThemeMode.DAY : mode;
        modeSet = true;
        if (prefs != null) {
            prefs.edit().putInt(KEY_MODE, this.mode == ThemeMode.NIGHT ? 1 : 0).apply();
        }
    }

    public void setMode(ThemeMode mode) {
        setThemeMode(mode);
    }

    /** The id of the current mode's variant of resId (of the given type), or resId itself. */
    public int resolve(Context context, int resId, String type) {
        attach(context);
        if (resId == 0 || !mode.hasResPrefix()) {
            return resId;
        }
        Resources res = context.getResources();
        try {
            String name = mode.formatResName(res.getResourceEntryName(resId));
            int id = res.getIdentifier(name, type == null ? res.getResourceTypeName(resId) : type,
                    res.getResourcePackageName(resId));
            return id != 0 ? id : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }

    private int resolve(View view, int resId) {
        return resolve(view.getContext(), resId, null);
    }

    private ColorStateList colors(View view, int colorResId) {
        return view.getContext().getResources().getColorStateList(resolve(view, colorResId), null);
    }

    // text colours
    public void setTextColor(TextView view, int colorResId) {
        if (view != null && colorResId != 0) {
            view.setTextColor(colors(view, colorResId));
        }
    }

    /** Returns this plugin, so a background can be set in the same chain. */
    public ThemePlugin setTextColorRes(TextView view, int colorResId) {
        setTextColor(view, colorResId);
        return this;
    }

    public void applyTextColor(TextView view, int colorResId) {
        setTextColor(view, colorResId);
    }

    public void setButtonTextColor(CompoundButton view, int colorResId) {
        setTextColor(view, colorResId);
    }

    public void setRadioTextColor(Context context, CompoundButton view, int colorResId) {
        setTextColor(view, colorResId);
    }

    // backgrounds
    public void setBackgroundColor(View view, int colorResId) {
        if (view != null && colorResId != 0) {
            view.setBackgroundColor(view.getContext().getResources().getColor(resolve(view, colorResId), null));
        }
    }

    public void applyBackgroundColor(View view, int colorResId) {
        setBackgroundColor(view, colorResId);
    }

    public void applyColor(View view, int colorResId) {
        setBackgroundColor(view, colorResId);
    }

    /** A colour or drawable resource as the background. */
    public void setBackgroundRes(View view, int resId) {
        if (view != null && resId != 0) {
            view.setBackgroundResource(resolve(view, resId));
        }
    }

    public void setBackground(View view, int resId) {
        setBackgroundRes(view, resId);
    }

    public void applyBackground(View view, int resId) {
        setBackgroundRes(view, resId);
    }

    public void applyBackgroundResource(View view, int resId) {
        setBackgroundRes(view, resId);
    }

    public void setViewBackground(View view, int resId) {
        setBackgroundRes(view, resId);
    }

    public void setContainerBackground(View view, int resId) {
        setBackgroundRes(view, resId);
    }

    // images
    public void setImageRes(ImageView view, int drawableResId) {
        if (view != null && drawableResId != 0) {
            view.setImageResource(resolve(view, drawableResId));
        }
    }

    public void setDrawable(ImageView view, int drawableResId) {
        setImageRes(view, drawableResId);
    }

    /** A text view's drawable is its left compound drawable. */
    public void setDrawable(TextView view, int drawableResId) {
        setCompoundDrawables(view, drawableResId, 0, 0, 0);
    }

    public void applyDrawable(ImageView view, int drawableResId) {
        setImageRes(view, drawableResId);
    }

    public void applyDrawable(TextView view, int drawableResId) {
        setDrawable(view, drawableResId);
    }

    public void setButtonDrawable(CompoundButton view, int drawableResId) {
        if (view != null && drawableResId != 0) {
            view.setButtonDrawable(resolve(view, drawableResId));
        }
    }

    /** The compound drawables (left, top, right, bottom; 0 for none) of the current mode. */
    public void setCompoundDrawables(TextView view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        view.setCompoundDrawablesWithIntrinsicBounds(drawable(view, left), drawable(view, top),
                drawable(view, right), drawable(view, bottom));
    }

    /** A drawable to the right of the text. */
    public void setCompoundDrawable(TextView view, int drawableResId) {
        setCompoundDrawables(view, 0, 0, drawableResId, 0);
    }

    private Drawable drawable(View view, int resId) {
        return resId == 0 ? null : view.getContext().getResources().getDrawable(resolve(view, resId), null);
    }
}
