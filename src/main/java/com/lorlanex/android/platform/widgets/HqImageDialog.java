/*
 * Builds a dialog with no title that shows one ImageView, sized by the builder's width and height,
 * which default to wrap-content. The Builder collects the size, the drawable and the click
 * listener, and create(cancelable) assembles a new dialog from them. The window background is made
 * transparent so that only the image shows.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

/** A dialog that is just a picture of a given size; tapping the picture runs its action and closes the dialog. */
public class HqImageDialog extends Dialog {

    /**
     * Private, so dialogs are made only through Builder.create.
     */
    private HqImageDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Width and height are pixels or a ViewGroup.LayoutParams constant such as WRAP_CONTENT.
         * They are applied both to the image's layout params and to the window.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private Drawable image;
        private View.OnClickListener imageClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setImage(Drawable image, View.OnClickListener listener) {
            this.image = image;
            this.imageClickListener = listener;
            return this;
        }

        public HqImageDialog create(boolean cancelable) {
            final HqImageDialog dialog = new HqImageDialog(context);
            // Has to come before setContentView; a window feature requested after the content is
            // set throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ImageView imageView = new ImageView(context);
            // FIT_XY stretches the drawable to the view's exact size and ignores its aspect ratio.
            // A width and height in different proportions from the image distort it.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(image);
            // The builder's listener field is read at click time. The dialog closes after the
            // listener runs, and also when no listener was given.
            imageView.setOnClickListener(v -> {
                if (imageClickListener != null) {
                    imageClickListener.onClick(v);
                }
                dialog.dismiss();
            });
            dialog.setContentView(imageView, new ViewGroup.LayoutParams(width, height));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Sizes the window itself; the content params alone do not change the dialog
                // window's size.
                window.setLayout(width, height);
            }
            // One flag controls both cancelling with back and cancelling on a touch outside.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
