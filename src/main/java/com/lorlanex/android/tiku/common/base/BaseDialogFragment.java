/*
 * Dialog fragment base that builds its own Dialog in onCreateDialog from subclass hooks and
 * forwards lifecycle and visibility callbacks to the Sensors Data fragment tracker. onCreateDialog
 * creates the dialog with getThemeResId and applies configureDialog. It then sets the layout, the
 * title and, if present, the message view, and finally calls onDialogCreated for subclass tweaks.
 */
package com.lorlanex.android.tiku.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutResId();

    /**
     * 标题
     */
    protected String getTitleText() {
        return "";
    }

    /**
     * 消息内容
     */
    protected String getMessageText() {
        return "";
    }

    /**
     * Return the default theme to use for the dialog.
     */
    protected int getThemeResId() {
        return android.R.style.Theme_DeviceDefault_Dialog_Alert;
    }

    protected void configureDialog(Dialog dialog) {
        // The back key follows the fragment's cancelable setting, but touches outside the dialog
        // never cancel it; override to change either.
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(false);
    }

    protected void onDialogCreated(Dialog dialog) {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getThemeResId());
        configureDialog(dialog);
        // The content view is set after configureDialog, so the message lookup below sees the
        // inflated layout.
        dialog.setContentView(getLayoutResId());
        dialog.setTitle(getTitleText());
        // The message view is optional: when the layout has no view with this id, the text is
        // simply skipped.
        TextView messageTV = (TextView) dialog.findViewById(com.lorlanex.android.tiku.base.R.id.message);
        if (messageTV != null) {
            messageTV.setText(getMessageText());
        }
        // Runs last, after the content and text are set, so subclasses can find views and replace
        // values.
        onDialogCreated(dialog);
        return dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each tracked override calls super first and then reports the event to the analytics
        // helper.
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
