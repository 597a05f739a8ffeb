/* Stand-in for AndroidX cardview's CardView: a FrameLayout with a rounded, filled background (cardCornerRadius,
   cardBackgroundColor, cardElevation, contentPadding). */
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();
    private float mRadius;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // White whatever the theme, whereas CardView picks a light or dark default from the
        // theme's background color.
        mBackground.setColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 2 * density;
        float elevation = 2 * density;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int res = attrs.getAttributeResourceValue(i, 0);
                switch (name) {
                    case "cardCornerRadius":
                        mRadius = res != 0 ? context.getResources().getDimension(res) : dimension(attrs.getAttributeValue(i), density);
                        break;
                    case "cardElevation":
                        elevation = res != 0 ? context.getResources().getDimension(res) : dimension(attrs.getAttributeValue(i), density);
                        break;
                    case "cardBackgroundColor":
                        mBackground.setColor(res != 0 ? context.getColorStateList(res)
                                : ColorStateList.valueOf(attrs.getAttributeIntValue(i, Color.WHITE)));
                        break;
                    case "contentPadding":
                        int padding = Math.round(res != 0 ? context.getResources().getDimension(res)
                                : dimension(attrs.getAttributeValue(i), density));
                        setPadding(padding, padding, padding, padding);
                        break;
                    // Other CardView attributes, such as contentPaddingLeft and its per-side
                    // siblings, cardMaxElevation, cardUseCompatPadding and
                    // cardPreventCornerOverlap, are ignored here, while CardView applies them.
                    default:
                        break;
                }
            }
        }
        mBackground.setCornerRadius(mRadius);
        setBackground(mBackground);
        setElevation(elevation);
        setClipToOutline(true);
    }

    private static float dimension(String value, float density) {
        if (value == null) {
            return 0;
        }
        try {
            if (value.endsWith("dip")) {
                return Float.parseFloat(value.substring(0, value.length() - 3)) * density;
            } else if (value.endsWith("dp")) {
                return Float.parseFloat(value.substring(0, value.length() - 2)) * density;
            } else if (value.endsWith("px")) {
                return Float.parseFloat(value.substring(0, value.length() - 2));
            }
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
