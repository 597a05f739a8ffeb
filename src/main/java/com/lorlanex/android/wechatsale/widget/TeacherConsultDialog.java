/*
 * Builds a plain dialog in code: a padded vertical layout holding a title and a consult button.
 * bindAndShow fills the title from the bean, applies cancelability, rebuilds the optional cancel
 * button and then shows the dialog, and showWithData just forwards to it.
 */
package com.lorlanex.android.wechatsale.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

/**
 * Invites the user to consult a teacher of the exam over WeChat. The consult button runs the
 * caller's listener and closes the dialog.
 */
public class TeacherConsultDialog extends Dialog {

    private final TextView titleView;
    private final Button consultButton;
    private View.OnClickListener onConsultClickListener;

    public TeacherConsultDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20 dp in pixels, truncated by the int cast; at density 2.75 this gives 55.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        consultButton = new Button(context);
        consultButton.setText("立即咨询");
        // The listener field is read at tap time, so one set after construction or after show
        // still runs; the dialog closes even when no listener is set.
        consultButton.setOnClickListener(v -> {
            if (onConsultClickListener != null) {
                onConsultClickListener.onClick(v);
            }
            dismiss();
        });
        layout.addView(titleView);
        layout.addView(consultButton);
        setContentView(layout);
    }

    public void setOnConsultClickListener(View.OnClickListener listener) {
        onConsultClickListener = listener;
    }

    /** showCancel: a close button as well; cancelable: back and outside taps close it. */
    public void bindAndShow(WechatSaleBean bean, boolean showCancel, boolean cancelable) {
        String name = bean == null ? null : bean.name;
        // A null bean or an empty name falls back to the default title.
        titleView.setText(TextUtils.isEmpty(name) ? "咨询老师" : name);
        setCancelable(cancelable);
        // Drops every child after the consult button, that is, a cancel button left by an earlier
        // call, so repeated calls never stack them; with title, consult and cancel, afterConsult
        // is 2 and one view goes.
        LinearLayout layout = (LinearLayout) consultButton.getParent();
        int afterConsult = layout.indexOfChild(consultButton) + 1;
        layout.removeViews(afterConsult, layout.getChildCount() - afterConsult);
        if (showCancel) {
            Button cancelButton = new Button(getContext());
            cancelButton.setText("取消");
            cancelButton.setOnClickListener(v -> dismiss());
            layout.addView(cancelButton);
        }
        show();
    }

    public void showWithData(WechatSaleBean bean, boolean showCancel, boolean cancelable) {
        bindAndShow(bean, showCancel, cancelable);
    }
}
