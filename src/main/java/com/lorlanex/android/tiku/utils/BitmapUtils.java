package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

/**
 * Pictures with text drawn on them, such as a share card that carries an activity's name.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Draws text centred on a copy of the picture resource bgResId, breaking it every
     * charsPerLine characters. Returns null when the resource can't be decoded.
     */
    public static Bitmap drawMultilineTextToBitmap(Context context, int bgResId, String text, int textColor,
                                                   int textSize, int charsPerLine) {
        Bitmap background = BitmapFactory.decodeResource(context.getResources(), bgResId);
        if (background == null) {
            return null;
        }
        Bitmap bitmap = background.copy(Bitmap.Config.ARGB_8888, true);
        if (TextUtils.isEmpty(text)) {
            return bitmap;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        int perLine = Math.max(1, charsPerLine);
        int lines = (text.length() + perLine - 1) / perLine;
        float lineHeight = paint.getFontSpacing();
        float y = (bitmap.getHeight() - lineHeight * lines) / 2f - paint.ascent();
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines; i++) {
            String line = text.substring(i * perLine, Math.min(text.length(), (i + 1) * perLine));
            canvas.drawText(line, bitmap.getWidth() / 2f, y + i * lineHeight, paint);
        }
        return bitmap;
    }
}
