/*
 * Binds the activity_scan_records layout. inflate inflates it unattached and passes the
 * RelativeLayout root to bind. bind finds an error page, a nested back bar and a ListView, and
 * throws a NullPointerException naming the first missing id. The back bar is held as its own
 * binding object rather than a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActivityScanRecordsBinding implements ViewBinding {

    @NonNull public final CryErrorPage errorPage;
    /**
     * Holds a binding object, not a View; its root is the view found under R.id.layout_back.
     */
    @NonNull public final BackBarBinding layoutBack;

    @NonNull public final ListView recordList;

    @NonNull private final RelativeLayout rootView;

    private ActivityScanRecordsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CryErrorPage errorPage,
            @NonNull BackBarBinding layoutBack,
            @NonNull ListView recordList) {
        this.rootView = rootView;
        this.errorPage = errorPage;
        this.layoutBack = layoutBack;
        this.recordList = recordList;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root that bind expects, even when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_scan_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanRecordsBinding bind(@NonNull View root) {
        // viewId tracks the id being looked up so a missing view can be reported by name
        int viewId = R.id.error_page;
        CryErrorPage errorPage = ViewBindings.findChildViewById(root, R.id.error_page);
        if (errorPage != null) {
            viewId = R.id.layout_back;
            View layoutBackView = ViewBindings.findChildViewById(root, R.id.layout_back);
            if (layoutBackView != null) {
                // Runs only once layoutBackView is non-null. An exception from BackBarBinding.bind
                // propagates as is, without this method's missing-view message.
                BackBarBinding layoutBack = BackBarBinding.bind(layoutBackView);
                // The field is recordList but its id is lv_record, so search the layout for the
                // id.
                viewId = R.id.lv_record;
                ListView recordList = ViewBindings.findChildViewById(root, R.id.lv_record);
                if (recordList != null) {
                    // Arguments follow the constructor order: root, error page, back bar binding,
                    // list. The root is cast to RelativeLayout only after all three checks pass.
                    return new ActivityScanRecordsBinding((RelativeLayout) root, errorPage, layoutBack, recordList);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}
