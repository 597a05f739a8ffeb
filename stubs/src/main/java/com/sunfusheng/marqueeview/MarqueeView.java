/* Stand-in for MarqueeView's MarqueeView: a ViewFlipper that shows its messages one after another as single
   lines, every interval (3 s), and tells which one was clicked. */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T extends CharSequence> extends ViewFlipper {
    private final List<T> messages = new ArrayList<>();
    private int interval = 3000;
    private int textColor = 0xFF000000;
    private float textSize = 14;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes reach only ViewFlipper; the library also reads its own interval, text and
        // animation attributes from them.
        setFlipInterval(interval);
    }

    @SuppressWarnings("unchecked")
    public void startWithList(List<? extends CharSequence> list) {
        messages.clear();
        if (list != null) {
            for (CharSequence message : list) messages.add((T) message);
        }
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            final TextView view = new TextView(getContext());
            view.setText(messages.get(i));
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            view.setTextColor(textColor);
            view.setTextSize(textSize);
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position, view);
                }
            });
            addView(view);
        }
        // No in or out animation is set, so messages change without the library's default slide.
        if (messages.size() > 1) startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
