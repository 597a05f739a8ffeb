package com.zaltenex.newclass.cspro.video.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import callback.Action;
import kotlin.Unit;

/** Over the video when a lesson's resource failed to load: a tap tries again. */
public class ResourceFailedView extends TextView {

    public ResourceFailedView(Action<Unit> retry, Context context) {
        super(context);
        setText("\u8d44\u6e90\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5");
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0xFF000000);
        setGravity(Gravity.CENTER);
        setVisibility(INVISIBLE);
        setOnClickListener(v -> retry.invoke());
    }
}
