/*
 * Builds its content in onCreate: a white vertical column of three rows, each 50 dp high. The
 * first two rows call the listener's onTakePhoto or onSelectAlbum, and the last one only closes
 * the dialog. Each row dismisses the dialog before its action runs. The listener is read at click
 * time, so it may be set after the dialog is shown.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * A bottom list for where a photo comes from: take one with the camera, pick one from the album,
 * or cancel. Each choice closes the list.
 */
public class PhotoBottomListDialog extends BaseBottomDialog {

    public interface OnPhotoOptionClickListener {
        void onTakePhoto();

        void onSelectAlbum();
    }

    private OnPhotoOptionClickListener listener;

    public PhotoBottomListDialog(Context context) {
        super(context);
    }

    public void setOnPhotoOptionClickListener(OnPhotoOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(option("拍照", v -> {
            if (listener != null) {
                listener.onTakePhoto();
            }
        }));
        content.addView(option("从相册选择", v -> {
            if (listener != null) {
                listener.onSelectAlbum();
            }
        }));
        // A null action means this row only dismisses.
        content.addView(option("取消", null));
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // MATCH_PARENT makes the rows span the window's full width, and WRAP_CONTENT keeps the
            // window just tall enough for the three rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView option(String text, View.OnClickListener onClick) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // The one-argument setTextSize takes sp units.
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(getContext(), 50f)));
        view.setOnClickListener(v -> {
            // The dialog is dismissed first, and the action runs after that.
            dismiss();
            if (onClick != null) {
                onClick.onClick(v);
            }
        });
        return view;
    }
}
