/*
 * Holds the views of the help screen: a web view, a progress bar and an error page under a
 * LinearLayout root. inflate builds the tree from the layout resource and delegates to bind. bind
 * either returns a binding with all three views or throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActUseHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CryErrorPage errorPage;
    @NonNull
    public final HqWebView mineUseHelper;
    @NonNull
    public final ProgressBar progressBar;

    private ActUseHelpBinding(@NonNull LinearLayout rootView, @NonNull CryErrorPage errorPage, @NonNull HqWebView mineUseHelper, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.errorPage = errorPage;
        this.mineUseHelper = mineUseHelper;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActUseHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActUseHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is attached below only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.act_use_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActUseHelpBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // id names the lookup in progress, so the break path reports it. With the error page
        // present but the web view missing, the message ends with the web view's resource name and
        // the progress bar is not checked.
        missingId: {
            id = R.id.error_page;
            CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, R.id.error_page);
            if (errorPage == null) {
                break missingId;
            }

            id = R.id.mine_use_helper;
            HqWebView mineUseHelper = ViewBindings.findChildViewById(rootView, R.id.mine_use_helper);
            if (mineUseHelper == null) {
                break missingId;
            }

            id = R.id.progessbar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progessbar);
            if (progressBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActUseHelpBinding((LinearLayout) rootView, errorPage, mineUseHelper, progressBar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
