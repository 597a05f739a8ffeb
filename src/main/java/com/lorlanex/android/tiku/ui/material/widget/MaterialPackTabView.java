/*
 * Tab view holding an icon and a title in a vertical, horizontally centred layout, built by
 * inflating material_pack_tab_view into itself and looking up its text and icon children. Every
 * constructor ends in initViews, so both child references exist before setIcon or setText can be
 * called. The nested Builder collects an icon resource and a text and applies both to a new view
 * in build.
 */
package com.lorlanex.android.tiku.ui.material.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.android.tiku.fireman.R;

public class MaterialPackTabView extends LinearLayout {

    private ImageView iconView;
    private TextView titleView;

    public MaterialPackTabView(@NonNull Context context) {
        // Chains with null attributes to the three-argument constructor, which does the setup.
        this(context, null);
    }

    public MaterialPackTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Chains with default style 0.
        this(context, attrs, 0);
    }

    public MaterialPackTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The four-argument super constructor exists only from API 21, hence the annotation; this
     * constructor does not chain, so it calls initViews itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MaterialPackTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Inflating with this as the root attaches the layout's views to this LinearLayout, so
        // findViewById on this view finds them directly.
        LayoutInflater.from(context).inflate(R.layout.material_pack_tab_view, this);
        titleView = findViewById(com.beizi.ad.R.id.text);
        iconView = findViewById(com.beizi.ad.R.id.icon);
    }

    public void setIcon(int res) {
        iconView.setImageResource(res);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public static class Builder {
        private int iconRes;
        private String text;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Uses the one-argument constructor, so no XML attributes or style apply. Both fields are
         * applied even when unset, so an unset icon passes 0 and unset text passes null.
         */
        public MaterialPackTabView build() {
            MaterialPackTabView view = new MaterialPackTabView(context);
            view.setIcon(iconRes);
            view.setText(text);
            return view;
        }

        /**
         * Returns this so setters can be chained before build.
         */
        public Builder setIcon(int res) {
            iconRes = res;
            return this;
        }

        /**
         * Returns this so setters can be chained before build.
         */
        public Builder setText(String text) {
            this.text = text;
            return this;
        }
    }
}
