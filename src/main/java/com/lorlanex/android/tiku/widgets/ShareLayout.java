package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.android.tiku.fireman.R;

import app.ui.binding.LayoutReportShareBinding;

/**
 * The share entry in a report page's title bar: an icon and "分享" on a backdrop, dark on the
 * light title bar and white on the transparent one.
 */
public class ShareLayout extends FrameLayout {

    protected final LayoutReportShareBinding binding;

    public ShareLayout(Context context) {
        this(context, null);
    }

    public ShareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutReportShareBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** isLightTheme: the title bar is white (dark entry); else it is transparent (white entry). */
    public void changeToTransparentTheme(boolean isLightTheme) {
        handleChangeTheme(isLightTheme);
    }

    protected void handleChangeTheme(boolean isLightTheme) {
        binding.ivShareIcon.setImageResource(isLightTheme ? R.mipmap.platform_share_ic_black
                : R.mipmap.platform_share_ic_white);
        binding.tvShare.setTextColor(isLightTheme ? Color.parseColor("#010B16") : Color.WHITE);
    }
}
