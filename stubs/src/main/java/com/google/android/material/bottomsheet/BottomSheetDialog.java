/* Stand-in for Material Components' BottomSheetDialog: a full-width dialog at the bottom of the window whose
   content sits in a sheet (id design_bottom_sheet, in a CoordinatorLayout as in the library) with a
   BottomSheetBehavior; a tap outside cancels it. getDelegate() finds views in it as AppCompat's delegate does. */
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.R;

public class BottomSheetDialog extends Dialog {
    private final CoordinatorLayout container;
    private final FrameLayout bottomSheet;
    private final BottomSheetBehavior<FrameLayout> behavior;
    private final Delegate delegate = new Delegate();
    private boolean cancelable = true;

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new CoordinatorLayout(context);
        bottomSheet = new FrameLayout(context);
        bottomSheet.setId(R.id.design_bottom_sheet);
        CoordinatorLayout.LayoutParams sheetParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sheetParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        container.addView(bottomSheet, sheetParams);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable && isShowing()) cancel();
            }
        });
        bottomSheet.setClickable(true);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(true);
        super.setContentView(container);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResId, bottomSheet, false));
    }

    @Override
    public void setContentView(View view) {
        bottomSheet.removeAllViews();
        bottomSheet.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        bottomSheet.removeAllViews();
        bottomSheet.addView(view, params);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // The library also passes this flag to the behavior's setHideable; here the behavior stays
        // hideable, so a non-cancelable sheet can still be set hidden.
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        cancelable = cancel;
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    public Delegate getDelegate() {
        return delegate;
    }

    /** Finds views in the dialog's window, as AppCompat's delegate does. */
    public final class Delegate {
        public <T extends View> T findViewById(int id) {
            return container.findViewById(id);
        }
    }
}
