/*
 * Shows a dialog for jumping to a question page. createArguments packs the question count, current
 * index and a horizontal position. buildDialog reads them back, centers the top line at that
 * position and renders the seek bar with the count and index. Page changes from the bar are
 * forwarded to an optional OnPageSeekListener. Theming colors the background view with the theme
 * plugin, both while the dialog is built and again in onActivityCreated.
 */
package com.lorlanex.android.tiku.frg;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.DialogTopLine;
import com.lorlanex.android.tiku.common.ui.question.PageSeekBar;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;

@SuppressLint("InflateParams")
public class PageSeekDialogFragment extends DialogFragment implements ThemeAware {

    private View backgroundView;
    private int arrayIndex;
    private OnPageSeekListener listener;
    private DialogTopLine dialogTopLine;
    private PageSeekBar pageSeekBar;
    private int questionCount;

    /**
     * During the initial build the dialog is still being created in onCreateDialog, so only the
     * view background is themed; later calls also apply the dialog-level theme.
     */
    private void updateTheme(boolean isInit) {
        if(!isInit) {
            ThemeUtils.applyDialogTheme(getActivity(), getDialog());
        }
        applyTheme();
    }

    /**
     * The keys written here must match the ones buildDialog reads; x is the horizontal point the
     * top line is centered on.
     */
    public static Bundle createArguments(int count, int index, int x) {
        Bundle args = new Bundle();
        args.putInt("questionCount", count);
        args.putInt("arrayIndex", index);
        args.putInt("position_x", x);
        return args;
    }

    private void tryToApplyTheme(boolean isInit) {
        if(isThemeEnable()) {
            updateTheme(isInit);
        }
    }

    @Override
    public void applyTheme() {
        ThemePlugin plugin = getThemePlugin();
        // Resolves the common white color through the plugin, so the current theme decides the
        // actual background.
        plugin.applyBackgroundColor(backgroundView, R.color.common_white);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applied again once the activity exists, after the first pass made during dialog
        // creation.
        applyTheme();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = buildDialog(savedInstanceState);
        // A fully transparent window background, so only the inflated layout shows over the
        // translucent theme.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                0));
        tryToApplyTheme(true);
        return dialog;
    }

    protected int getDialogTheme() {
        return android.R.style.Theme_Translucent_NoTitleBar;
    }

    protected Dialog buildDialog(Bundle bundle) {
        final Dialog dialog = new Dialog(getActivity(), getDialogTheme());
        dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_page_seek,
                null));
        // Back press, a touch outside, and a tap on the root container all cancel the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View container = dialog.findViewById(R.id.container_root);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        backgroundView = dialog.findViewById(R.id.view_bg);

        pageSeekBar = dialog.findViewById(R.id.page_seek_bar);
        pageSeekBar.setOnPageChangeListener(new PageSeekBar.OnPageChangeListener() {
            @Override
            public void onPageChange(int page) {
                if(listener != null) {
                    listener.onPageSeek(page);
                }
            }
        });

        dialogTopLine = dialog.findViewById(R.id.dialog_top_line);

        // Missing values fall back to a count of 1, index 0 and position 0.
        questionCount = getArguments().getInt("questionCount", 1);
        arrayIndex = getArguments().getInt("arrayIndex", 0);
        int x = getArguments().getInt("position_x", 0);

        dialogTopLine.renderCenter(x);
        // Posting delays rendering until the bar is attached and has gone through layout, rather
        // than running it during dialog construction.
        pageSeekBar.post(new Runnable() {
            @Override
            public void run() {
                pageSeekBar.render(arrayIndex, questionCount);
            }
        });
        return dialog;
    }

    /**
     * Without a listener, page changes from the bar are ignored.
     */
    public void setListener(OnPageSeekListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isThemeEnable() {
        // Always true, so tryToApplyTheme always themes the dialog.
        return true;
    }

    public interface OnPageSeekListener {
        void onPageSeek(int page);
    }
}
