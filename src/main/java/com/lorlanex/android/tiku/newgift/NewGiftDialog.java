/*
 * Shows a full-screen dialog that plays a Lottie animation parsed from a JSON file on disk and
 * then closes itself. onCreate finds the animation view and close button, then calls loadAnimation
 * with the path given to the constructor. A successful parse sets the composition and plays it. A
 * failed parse reports onLoadFailed and dismisses. When a DismissListener is set, the animation
 * ending or a tap on it dismisses the dialog and reports onDialogFinished. The file stream opened
 * for parsing is kept in a field, and it is closed, along with any running animation, when the
 * dialog detaches from its window.
 */
package com.lorlanex.android.tiku.newgift;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.ViewUtils;
import com.tanodxyz.itext722g.R;
import com.yy.android.educommon.log.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class NewGiftDialog extends Dialog {

    /**
     * Null until onCreate looks it up, and loadAnimation adds listeners to it directly, so
     * loadAnimation has to run after onCreate; a NullPointerException there ends in the catch
     * block, which dismisses.
     */
    public LottieAnimationView animationView;
    DismissListener listener;
    /**
     * Kept only so onDetachedFromWindow can close it; each loadAnimation call replaces it.
     */
    private InputStream jsonStream;
    private String jsonPath;

    public NewGiftDialog(Context context, String jsonPath) {
        super(context, R.style.common_dialog);
        this.jsonPath = jsonPath;
    }

    /**
     * Opens the file, hands the stream to Lottie's asynchronous parser, and registers the success,
     * failure, animation-end and click handlers on the animation view.
     */
    public void loadAnimation(String jsonPath) {
        try {
            Log.e("TAG", "  setAnimationJson " + Thread.currentThread().getName() + " jsonPath=" + jsonPath);
            File fin = new File(jsonPath);

            jsonStream = new BufferedInputStream(new FileInputStream(fin));

            // Null is passed as the cache key.
            LottieTask<LottieComposition> task = LottieCompositionFactory.fromJsonInputStream(jsonStream, null);
            task.addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    // Skips playback if the view was never found.
                    if (animationView == null) {
                        return;
                    }

                    animationView.setComposition(composition);
                    animationView.playAnimation();
                }
            });
            task.addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable throwable) {
                    Logger.e(this, " NewGiftDialog parse failed ", throwable);
                    if (listener != null) {
                        listener.onLoadFailed();
                    }
                    // Dismisses even when no listener is set.
                    dismiss();
                }
            });

            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // With no listener the dialog stays open after the animation ends, until the
                    // close view is tapped.
                    if (listener != null) {
                        dismiss();
                        listener.onDialogFinished(NewGiftDialog.this);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        dismiss();
                        listener.onDialogFinished(NewGiftDialog.this);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(this, "setAnimationJson failed", e);
            dismiss();
        }
    }

    public void setDismissListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.tiku.fireman.R.layout.dialog_newgift_home);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        animationView = (LottieAnimationView) findViewById(com.beizi.fusion.R.id.animation_view);
        View closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Enlarges the close button's touch area by 20dp on each side without changing how it
        // looks.
        int dp20 = DensityUtils.dip2px(20.f);
        ViewUtils.expandTouchArea(closeView, dp20, dp20, dp20, dp20);
        loadAnimation(jsonPath);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Cancels playback only if it is still running, so the end callback does not fire
            // after the window is gone.
            if (null != animationView && animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            if (null != jsonStream) {
                jsonStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks to the dialog's owner: onDialogFinished after playback ends or the animation is
     * tapped, onLoadFailed when parsing fails.
     */
    public interface DismissListener {
        void onDialogFinished(Dialog dialog);

        void onLoadFailed();
    }
}
